/*
 * Shows the settings screen for one circle received through the intent: its name and id, copying
 * the id, renaming the circle, and browsing, creating or reordering its channels. The click
 * handler and dialogs only send requests to the view model. Results come back through the LiveData
 * states observed in createObserver and initObserver, which update the views, dismiss the open
 * dialog and show a toast. Channel lists go from circleInitState into the shared
 * CircleChannelManager LiveData, and this screen fills its adapter from that LiveData. A rename
 * keeps the typed name in pendingCircleName until the success state arrives, then applies it and
 * broadcasts it on the event bus.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityCircleSettingBinding
import com.galrodex.zaldador.ui.adapter.CircleChannelAdapter
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleChannelBase
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.bus.RefreshDynamicCircleName
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.jeremyliao.liveeventbus.LiveEventBus

class CircleSettingActivity :
    BaseActivity<DynamicCircleViewModel, ActivityCircleSettingBinding>() {
    /**
     * Read from the intent in initData; stays null when the extra is missing or is another type,
     * and then most actions here quietly do nothing.
     */
    private var circle: CircleV3? = null
    /**
     * Kept so the rename success handler can dismiss it; each onSetCircleName call replaces it
     * with a new dialog.
     */
    private var nameDialog: CommonEditDlg? = null
    /**
     * Kept so the channel-creation success handler can dismiss it; each createCircleChannel call
     * replaces it.
     */
    private var channelDialog: CommonEditDlg? = null
    private val mCircleChannelAdapter by lazy { CircleChannelAdapter() }

    // Name entered in the rename dialog, applied once the request succeeds
    private var pendingCircleName = ""

    companion object {
        var extraKey: String = "SERVER_PAGE"
        /**
         * Returns without starting anything when circle is null or its id is null or blank;
         * initData reads the extra back with getSerializableExtra.
         */
        fun start(activity: Activity, circle: CircleV3?) {
            if (circle?.id.isNullOrBlank()) return
            activity.startActivity(
                Intent(activity, CircleSettingActivity::class.java)
                    .putExtra(extraKey, circle)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_setting

    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast gives null instead of throwing when the extra is absent or has another
        // type.
        circle = intent.getSerializableExtra(extraKey) as? CircleV3
        mDatabind.setClickHandler(ClickHandler())
        val tvCircleName = findViewById<TextView>(R.id.tv_circle_name)
        tvCircleName.text = circle?.activity_circle_name
        val tvCircleId = findViewById<TextView>(R.id.tv_circle_id)
        tvCircleId.text = circle?.activity_circle_id
        mDatabind.rlvMember.adapter = mCircleChannelAdapter
        // The channel-management entry is shown only when this circle's privilege string from
        // GApp.userPrivilege passes hasChannelPrivilege; otherwise it is gone.
        circle?.let { dynamicCircle ->
            val llChannelManager = mDatabind.tvBusinessCard
            val myPrivilege = GApp.userPrivilege[dynamicCircle.id]
            val hasPrivilege = hasChannelPrivilege(myPrivilege)
            llChannelManager.visibleOrGone(hasPrivilege)
        }
        // Opens the settings for the tapped channel, passing an empty string as the circle id when
        // circle is null.
        mCircleChannelAdapter.setOnItemClickListener { _, _, position ->
            val item = mCircleChannelAdapter.data[position]
            with(item) {
                CircleChannelSettingActivity.start(
                    this@CircleSettingActivity,
                    circle_channel_id,
                    circle?.id ?: ""
                )
            }
        }
    }

    override fun initViews() {
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.circle_setting)
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {
        mViewModel.modifyState.observe(this@CircleSettingActivity) {
            // On failure only the error is toasted, and the name dialog stays open so the user can
            // retry.
            parseState(it, {
                // Takes the name from pendingCircleName, set when the request was sent; for
                // example, typing "Team" stores "Team", and success writes "Team" into both the
                // circle and the title.
                circle?.activity_circle_name = pendingCircleName
                val tvCircleName = findViewById<TextView>(R.id.tv_circle_name)
                tvCircleName.text = pendingCircleName
                // The broadcast is keyed by circle.id so listeners can update that circle's name
                // elsewhere; nothing is posted when the id is null.
                circle?.id?.let { circleId ->
                    LiveEventBus
                        .get<RefreshDynamicCircleName>("BUS_REFRESH_DYNAMIC_CIRCLE_NAME")
                        .post(RefreshDynamicCircleName(circleId, pendingCircleName))
                }
                nameDialog?.dismiss()
                ToastUtils.showShort(R.string.save_success)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })

        }
    }

    inner class ClickHandler {
        fun copyCircleId() {
            // If the cast gives null, no clip is set, but the copy toast below is still shown.
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            cm?.setPrimaryClip(
                ClipData.newPlainText(
                    "circle id",
                    findViewById<TextView>(R.id.tv_circle_id)?.text
                )
            )
            ToastUtils.showShort(R.string.copy_success)
        }

        fun onSetCircleName() {
            // Prefills the dialog with the current circle name.
            nameDialog = CommonEditDlg(
                this@CircleSettingActivity,
                30,
                circle?.activity_circle_name
            )
            nameDialog?.let {
                it.show()
                it.setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEdit(contentStr: String, isShowing: Boolean) {
                        when {
                            // Empty or whitespace-only input is rejected and no request is sent.
                            contentStr.isBlank() ->
                                ToastUtils.showShort(R.string.error_circle_name_empty)

                            else -> {
                                // Stored before the request so the success handler knows which
                                // name to apply; if the user submits again, the last submission
                                // wins.
                                pendingCircleName = contentStr
                                // The rename request is sent only when activity_circle_id is
                                // non-null.
                                circle?.activity_circle_id?.let { circleId ->
                                    mViewModel.modifyCircleName(circleId, contentStr)
                                }
                            }
                        }
                    }
                })
                it.setTitleRes(R.string.set_name)
                it.setHintRes(R.string.please_input_circle_name)
                it.setConfirmRes(R.string.save)
            }
        }

        fun onChannelMore() {
            // The fragment's two callbacks are wired to this activity's create and sort methods.
            CircleChannelMoreDialogFragment()
                .apply {
                    onCreateChannel = {
                        createCircleChannel()
                    }
                    onSettingChannel = {
                        channelSorting()
                    }
                }
                .show(supportFragmentManager, "circleChannelMore")
        }
    }

    override fun initObserver() {
        // Only success is handled here; it goes into the shared manager LiveData instead of the
        // adapter directly, and errors are ignored.
        mViewModel.circleInitState.observe(this@CircleSettingActivity) { resultState ->
            parseState(resultState, { result: CircleChannelBase ->
                CircleChannelManager.getChannelsLd().postValue(result)
            })
        }
        // Every value posted to the shared LiveData, including the one above, refills the adapter.
        CircleChannelManager
            .getChannelsLd()
            .observe(this@CircleSettingActivity) {
                initChannelList(it)
            }
        mViewModel.createChannelState.observe(this@CircleSettingActivity) {
            parseState(it, {
                // After a channel is created, the circle's channel list is requested again.
                circle?.let { dynamicCircle ->
                    mViewModel.getCircleChannels(dynamicCircle.id)
                }
                channelDialog?.dismiss()
                ToastUtils.showShort(R.string.successfully_created_circle_channel)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    private fun initChannelList(it: CircleChannelBase?) {
        // A null base or a null channel_list leaves the current list as it is; an empty list
        // clears it.
        it?.channel_list?.let { list -> mCircleChannelAdapter.setList(list) }
    }

    fun channelSorting() {
        // Does nothing when circle is null.
        circle?.let {
            CircleChannelSortingActivity.start(this@CircleSettingActivity, it.id)
        }
    }

    fun createCircleChannel() {
        // Starts with an empty name, unlike the rename dialog.
        channelDialog = CommonEditDlg(
            this@CircleSettingActivity,
            30,
            ""
        )
        channelDialog?.let {
            it.show()
            it.setOnEditListener(object : CommonEditDlg.OnEditListener {
                override fun onEdit(contentStr: String, isShowing: Boolean) {
                    when {
                        // Blank channel names are rejected and no request is sent.
                        contentStr.isBlank() ->
                            ToastUtils.showShort(R.string.error_circle_channel_name_empty)

                        else ->
                            circle?.let { dynamicCircle ->
                                mViewModel.createCircleChannel(
                                    dynamicCircle.id,
                                    contentStr
                                )
                            }
                    }
                }
            })
            it.setTitleRes(R.string.create_circle_channel)
            it.setHintRes(R.string.please_enter_name_of_the_circle_channel)
            it.setConfirmRes(R.string.save)
        }
    }

    // Channel management needs privileges 7 and 3 together, or privilege 23
    fun hasChannelPrivilege(myPrivilege: String?): Boolean {
        // In Kotlin, && binds tighter than ||, so this is (7 and 3) or 23. Holding only 7 gives
        // false, while holding 23 alone gives true.
        return PrivilegeConstant.hasPrivilege(
            myPrivilege,
            7
        )
                && PrivilegeConstant.hasPrivilege(
            myPrivilege,
            3
        )
                || PrivilegeConstant.hasPrivilege(
            myPrivilege,
            23
        )
    }
}

/*
 * Shows and edits the settings of one channel in a server, with the server and channel ids read
 * from the launching intent. initData reads the ids and asks CircleViewModel for the server info,
 * which bindChannel uses to shape the layout for the channel type. onResume reloads the channel
 * setting and the shortcut list each time the screen comes to the front. Every ViewModel result is
 * observed in createObserver and handled by an on… method that updates views or cached fields.
 * ClickHandler, bound to the layout, opens dialogs whose callbacks call ViewModel mutations, and
 * many successful edits post an int code on the "BUS_SERVER_CHANNEL_CHANGE" LiveEventBus channel.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityChannelSettingBinding
import com.galrodex.zaldador.ui.robot.ui.ChannelShortcutsActivity
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.dialog.SelectChannelCategoryDlg
import com.galrodex.zaldador.widget.dialog.SetChannelBriefIntroDlg
import com.galrodex.zaldador.widget.dialog.SetChannelNameDlg
import com.galrodex.zaldador.widget.dialog.SlowModeSettingDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CategoryList
import com.galrodex.model.bean.CategoryV1
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.model.bean.Shortcut
import com.galrodex.model.bean.SlowMode
import com.galrodex.model.bean.ViewMode
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

class ChannelSettingActivity : BaseActivity<ChannelViewModelV1, ActivityChannelSettingBinding>() {
    /**
     * Created on first access and scoped to this activity through ViewModelProvider(this), so the
     * first access happens in initData or createObserver.
     */
    private val circleViewModel: CircleViewModel by lazy { ViewModelProvider(this).get(CircleViewModel::class.java) }
    private val shortcutsViewModel: ShortcutsViewModel by lazy { ViewModelProvider(this).get(ShortcutsViewModel::class.java) }
    /**
     * Kept across clicks so modifyChannelUrl reuses one instance; its onConfirm is attached only
     * when the instance is first created, and onUrlModified closes it if it is showing.
     */
    private var linkDialog: ChannelLinkDialogFragment? = null
    /**
     * Replaced on every name edit, so onNameModified dismisses only the latest instance.
     */
    private var nameDialog: SetChannelNameDlg? = null
    private var serverId: String? = null
    private var channelId: String? = null
    /**
     * True when the loaded slow_mode equals SLOW_MODE_CLOSE's value; onSlowModeSelected sends that
     * same value for true, so reading and writing use one mapping. Readable from outside but set
     * only through setSlowModeStatus.
     */
    var slowModeEnabled = false
        private set
    /**
     * Backing list for DisplayShortcutsBottomDialog; it stays empty until the first shortcuts
     * result arrives.
     */
    private val shortcutList: ArrayList<Shortcut> by lazy { arrayListOf() }
    /**
     * Set from the loaded setting only when both id and name are present, or set when the user
     * picks an entry, before the server answers.
     */
    private var category: CategoryV1? = null
    private var channelSetting: ChannelSetting? = null
    /**
     * Set by bindChannel; modifyChannelUrl reads url and url_type from it, falling back to an
     * empty url and type 1 while it is null.
     */
    private var channel: ChannelV2? = null
    /**
     * Whether the server's circle has any top channel at all; allowRecommend asks for confirmation
     * before replacing one.
     */
    private var hasTopChannel = false
    /**
     * Holds ALL_CAN_SEE's type until the setting loads, then the server's view_mode; passed on to
     * WhoCanSeeActivity.
     */
    var viewMode = ViewMode.ALL_CAN_SEE.type

    override fun getLayoutId(): Int = R.layout.activity_channel_setting

    override fun initViews() {
        // The title back arrow goes through onBackPressed, so it behaves like the system back
        // action.
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(::onBackClick)
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.channel_setting)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()

        // Either id is null if its extra is absent; most uses below skip the work when null, while
        // the setTopRecommend calls assert both with !!.
        serverId = intent.getStringExtra(getServerIdKey())
        channelId = intent.getStringExtra(getChannelIdKey())
        serverId?.let {
            circleViewModel.getCircleInfo(it)
        }
    }

    override fun createObserver() {
        viewModel.channelSettingResult().observe(this, ::onChannelSettingLoaded)
        viewModel.categoryListResult().observe(this, ::onCategoriesLoaded)
        viewModel.modifyNameResult().observe(this, ::onNameModified)
        viewModel.modifyBriefIntroResult().observe(this, ::onBriefIntroModified)
        viewModel.modifyCategoryResult().observe(this, ::onCategoryModified)
        viewModel.exitResult().observe(this, ::onExitResult)
        viewModel.slowModeResult().observe(this, ::onSlowModeToggled)
        circleViewModel.circleInfoResult().observe(this, ::onCircleLoaded)
        viewModel.modifyUrlResult().observe(this, ::onUrlModified)
        viewModel.refreshResult().observe(this, ::onRefreshSuccess)
        shortcutsViewModel.shortcutsResult().observe(this, ::onShortcutsLoaded)
        viewModel.channelRefreshResult().observe(this, ::onChannelRefreshed)
    }

    /**
     * Like onRefreshSuccess, success only triggers a fresh load of the channel setting.
     */
    private fun onChannelRefreshed(state: ResultState<Void>) {
        parseState(state, {
            loadChannel()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * Cleared first so repeated loads from onResume don't duplicate entries; a do_not_select
     * placeholder always sits at index 0, ahead of curr_shortcuts, which may be null or empty.
     */
    private fun onShortcutsLoaded(state: ResultState<QuickInstructionsBean>) {
        parseState(state, {
            shortcutList.clear()
            shortcutList.add(Shortcut("", getString(R.string.do_not_select), 0, 0, "", false, null))
            val curr = it.curr_shortcuts
            if (!curr.isNullOrEmpty()) {
                shortcutList.addAll(curr)
            }
        })
    }

    private fun onRefreshSuccess(state: ResultState<Void>) {
        parseState(state, {
            loadChannel()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * The dialog is closed only when it is still showing; the new URL was already written to
     * txtUrl by onConfirm.
     */
    private fun onUrlModified(state: ResultState<Void>) {
        parseState(state, {
            linkDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(2)
            ToastUtils.showShort(getString(R.string.modify_success))
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * The channel can be found as the server's top channel or inside a category, and both are
     * checked, so a top channel that is also listed in a category is bound twice.
     */
    private fun onCircleLoaded(state: ResultState<CircleV3>) {
        parseState(state, {
            try {
                hasTopChannel = it.top != null
                if (hasTopChannel && it.top?.id == channelId) {
                    it.top?.let {
                        bindChannel(it)
                    }
                }

                // Categories with null channels are dropped here, which keeps the !! below from
                // failing on them.
                val categoryList = it.categories?.filter { it.channels != null }
                val group = arrayListOf<ChannelV2>()
                categoryList?.forEach {
                    group.addAll(it.channels!!)
                }
                // find binds only the first channel whose id matches.
                group.find { it.id == channelId }?.let {
                    bindChannel(it)
                }
            } catch (ex: Throwable) {
                // Incomplete circle data leaves the channel views unchanged
            }
        })
    }

    /**
     * Success inverts the local flag and its label; the setting is not reloaded.
     */
    private fun onSlowModeToggled(state: ResultState<Void>) {
        parseState(state, {
            setSlowModeStatus(!slowModeEnabled)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * The screen closes only on success; a failure leaves it open with the error toast.
     */
    private fun onExitResult(state: ResultState<Void>) {
        parseState(state, {
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(4)
            finish()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun onCategoryModified(state: ResultState<Void>) {
        parseState(state, {
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(3)
            // category holds the entry the user picked; a null category falls back to the
            // no_category label.
            findViewById<TextView>(R.id.tv_channel_category).text = category?.name
                ?: getString(R.string.no_category)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * Reloading after the edit makes the views show the intro as stored by the server.
     */
    private fun onBriefIntroModified(state: ResultState<Void>) {
        parseState(state, {
            ToastUtils.showShort(R.string.modify_success)
            loadChannel()
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(8)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun onNameModified(state: ResultState<Void>) {
        parseState(state, {
            ToastUtils.showShort(R.string.modify_success)
            nameDialog?.dismiss()
            loadChannel()
            LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(2)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * A null list becomes an empty one, so the picker still opens with just the no-category entry.
     */
    private fun onCategoriesLoaded(state: ResultState<CategoryList>) {
        parseState(state, {
            val list = it.categories ?: arrayListOf()
            showCategoryDialog(list)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * Caches the whole setting, fills the views, and records view_mode both here and in GApp's
     * release-mode map keyed by server id.
     */
    private fun onChannelSettingLoaded(state: ResultState<ChannelSetting>) {
        parseState(state, {
            channelSetting = it
            findViewById<TextView>(R.id.tv_channel_name).text = it.name
            findViewById<TextView>(R.id.tv_channel_brief_intro).text = it.overview
            findViewById<TextView>(R.id.tv_channel_category).text = it.category_name
                ?: getString(R.string.no_category)
            if (it.category_id != null && it.category_name != null) {
                category = CategoryV1(id = it.category_id, name = it.category_name)
            }
            viewMode = it.view_mode
            serverId?.let { id -> GApp.getReleaseModeMap()[id] = it.view_mode }
            // ALL_CAN_SEE and SOME_CAN_SEE map to fixed labels; any other value clears the text.
            findViewById<TextView>(R.id.tv_view_members).text =
                if (ViewMode.ALL_CAN_SEE.type == it.view_mode) "全部成员" else if (ViewMode.SOME_CAN_SEE.type == it.view_mode) "指定成员" else ""
            setSlowModeStatus(it.slow_mode == SlowMode.SLOW_MODE_CLOSE.value)
            // A null show_shortcut hides the quick-instructions row.
            mDatabind.llQuickInstructions.setVisible(
                channelSetting?.show_shortcut ?: false
            )
            mDatabind.topSwitch.setImageResource(if (it.is_top) R.drawable.ic_switch_checked else R.drawable.ic_switch_normal)
            // The duration and shortcut rows are filled only when is_top is true; otherwise they
            // are hidden and keep their old text.
            setTopOptionsVisible(it.is_top)
            if (it.is_top) {
                findViewById<TextView>(R.id.txtDisplayDurationValue).text = it.topDurationTime
                findViewById<TextView>(R.id.txtDisplayInstructionsValue).text = it.top_shortcut?.name ?: "不选择"
            }
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * Keeps the flag and its label in step: the label shows the close string when the flag is true
     * and the open string otherwise.
     */
    private fun setSlowModeStatus(status: Boolean) {
        slowModeEnabled = status
        findViewById<TextView>(R.id.tv_setting_module_status).text =
            getString(if (slowModeEnabled) R.string.close else R.string.open)
    }

    private fun showCategoryDialog(categoryList: ArrayList<CategoryV1>) {
        val dialog = SelectChannelCategoryDlg().apply {
            setGravity(Gravity.BOTTOM)
            // The no-category entry is inserted at position 0 of the list passed in, so the list
            // itself is changed.
            categoryList.add(0, CategoryV1("", this@ChannelSettingActivity.getString(R.string.no_category)))
            setCategoryList(categoryList)
            setSelectedCategoryId(this@ChannelSettingActivity.category?.id ?: "")
        }
        dialog.setOnCategoryClickListener(object : SelectChannelCategoryDlg.OnCategoryClickListener {
            // The picked category is stored before the server confirms so onCategoryModified can
            // show its name; with a null channelId nothing is sent, but the dialog still closes.
            override fun onCategoryClick(position: Int, category: CategoryV1) {
                channelId?.let {
                    viewModel.modifyCategory(it, category.id)
                    this@ChannelSettingActivity.category = category
                }
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "selectCategoryDlg")
    }

    /**
     * Only sends the request; the views change later in onChannelSettingLoaded.
     */
    private fun loadChannel() {
        channelId?.let {
            viewModel.getChannelSetting(it)
        }
    }

    /**
     * Set as mDatabind.clickHandler, so the layout's click bindings call these methods.
     */
    inner class ClickHandler {
        fun modifyChannelName() {
            // Prefilled with the cached name, which is null before the setting has loaded.
            nameDialog = SetChannelNameDlg(this@ChannelSettingActivity, channelSetting?.name)
            nameDialog?.let {
                it.setOnEditChannelNameListener(object : SetChannelNameDlg.OnEditChannelNameListener {
                    override fun onNameChanged(channelName: String) {
                        channelId?.let {
                            viewModel.modifyName(it, channelName)
                        }
                    }
                })
                it.show()
            }
        }

        /**
         * url and type are passed only when the dialog is first built; later calls reuse it and
         * call refreshView. onConfirm writes the URL to txtUrl before the server answers and sends
         * an empty channel id if channelId is null.
         */
        fun modifyChannelUrl() {
            val url = channel?.url ?: ""
            val type = channel?.url_type ?: 1

            if (linkDialog == null) {
                linkDialog = ChannelLinkDialogFragment(this@ChannelSettingActivity, url, type)
                linkDialog!!.onConfirm = { url, type ->
                    viewModel.modifyUrl(channelId ?: "", url, type)
                    mDatabind.txtUrl.text = url
                }
            }

            linkDialog?.show()
            linkDialog?.refreshView()
        }

        fun modifyChannelBriefIntro() {
            val dlg = SetChannelBriefIntroDlg(
                this@ChannelSettingActivity,
                channelSetting?.overview
            )
            dlg.setOnEditChannelBriefIntroListener(object : SetChannelBriefIntroDlg.OnEditChannelBriefIntroListener {
                override fun onBriefIntroChanged(channelBriefIntro: String) {
                    channelId?.let {
                        viewModel.modifyBriefIntro(it, channelBriefIntro)
                    }
                }
            })
            dlg.show()
        }

        /**
         * Requests the server's categories; onCategoriesLoaded then opens the category picker.
         */
        fun onRefreshClick() {
            serverId?.let {
                viewModel.getCategoryList(it)
            }
        }

        fun displayInstructions() {
            // The dialog gets the live shortcutList, and a selection goes to setShortcutsChoice.
            val dialog = DisplayShortcutsBottomDialog(shortcutList)
            dialog.setOnShortcutSelected(this@ChannelSettingActivity::setShortcutsChoice)
            dialog.show(supportFragmentManager, "DisplayShortcuts")
        }

        /**
         * Maps the stored hours to a dialog index: 24 goes to 0, 48 to 1, 1 to 2, and any other
         * value stays 0. For example, top_duration 48 opens the dialog at index 1. Nothing opens
         * before the setting has loaded.
         */
        fun displayDuration() {
            channelSetting?.let {
                var index = 0
                if (it.top_duration == 1) {
                    index = 2
                } else if (it.top_duration == 24) {
                    index = 0
                } else if (it.top_duration == 48) {
                    index = 1
                }

                val dialog = DisplayDurationBottomDialog(index)
                dialog.setOnDurationSelected { topDuration ->
                    viewModel.setTopRecommend(serverId!!, channelId!!, topDuration)
                }
                dialog.show(supportFragmentManager, "DisplayDuration")
            }
        }

        fun onDeleteClick() {
            val dialog = CommonDialogWithTwoBottonFragment()
            dialog.setTitle(getString(R.string.delete_channel))
            dialog.setContent(getString(R.string.delete_channel_confirm))
            dialog.setCancelText(getString(R.string.think_again))
            dialog.setSureText(getString(R.string.determine))
            // The dialog takes three quarters of the screen width; a 1080 px wide screen gives
            // 810.
            dialog.setWidth(DodScreenUtil.getScreenWidth(this@ChannelSettingActivity) * 3 / 4)
            dialog.setCancelCallBack {
                dialog.dismiss()
            }

            // The delete request is sent only when channelId is present; the dialog closes either
            // way.
            dialog.setSureCallBack {
                channelId?.let {
                    viewModel.deleteChannel(it)
                }
                dialog.dismiss()
            }

            dialog.show(supportFragmentManager, "deleteDialog")
        }

        fun openShortcuts() {
            ChannelShortcutsActivity.start(this@ChannelSettingActivity, channelId, serverId)
        }

        /**
         * Three cases: an already-top channel sends "0" and clears hasTopChannel; a non-top
         * channel sends "24" directly when no other top channel exists, or only after the user
         * confirms replacing it. hasTopChannel is cleared before the server answers.
         */
        fun allowRecommend() {
            channelSetting?.let {
                if (!it.is_top) {
                    if (hasTopChannel) {
                        val dialog = AlertFragmentDialog(
                            this@ChannelSettingActivity,
                            getString(R.string.replace_today_recommendation_tips),
                            getString(R.string.sure)
                        )
                        dialog.setOnSureClick {
                            hasTopChannel = false
                            viewModel.setTopRecommend(serverId!!, channelId!!, "24")
                        }
                        dialog.show()
                        // The text color is applied after show().
                        dialog.setTextColor(getColor(R.color.txt_main))
                    } else {
                        viewModel.setTopRecommend(serverId!!, channelId!!, "24")
                    }
                } else {
                    viewModel.setTopRecommend(serverId!!, channelId!!, "0")
                    hasTopChannel = false
                }
            }
        }

        fun showFeatureTip() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        fun onMemberVisibilityClick() {
            WhoCanSeeActivity.start(
                this@ChannelSettingActivity,
                serverId,
                channelId,
                viewMode
            )
        }

        fun onSlowModeClick() {
            // The dialog opens at the current flag; the chosen value is turned into the server
            // value by onSlowModeSelected.
            val dialog = SlowModeSettingDialogFragment(slowModeEnabled)
            dialog.setOnSlowModeSelected { onSlowModeSelected(it) }
            dialog.setGravity(Gravity.BOTTOM)
            dialog.show(supportFragmentManager, "slowModeSettingDialog")
        }

        private fun onSlowModeSelected(status: Boolean) {
            channelId?.let {
                // true maps to SLOW_MODE_CLOSE's value, the same mapping onChannelSettingLoaded
                // uses when reading slow_mode.
                viewModel.setSlowMode(it, if (status) SlowMode.SLOW_MODE_CLOSE.value else SlowMode.SLOW_MODE_OPEN.value)
            }
        }
    }

    /**
     * Sends the server id with the shortcut's id; the do_not_select placeholder at index 0 passes
     * through here like any other entry.
     */
    fun setShortcutsChoice(shortcut: Shortcut) {
        serverId?.let {
            viewModel.setTopShortcut(it, shortcut.shortcut_id)
        }
    }

    /**
     * The setting and the shortcuts are read again each time the screen comes back to the front,
     * including after returning from activities started here.
     */
    override fun onResume() {
        super.onResume()
        loadChannel()
        channelId?.let {
            shortcutsViewModel.getShortcuts(it, false)
        }
    }

    /**
     * Shows or hides the duration and shortcut rows and the divider together.
     */
    private fun setTopOptionsVisible(visibility: Boolean) {
        mDatabind.txtDisplayDuration.setVisible(visibility)
        mDatabind.txtDisplayDurationValue.setVisible(visibility)
        mDatabind.txtDisplayInstructionsValue.setVisible(visibility)
        mDatabind.txtDisplayInstructions.setVisible(visibility)
        mDatabind.viewDivToday.setVisible(visibility)
    }

    /**
     * LINK shows the link row with its URL and hides slow mode and other settings; CIRCLE hides
     * slow mode and other settings; TEXT shows the today-recommendation section; any other type
     * leaves the views as laid out.
     */
    private fun bindChannel(k: ChannelV2) {
        channel = k
        if (k.type == ChannelType.LINK.type) {
            mDatabind.llSlowModel.hide()
            mDatabind.llChannelLink.show()
            mDatabind.txtUrl.text = k.url
            mDatabind.llOtherSetting.hide()
        } else if (k.type == ChannelType.CIRCLE.type) {
            mDatabind.llSlowModel.hide()
            mDatabind.llOtherSetting.hide()
        } else if (k.type == ChannelType.TEXT.type) {
            mDatabind.todayRecommendation.show()
        }
    }

    companion object {
        private var keyChannelId: String = "KEY_CHANNEL_ID"
        private var keyServerId: String = "KEY_SERVER_ID"

        fun getChannelIdKey(): String {
            return keyChannelId
        }

        fun getServerIdKey(): String {
            return keyServerId
        }

        /**
         * If either id is null, nothing is launched and the caller gets no signal.
         */
        fun start(context: Context, serverId: String?, channelId: String?) {
            if (serverId != null && channelId != null) {
                context.startActivity(
                    Intent(context, ChannelSettingActivity::class.java)
                        .putExtra(getServerIdKey(), serverId)
                        .putExtra(getChannelIdKey(), channelId)
                )
            }
        }
    }
}

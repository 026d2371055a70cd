/*
 * Shows and edits the message-notification settings of one circle, both for the whole server and
 * for each channel. `initData` reads the circle id, builds the channel list and asks the view
 * model for the current settings. The observers in `createObserver` send each result onward: the
 * server result fills the tip and the list, a channel update patches one row and is broadcast, and
 * a modify result commits the choice. `notifyType` is written when the category dialog is
 * confirmed and is read only when the modify result succeeds, so that order must hold. `onResume`
 * shows or hides the system-permission banner each time the screen returns.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityMessageNotifySettingBinding
import com.galrodex.zaldador.widget.dialog.CategoryMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.MsgNotify
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.CircleFunctionViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class MessageNotifySettingActivity :
    BaseActivity<CircleFunctionViewModel, ActivityMessageNotifySettingBinding>() {
    /**
     * Set in `initData`, so any access before that throws. It is used both for the fetch and for
     * the category dialog.
     */
    private lateinit var mCircleId: String

    /**
     * Last server settings received. It stays null until the first successful fetch, and until
     * then a modify success changes nothing on screen.
     */
    var serverNotifyBean: ServerMsgNotifyBean? = null
        private set

    /**
     * The pending server-level choice. The visible tip changes only after the server accepts it.
     */
    var notifyType: Int = MsgNotify.ALL.type

    private var categoryListAdapter: MsgNotifyCategoryListAdapter? = null

    companion object {
        /**
         * Extra key shared by `start` and `initData`.
         */
        var circleIdKey = "KEY_CIRCLE_ID"
            private set

        fun start(context: Context, circleId: String) {
            context.startActivity(
                Intent(context, MessageNotifySettingActivity::class.java)
                    .putExtra(
                        circleIdKey,
                        circleId
                    )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_message_notify_setting

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.message_notify_title)
    }

    override fun createObserver() {
        // On success the bean and the list are rebound, and on failure only a toast is shown.
        viewModel.serverNotifyResult.observe(this) {
            parseState(it, { result ->
                bindServerNotify(result)
            }, {
                ToastUtils.showShort(it.getErrorMsg())
            })
        }

        viewModel.channelNotifyResult.observe(this) {
            parseState(it, { result ->
                updateChannelNotify(result)
                // Posted only after the local row is patched, so other screens hear about channel
                // changes that succeeded.
                LiveEventBus.get<UpdateChannelNotifyBean>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY").post(result)
            }, {
                ToastUtils.showShort(it.getErrorMsg())
            })
        }

        viewModel.modifyNotifyResult.observe(this) {
            parseState(it, {
                // Copies the pending choice into the cached bean and then refreshes the tip from
                // it.
                serverNotifyBean?.msg_notify = notifyType
                serverNotifyBean?.let { it1 -> updateNotifyTip(it1) }
            }, {
                ToastUtils.showShort(it.getErrorMsg())
            })
        }
    }

    override fun initData(bundle: Bundle?) {
        binding.clickHandler = ClickHandler()
        mCircleId = intent.getStringExtra(circleIdKey).toString()
        // The adapter must exist before the fetch result arrives, because `bindServerNotify` and
        // `updateChannelNotify` write through it.
        initRecyclerView()
        // With a blank id no request is made, so the screen keeps its empty list.
        if (!mCircleId.isBlank()) {
            viewModel.getServerNotify(mCircleId)
        }
    }

    private fun initRecyclerView() {
        categoryListAdapter = MsgNotifyCategoryListAdapter()
        findViewById<RecyclerView>(R.id.rv_notify_setting).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_notify_setting).adapter = categoryListAdapter
        categoryListAdapter?.setOnChannelClickListener(object :
            MsgNotifyCategoryListAdapter.OnChannelClickListener {
            override fun onChannelClick(
                channelId: String?,
                channelName: String?,
                msgTip: String?,
                position: Int?
            ) {
                // A click is ignored when position or name is null. The dialog's own listener
                // supplies the channel id sent to the view model.
                if (position != null && channelName != null) {
                    val dialog =
                        ChannelMessageNotifySettingDialogFragment(position, channelName, msgTip)
                    dialog.setOnDlgListener { channelID, type ->
                        viewModel.updateChannelMsgNotify(channelID, type)
                    }
                    dialog.setGravity(Gravity.BOTTOM)
                    dialog.show(supportFragmentManager, "ChannelMessageNotifySettingDialogFragment")
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        //查询手机是否权限
        if (isNotificationEnabled(this)) {
            findViewById<LinearLayout>(R.id.ll_phone_notify_setting).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_phone_notify_setting).visibility = View.VISIBLE
        }
    }

    /**
     * Any exception counts as disabled, which shows the banner.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        val status: Boolean
        status = try {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            notificationManagerCompat.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return status
    }

    private fun bindServerNotify(serverNotifyBean: ServerMsgNotifyBean) {
        this.serverNotifyBean = serverNotifyBean
        updateNotifyTip(serverNotifyBean)
        // The listener is set again on each bind, so the dialog always opens with the latest
        // bean's `msg_notify`.
        findViewById<LinearLayout>(R.id.ll_set_server_notify).setOnClickListener {
            showCategoryNotifyDialog(
                serverNotifyBean
            )
        }
        // Categories with null or empty channels are left out. For example, three categories where
        // one has no channels give two rows. Null or empty categories clear the list.
        if (!serverNotifyBean.categories.isNullOrEmpty()) {
            val categories = arrayListOf<CategoryV3>()
            serverNotifyBean.categories?.forEach { category ->
                if (!category.channels.isNullOrEmpty()) {
                    categories.add(category)
                }
            }
            categoryListAdapter?.setList(categories)
        } else {
            categoryListAdapter?.setList(arrayListOf())
        }
    }

    private fun showCategoryNotifyDialog(serverNotifyBean: ServerMsgNotifyBean) {
        val dialog =
            CategoryMessageNotifySettingDialogFragment(
                serverNotifyBean.msg_notify,
                mCircleId
            )
        dialog.setOnDlgListener(object : CategoryMessageNotifySettingDialogFragment.OnDlgListener {
            override fun onDialogConfirm(msgTip: String?, notifyType: Int) {
                // This is stored before the request so the `modifyNotifyResult` observer can apply
                // it on success.
                this@MessageNotifySettingActivity.notifyType = notifyType
                viewModel.updateCategoryMsgNotify(msgTip!!, notifyType)
            }

        })
        dialog.setGravity(Gravity.BOTTOM)
        dialog.show(supportFragmentManager, "ChannelMessageNotifySettingDialogFragment")
    }

    private fun updateNotifyTip(serverNotifyBean: ServerMsgNotifyBean) {
        // Any `msg_notify` value outside ALL, AT and NONE leaves the tip blank.
        val tip = when (serverNotifyBean.msg_notify) {
            MsgNotify.ALL.type -> {
                getString(R.string.recive_all_msg_tip)
            }
            MsgNotify.AT.type -> {
                getString(R.string.recive_at_me_msg_tip)
            }
            MsgNotify.NONE.type -> {
                getString(R.string.close_all_msg_tip)
            }
            else -> ""
        }
        findViewById<TextView>(R.id.tv_phone_notify_des).text = tip
    }

    private fun updateChannelNotify(channel: UpdateChannelNotifyBean) {
        // If the adapter data is not an `ArrayList`, the safe cast gives null and the method
        // returns without changes.
        val list = categoryListAdapter?.data as? ArrayList<CategoryV3>
        if (list.isNullOrEmpty()) {
            return
        }
        // Only the first channel with a matching id in each category is updated, in place, and
        // then that category row is redrawn. For example, a match in the category at index 2 calls
        // `notifyItemChanged(2)`.
        list.forEachIndexed { listIndex, category ->
            if (!category.channels.isNullOrEmpty()) {
                category.channels.firstOrNull { it.id == channel.id }?.let {
                    it.msg_tip = channel.msg_tip
                    categoryListAdapter?.notifyItemChanged(listIndex)
                }
            }
        }
    }

    inner class ClickHandler {
        fun openNotificationSettings() {
            val intent = Intent()
            // On O and later the app is named by the package extra. From Lollipop to before O the
            // package name and uid extras are used. Older versions fall back to the app-details
            // page built from a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            // This flag starts the settings screen as a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }
}

/*
 * Shows and edits the settings of one circle channel, picked by the group id extra within a
 * server. The channel is first looked up in the shared CircleChannelManager.channelLiveData list;
 * if it is not there, a list request goes out, and the result comes back through the observers set
 * in initObserver. Each switch toggle or name edit sends a full modify request: the current
 * channel's values with one field changed. The cached channel is only updated after the request
 * succeeds. Deletion removes the channel from the shared list and closes the screen.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCircleChannelSettingBinding
import com.galrodex.zaldador.ui.channel.WhoCanSeeActivity
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.model.bean.CircleChannel
import com.galrodex.mvvm.ext.parseState

class CircleChannelSettingActivity : BaseActivity<DynamicCircleViewModel, ActivityCircleChannelSettingBinding>(),
    View.OnClickListener {

    /**
     * Cached entry whose id equals groupId; it stays null until found, and while it is null every
     * modify and delete action is silently skipped.
     */
    private var channel: CircleChannel? = null
    private var pendingName: String? = null
    /**
     * True only while showChannelInfo sets the switches from data, so the switch listeners return
     * early and a redraw never sends a modify request.
     */
    private var fillingSwitches = false
    /**
     * Kept so the modify success observer can dismiss the dialog; on failure it stays open for
     * another try.
     */
    private var editDlg: CommonEditDlg? = null
    private var groupId = ""
    private var serverId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_channel_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the id lookups below would then match only a
        // channel with an empty id.
        groupId = intent.getStringExtra("KEY_GROUP_ID") ?: ""
        serverId = intent.getStringExtra("KEY_SERVER_ID") ?: ""
        binding.titleBar.findViewById<TextView>(R.id.txtTtile).text =
            getString(R.string.circle_channel_settings)
        binding.titleBar.findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        val channelList = CircleChannelManager.channelLiveData.value
        // Reuses the list already loaded by other screens; if that list is null or lacks this id,
        // the screen falls back to a network request.
        channel = channelList?.channel_list?.firstOrNull { it.circle_channel_id ==groupId }
        val item = channel
        if (item != null) {
            showChannelInfo(item)
        } else {
            mViewModel.requestCircleChannelList(serverId )
        }

        // Sends the new show_mode with the cached name and today_recommend; the cached channel
        // keeps its old value until the success observer copies it from the switch.
        binding.switchShowMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (fillingSwitches) return@setOnCheckedChangeListener
            channel?.let {
                mViewModel.modifyCircleChannel(it.circle_channel_id, it.name, if (isChecked) 1 else 0, it.today_recommend)
            }
        }
        // Mirrors the show mode switch: only today_recommend changes in the request.
        binding.switchTodayRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (fillingSwitches) return@setOnCheckedChangeListener
            channel?.let {
                mViewModel.modifyCircleChannel(it.circle_channel_id, it.name, it.show_mode, if (isChecked) 1 else 0)
            }
        }
        binding.llChangeName.setOnClickListener(this)
        binding.llWhoCanSee.setOnClickListener(this)
        binding.llTodayRecommend.setOnClickListener(this)
        binding.txtDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llChangeName -> {
                val defStr = channel?.name ?: ""
                // A new dialog is created on each click and replaces the one held in editDlg.
                val dlg = CommonEditDlg(this@CircleChannelSettingActivity, 30, defStr).also {
                    editDlg = it
                }
                dlg.show()
                dlg.setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEdit(contentStr: String, isEmoji: Boolean) {
                        // Blank input only shows a toast; no request is sent and the dialog stays
                        // open.
                        if (contentStr.isBlank()) {
                            ToastUtils.showShort(R.string.error_circle_channel_name_empty)
                        } else {
                            channel?.let {
                                // Remembered so the name label can be updated once the change succeeds
                                pendingName = contentStr
                                mViewModel.modifyCircleChannel(it.circle_channel_id, contentStr, it.show_mode, it.today_recommend)
                            }
                        }
                    }
                })
                dlg.setTitleText(R.string.set_name)
                dlg.setHintText(R.string.please_input_circle_name)
                dlg.setConfirmText(R.string.save)
            }

            R.id.llWhoCanSee -> {
                CircleChannelManager.channelLiveData.value?.channel_list
                // Passes the channel's release_mode, or null when no channel was found.
                WhoCanSeeActivity.start(
                    this,
                    serverId,
                    groupId,
                    channel?.release_mode,
                    true
                )
            }

            R.id.llTodayRecommend -> {
                ToastUtils.showShort(getString(R.string.stay_tuned_for_features))
            }

            R.id.txtDelete -> {
                // With a null shared list nothing happens. With one or fewer channels, an alert
                // replaces the confirmation, so the last channel can't be deleted from this
                // screen.
                CircleChannelManager.channelLiveData.value?.channel_list?.let { circleChannels ->
                    if (circleChannels.size <= 1) {
                        OnlyOneAlertDialog(this).show()
                        return@let
                    }
                    val content = getString(R.string.delete_circle_channel_tips)
                    val sure = getString(R.string.sure_delete)
                    val dialog = AlertFragmentDialog(this, content, sure)
                    // Confirming only sends the request; the list update and finish happen in the
                    // deleteCircleChannelResult observer.
                    dialog.setOnConfirmListener(::deleteCircleChannel)
                    dialog.show()
                }
            }
        }
    }

    private fun deleteCircleChannel() {
        channel?.let {
            mViewModel.deleteCircleChannel(it.circle_channel_id)
        }
    }


    override fun initObserver() {
        mViewModel.circleChannelListResult.observe(this){ result ->
            parseState(result, { base->
                channel =
                    base.channel_list?.firstOrNull { circleChannel -> circleChannel.circle_channel_id == groupId }
                // Records the channel's release mode under this server id in the app-wide map.
                channel?.let { GApp.getReleaseModeMap()[serverId] = it.release_mode }
                // Publishing the list also fires the channelLiveData observer below, which draws
                // the channel info.
                CircleChannelManager.channelLiveData.postValue(base)
            })
        }
        mViewModel.modifyCircleChannelResult.observe(this){ result->
            parseState(result, {
                // The cached channel is updated from the screen state, not from the response. For
                // example, turning show mode on sends 1, and on success the still-checked switch
                // sets show_mode to 1.
                channel?.let {
                    if (!pendingName.isNullOrBlank()) {
                        binding.tvChannelName.text = pendingName
                        it.name = binding.tvChannelName.text.toString()
                        pendingName = null
                    }
                    it.show_mode = when (binding.switchShowMode.isChecked) {
                        true -> 1
                        false -> 0
                    }
                    it.today_recommend = when (binding.switchTodayRecommend.isChecked) {
                        true -> 1
                        false -> 0
                    }
                    showChannelInfo(it)
                    // Reposts the same list object so every observer of the shared data, this
                    // screen included, redraws with the new values.
                    CircleChannelManager.channelLiveData.apply {
                        postValue(value)
                    }
                }
                ToastUtils.showShort(R.string.modify_success)
                editDlg?.dismiss()
            }, {
                // On failure the pending name is dropped and showChannelInfo resets both switches
                // to the cached flags. This undoes the toggle the user just made.
                pendingName = null
                channel?.let { current -> showChannelInfo(current) }
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.deleteCircleChannelResult.observe(this){ result->
            parseState(result, {
                // finish only schedules the close, so the shared list is still cleaned up below in
                // this same callback.
                finish()
                var value = CircleChannelManager.channelLiveData.value
                value?.let { channels ->
                    // Drop the deleted channel from the shared list and publish it again
                    val item = channels.channel_list?.firstOrNull { it.circle_channel_id == channel!!.circle_channel_id }
                    channels.channel_list?.remove(item)
                    CircleChannelManager.channelLiveData.apply {
                        postValue(channels)
                    }
                }
            })
        }
        // Redraws whenever the shared list changes, including the posts made by this screen's own
        // observers.
        CircleChannelManager.channelLiveData.observe(this){ circles->
            circles?.let { channels->
                channels.channel_list?.firstOrNull { channel -> channel.circle_channel_id == groupId }?.let {
                    //重新刷新一次频道信息
                    showChannelInfo(it)
                }
            }
        }
    }

    private fun showChannelInfo(channel: CircleChannel) {
        binding.tvChannelName.text = channel.name
        // A release_mode of 0 shows all members; any other value shows designated members.
        binding.tvReleaseMode.text = when(channel.release_mode) {
            0 -> getString(R.string.all_members2)
            else -> getString(R.string.designated_members)
        }
        // Set before and cleared after the switch updates, so their listeners don't treat these
        // changes as user edits.
        fillingSwitches = true
        binding.switchShowMode.isChecked = channel.show_mode == 1
        binding.switchTodayRecommend.isChecked = channel.today_recommend == 1
        fillingSwitches = false
    }

    fun getGroupId(): String {
        return groupId
    }


    fun getChannel(): CircleChannel? {
        return channel
    }

    fun setChannel(channel: CircleChannel?) {
        this.channel = channel
    }

    companion object {
        /**
         * channelID is stored under KEY_GROUP_ID, which initView reads back as groupId.
         */
        fun start(
            context: Context,
            channelID: String,
            serverID: String
        ) {
            Intent(context, CircleChannelSettingActivity::class.java).apply {
                putExtra("KEY_GROUP_ID", channelID)
                putExtra("KEY_SERVER_ID", serverID)
                context.startActivity(this)
            }
        }
    }
}

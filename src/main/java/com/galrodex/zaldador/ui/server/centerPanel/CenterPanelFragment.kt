/*
 * Swaps a child screen into the center_container view, either a group chat or a default no-chat
 * screen. showGroupChat and showNoChatDefault record the kind shown in contentType and replace the
 * container through parentFragmentManager. refreshGroupChat and notifyGroupChatVisible forward to
 * the last group chat created; the second does so only while contentType is GROUP_CHAT.
 */
package com.galrodex.zaldador.ui.server.centerPanel

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCenterPanelBinding
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragment
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.umeng.analytics.MobclickAgent

/**
 * 服务器界面 - 中心面板
 */
class CenterPanelFragment : BaseFragment<BaseViewModel, FragmentCenterPanelBinding>() {
    // 记录当前显示的内容类型
    private var contentType: CenterContentType = CenterContentType.GROUP_CHAT

    /**
     * Last group chat built by showGroupChat. showNoChatDefault does not clear it, so
     * refreshGroupChat still reaches it afterward.
     */
    private var groupChatFragment: GroupChatFragment? = null

    private var noChatFragment: NoChatDefaultFragment? = null


    override fun getLayoutId(): Int = R.layout.fragment_center_panel

    override fun initView(savedInstanceState: Bundle?) {

    }

    // 通知群聊刷新
    fun refreshGroupChat() {
        groupChatFragment?.resetState()
    }

    fun onCidChanged(cid: String) {
        when (cid) {
            "-1" -> {
            }
        }
    }

    // 显示无聊天默认界面
    fun showNoChatDefault() {
        // Each call builds a new NoChatDefaultFragment and replaces whatever center_container
        // holds. commit schedules the change and does not run it at once.
        contentType = CenterContentType.EMPTY
        noChatFragment = NoChatDefaultFragment.newInstance()
        noChatFragment?.let {
            val ft = parentFragmentManager.beginTransaction()
            ft.replace(R.id.center_container, it)
            ft.commit()
        }
    }

    // 显示群聊 Fragment
    fun showGroupChat(
        circleID: String,
        circleName: String,
        platformID: String,
        groupID: String,
        groupName: String,
        serverNickName: String?,
        privilege: String,
        selectedChannelIndex: Int
    ) {
        contentType = CenterContentType.GROUP_CHAT
        // The earlier group chat is removed in its own transaction before the new one is built, so
        // that old instance does not stay attached.
        groupChatFragment?.let {
            parentFragmentManager.beginTransaction().remove(it).commit()
        }
        groupChatFragment = GroupChatFragment.newInstance(
            circleID, circleName, platformID, groupID,
            groupName, serverNickName, false, privilege, selectedChannelIndex
        )
        groupChatFragment?.let {
            try {
                val fm = parentFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.center_container, it)
                ft.commit()
            } catch (e: IllegalArgumentException) {
                MobclickAgent.onEventObject(
                    context, "UM_GROUP_CHAT_FRAGMENT_COMMIT_EXCEPTION", hashMapOf<String, Any>().apply {
                        this["exception"] = e.toString()
                    }
                )
            }
        }
    }

    /**
     * 通知群聊界面可见
     */
    fun notifyGroupChatVisible() {
        if (contentType == CenterContentType.GROUP_CHAT) {
            groupChatFragment?.logThinkingData()
        }
    }

    private enum class CenterContentType(val value: Int) {
        GROUP_CHAT(0),
        EMPTY(1);
    }
}

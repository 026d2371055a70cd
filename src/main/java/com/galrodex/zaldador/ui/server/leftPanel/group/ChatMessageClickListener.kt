/*
 * Routes taps, long presses and text selection on chat messages to the group chat fragment: image
 * preview, the item popup menu, re-editing revoked text, reply threads, robot check-in, shared
 * activities and user profiles. Message taps and both avatar handlers first check the fragment's
 * inviteFlag and do nothing while it is false. The message list is held in a Ref.ObjectRef, and
 * its element is read at each event, so handlers act on whatever list the ref holds when the event
 * arrives.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.server.gambit.ChatGambitActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.ui.web.WebActivity
import com.draggable.library.extension.ImageViewerHelper
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomRobotAttendanceBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import kotlin.jvm.internal.Ref

class ChatMessageClickListener(
    private val messageList: Ref.ObjectRef<MessageRecyclerView>,
    private val fragment: GroupChatFragment
) : OnItemClickListener() {

    override fun onMessageClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        if (!fragment.inviteFlag) return
        // Only image messages get tap behaviour. Text returns at once, and any other type matches
        // no branch and does nothing.
        when (messageInfo.msgType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> return
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                val message = messageInfo.v2TIMMessage
                // The wrapper's msgType and the raw message's elemType are checked separately, and
                // a mismatch ends the handler.
                if (message.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) return
                val element = message.imageElem
                val imageList = element.imageList
                var isOriginImageFound = false
                // The origin image path is preferred, and a thumbnail path is used only when there
                // is none. For example, with no origin path and a THUMB entry with uuid "a",
                // originPath becomes the path ImageUtil builds for ("a", THUMB). If there are
                // several thumbnails, the last one wins.
                var originPath = TUIChatUtils.getOriginImagePath(messageInfo)
                if (originPath != null) {
                    isOriginImageFound = true
                }
                // 遍历图片列表
                for (item in imageList) {
                    if (item.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        ImageUtil.generateImagePath(item.uuid, item.type)
                    }
                    if (item.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                        // 优先使用本地原图
                        if (!isOriginImageFound) {
                            originPath = ImageUtil.generateImagePath(
                                item.uuid,
                                V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                            )
                        }
                    }
                }
                // 跳转到图片浏览
                fragment.context?.let {
                    // The same path is passed for both images and is still null when there is
                    // neither an origin path nor a thumbnail entry. Nothing is shown once the
                    // fragment has lost its context.
                    ImageViewerHelper.showSimpleImage(
                        it,
                        originPath,
                        originPath,
                        view,
                        true
                    )
                }
            }
        }
    }

    /**
     * Opens the popup for index position - 1, so a press reported at 5 gives the menu for 4. The
     * fragment's server-admin status is passed along.
     */
    override fun onMessageLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        // 长按消息，弹出PopAction
        messageList.element.showItemPopMenu(position - 1, messageInfo, view, fragment.isServerAdmin())
    }

    /**
     * Revoked text is appended to the input box, not swapped in for what is there. Null beans and
     * non-text messages do nothing, and requireView throws if the fragment has no view.
     */
    override fun onReEditRevokeMessage(view: View?, position: Int, bean: TUIMessageBean?) {
        if (bean == null) {
            return
        }
        val msgType: Int = bean.msgType
        if (msgType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            val inputLayout = fragment.requireView().findViewById<ChatView>(R.id.chat_layout)
                .inputLayout
            inputLayout.appendText(bean.v2TIMMessage.textElem.text)
        }
    }

    /**
     * The thread opens with the fragment's chat, channel and server ids. slow_mode is null when no
     * group is loaded, and requireContext throws once the fragment is detached.
     */
    override fun onReplyDetailClick(bean: TUIMessageBean?) {
        bean?.let {
            ChatGambitActivity.start(
                fragment.requireContext(),
                fragment.chatInfo, it, fragment.channelId, fragment.serverId,
                fragment.group?.slow_mode
            )
        }
    }

    /**
     * An empty or null url clocks in through the view model for serverId, and any other url opens
     * WebActivity with type 1. Other bean types are ignored.
     */
    override fun onRobotCheckINClick(view: View?, bean: TUIMessageBean?) {
        if (bean is CustomRobotAttendanceBean) {
            val url = bean.url
            if (TextUtils.isEmpty(url)) {
                fragment.mRobotStoreViewModel.clockIn(fragment.serverId)
            } else {
                WebActivity.start(fragment.requireContext(), url, type = 1)
            }
        }
    }

    override fun onShareActivityClick(view: View?, bean: TUIMessageBean?) {
        // Anything thrown here is swallowed, including requireActivity on a detached fragment.
        // Beans that are not share beans do nothing.
        try {
            val shareBean = bean as? CustomShareActivityBean
            shareBean?.let {
                DynamicDetailActivity.start(fragment.requireActivity(), shareBean.activityId)
            }
        } catch (e: Throwable) {
            // 跳转失败时忽略
        }
    }

    /**
     * The selection is recorded on the list before the same popup a long press shows, with the
     * same position - 1 offset.
     */
    override fun onTextSelected(view: View?, position: Int, bean: TUIMessageBean?) {
        messageList.element.setSelectedPosition(position)
        messageList.element.showItemPopMenu(
            position - 1,
            bean,
            view,
            fragment.isServerAdmin()
        )
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        if (!fragment.inviteFlag) return
        val fromUid: String = messageInfo.v2TIMMessage.sender
        // An empty sender id is ignored. A profile dialog opens only when the group is loaded and
        // has_join_circle is true, and otherwise a toast is shown.
        if (fromUid.isNotEmpty()) {
            val group = fragment.group
            if (group != null && group.has_join_circle) {
                fragment.serverId.let {
                    //点击用户头像 打开他的用户主页
                    UserInfoDialogFragment.newInstance(fromUid, it).show(fragment.childFragmentManager, "info")
                }
            } else {
                ToastUtils.showShort(fragment.getString(R.string.not_join_circle_not_search))
            }
        }
    }

    override fun onUserIconLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
        if (!fragment.inviteFlag) {
            return
        }
        // Long-pressing your own avatar does nothing, and anyone else's adds an @mention of that
        // message's sender.
        if (!messageInfo.isSelf) {
            fragment.addAtMention(messageInfo)
        }
    }
}

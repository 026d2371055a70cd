// Stand-in for TUIKit's ReplyPresenter: the replies of one message. Sending a reply records it in
// the answered message's replies (its cloud data in the IM stand-in), and the reply screen is told
// when replies to that message are sent or arrive.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.interfaces.IReplyMessageHandler;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReplyPresenter {
    private String messageId;
    private ChatPresenter chatPresenter = new C2CChatPresenter();
    private IReplyMessageHandler replyHandler;
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            ReplyPreviewBean preview = ReplyMessageBean.previewOf(msg);
            if (preview != null && messageId != null && messageId.equals(preview.getMessageID())) {
                notifyOriginal();
            }
        }
    };

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        if (chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            GroupInfo groupInfo;
            if (chatInfo instanceof GroupInfo) {
                groupInfo = (GroupInfo) chatInfo;
            } else {
                groupInfo = new GroupInfo();
                groupInfo.setId(chatInfo.getId());
                groupInfo.setChatName(chatInfo.getChatName());
            }
            GroupChatPresenter presenter = new GroupChatPresenter();
            presenter.setGroupInfo(groupInfo);
            chatPresenter = presenter;
        } else {
            C2CChatPresenter presenter = new C2CChatPresenter();
            presenter.setChatInfo(chatInfo);
            chatPresenter = presenter;
        }
    }

    public ChatPresenter getChatPresenter() {
        return chatPresenter;
    }

    public void setChatEventListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void setReplyHandler(IReplyMessageHandler replyHandler) {
        this.replyHandler = replyHandler;
    }

    /** Looks up the messages of the replies and hands them to the handler, in reply order. */
    public void findReplyMessages(MessageRepliesBean repliesBean) {
        List<String> ids = new ArrayList<>();
        for (MessageRepliesBean.ReplyBean reply : repliesBean.getReplies()) ids.add(reply.getMessageID());
        V2TIMManager.getMessageManager().findMessages(ids, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                Map<MessageRepliesBean.ReplyBean, TUIMessageBean> found = new LinkedHashMap<>();
                for (MessageRepliesBean.ReplyBean reply : repliesBean.getReplies()) {
                    for (V2TIMMessage m : messages) {
                        if (m.getMsgID().equals(reply.getMessageID())) found.put(reply, ChatMessageParser.parse(m));
                    }
                }
                if (replyHandler != null) replyHandler.onRepliesMessageFound(found);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Reactions are not kept by the IM stand-in: always succeeds with nothing to add. */
    public void getReactUserBean(TUIMessageBean messageBean, IUIKitCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    public void sendReplyMessage(TUIMessageBean replyBean, IUIKitCallback<TUIMessageBean> callback) {
        chatPresenter.sendMessage(replyBean, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                recordReply(data);
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) callback.onError(module, errCode, errMsg);
            }
        });
    }

    private void recordReply(TUIMessageBean reply) {
        V2TIMMessage original = findOriginal();
        if (original == null) return;
        MessageRepliesBean replies = MessageRepliesBean.fromCloudData(original.getCloudCustomData());
        if (replies == null) replies = new MessageRepliesBean();
        replies.addReplyMessage(reply.getId(), reply.onGetDisplayString(), ChatMessageBuilder.getUserNameFromMsg(reply));
        original.setCloudCustomData(replies.toCloudData(original.getCloudCustomData()));
        notifyOriginal();
    }

    private V2TIMMessage findOriginal() {
        final V2TIMMessage[] out = new V2TIMMessage[1];
        V2TIMManager.getMessageManager().findMessages(Collections.singletonList(messageId), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (!messages.isEmpty()) out[0] = messages.get(0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out[0];
    }

    private void notifyOriginal() {
        V2TIMMessage original = findOriginal();
        if (original != null && replyHandler != null) replyHandler.updateData(ChatMessageParser.parse(original));
    }
}

// Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates text, image and custom
// messages, sends them through the in-memory V2TIMStore, pages history and marks conversations
// read. sendMessage takes (message, receiver, groupID, callback) instead of the SDK's longer
// list (priority and offline push have no meaning here).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void notifyNew(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(m);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) m.groupAtUserList.addAll(atUserList);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        // The extension argument is dropped in this stub, whereas the IM SDK stores it on the
        // custom elem.
        m.customElem = new V2TIMCustomElem(data, description);
        return m;
    }

    /** Sends to receiver (C2C) or, when groupID is not null, to the group. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID,
                              V2TIMValueCallback<V2TIMMessage> callback) {
        if ((receiver == null || receiver.isEmpty()) && (groupID == null || groupID.isEmpty())) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(6017, "no receiver");
            return null;
        }
        boolean ok = V2TIMStore.send(message, V2TIMStore.loginUser(), receiver,
                groupID == null || groupID.isEmpty() ? null : groupID);
        if (callback != null) {
            if (ok) callback.onSuccess(message);
            else callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return message.msgID;
    }

    /** Up to count messages with userID older than lastMsg (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMStore.loginUser();
        if (self == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(V2TIMStore.older(V2TIMStore.c2cKey(self, userID), count, lastMsg));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // There is no login check here, unlike getC2CHistoryMessageList and the IM SDK, which
        // fails with ERR_SDK_NOT_LOGGED_IN when no user is logged in.
        callback.onSuccess(V2TIMStore.older("group_" + groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_C2C, userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(V2TIMConversation.V2TIM_GROUP, groupID, callback);
    }

    private void markRead(int type, String target, V2TIMCallback callback) {
        String self = V2TIMStore.loginUser();
        V2TIMConversation c = null;
        if (self != null) {
            synchronized (V2TIMStore.class) {
                c = V2TIMStore.conversation(self, type, target, false);
                if (c != null) c.unreadCount = 0;
            }
        }
        if (c != null) V2TIMManager.getConversationManager().notifyChanged(java.util.Collections.singletonList(c));
        // This succeeds even when no user is logged in, whereas the IM SDK reports
        // ERR_SDK_NOT_LOGGED_IN.
        if (callback != null) callback.onSuccess();
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(V2TIMStore.find(messageIDList));
    }

    /** Marks the message revoked for everyone and tells the listeners. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        // Any message is revoked at once in this stub, with no time limit, whereas the IM SDK
        // refuses a revoke once its time window has passed.
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(message.msgID);
        if (callback != null) callback.onSuccess();
    }
}

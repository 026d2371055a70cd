// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's
// conversations from the in-memory V2TIMStore, newest first, with their unread counts.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void notifyChanged(List<V2TIMConversation> changed) {
        String self = V2TIMStore.loginUser();
        if (self == null) return;
        long total = V2TIMStore.totalUnread(self);
        for (V2TIMConversationListener l : listeners) {
            if (!changed.isEmpty()) l.onConversationChanged(changed);
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    /** Conversations from index nextSeq on, at most count, ordered by last message, newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMStore.loginUser();
        if (self == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            Map<String, V2TIMConversation> map = V2TIMStore.conversations.get(self);
            if (map != null) {
                for (V2TIMConversation c : map.values()) {
                    all.add(V2TIMStore.conversation(self, c.type, c.targetID, false));
                }
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min(all.size(), (long) from + count);
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String self = V2TIMStore.loginUser();
        V2TIMConversation c = null;
        synchronized (V2TIMStore.class) {
            Map<String, V2TIMConversation> map = self == null ? null : V2TIMStore.conversations.get(self);
            if (map != null) c = map.get(conversationID);
        }
        if (c == null) callback.onError(6013, "no conversation " + conversationID);
        else callback.onSuccess(c);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMStore.loginUser();
        synchronized (V2TIMStore.class) {
            Map<String, V2TIMConversation> map = self == null ? null : V2TIMStore.conversations.get(self);
            if (map != null) map.remove(conversationID);
        }
        notifyChanged(Collections.emptyList());
        // This reports success even when no user is logged in, whereas the IM SDK fails the call
        // with ERR_SDK_NOT_LOGGED_IN.
        if (callback != null) callback.onSuccess();
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = V2TIMStore.loginUser();
        // With no user logged in this reports 0 through onSuccess, whereas the IM SDK fails the
        // call with ERR_SDK_NOT_LOGGED_IN.
        callback.onSuccess(self == null ? 0L : (long) V2TIMStore.totalUnread(self));
    }
}

// Stand-in for the Tencent IM SDK's V2TIMManager (the served imsdk AAR's native code can't load
// here and the IM cloud can't be had): logs one user in per process against the in-memory
// V2TIMStore, holds the user's profile and the groups, and hands out the other managers. A login
// sig other than the one the backend issued the user last is refused as expired, and the SDK
// listeners are told (a user the backend issued no sig takes any).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** Error code for a call that needs a logged-in user. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** Error code for a login whose sig has expired. */
    public static final int ERR_USER_SIG_EXPIRED = 70001;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();

    private volatile String loginUser;
    private final List<V2TIMSDKListener> sdkListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(6017, "empty userID");
            return;
        }
        String current;
        synchronized (V2TIMStore.class) {
            current = V2TIMStore.sigs.get(userID);
        }
        if (current != null && !current.equals(userSig)) {
            if (callback != null) callback.onError(ERR_USER_SIG_EXPIRED, "userSig expired");
            for (V2TIMSDKListener listener : sdkListeners) listener.onUserSigExpired();
            return;
        }
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = loginUser;
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (V2TIMStore.class) {
            V2TIMStore.users.put(self, info);
        }
        if (callback != null) callback.onSuccess();
    }

    /** Creates the group with the logged-in user as its first member; an existing id is kept. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String self = loginUser;
        synchronized (V2TIMStore.class) {
            V2TIMStore.group(groupID).setGroupName(groupName);
            if (self != null) V2TIMStore.addMember(groupID, self);
        }
        if (callback != null) callback.onSuccess(groupID);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String self = loginUser;
        if (self == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (V2TIMStore.class) {
            V2TIMStore.addMember(groupID, self);
            V2TIMStore.conversation(self, V2TIMConversation.V2TIM_GROUP, groupID, true);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String self = loginUser;
        List<V2TIMConversation> none = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            java.util.Map<String, V2TIMGroupMemberFullInfo> map = V2TIMStore.members.get(groupID);
            if (map != null && self != null) map.remove(self);
        }
        conversationManager.notifyChanged(none);
        if (callback != null) callback.onSuccess();
    }
}

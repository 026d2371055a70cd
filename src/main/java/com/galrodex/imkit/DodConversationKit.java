package com.galrodex.imkit;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The app's door to IM conversations: conversation ids of groups and users, marking a
 * conversation read and dropping a group's conversation. Group ids may carry their server (circle)
 * id in front, as "serverId_groupId".
 */
public class DodConversationKit {
    private static final DodConversationKit instance = new DodConversationKit();

    private DodConversationKit() {
    }

    public static DodConversationKit getInstance() {
        return instance;
    }

    public String getGroupConversationId(String groupId) {
        return "group_" + groupId;
    }

    public String getGroupConversationID(String groupId) {
        return getGroupConversationId(groupId);
    }

    public String getConversationId(String groupId) {
        return getGroupConversationId(groupId);
    }

    /** The server (circle) id in front of a group id, or "" for a chat outside any server. */
    public String getServerId(String chatId) {
        if (chatId == null) return "";
        int cut = chatId.indexOf('_');
        return cut > 0 ? chatId.substring(0, cut) : "";
    }

    public void markConversationRead(String userId) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, null);
    }

    public void removeGroupConversation(String groupId) {
        V2TIMManager.getConversationManager().deleteConversation(getGroupConversationId(groupId), null);
    }
}

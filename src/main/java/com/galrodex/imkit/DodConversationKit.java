package com.galrodex.imkit;

import com.galrodex.imkit.callback.DodUICallBack;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's door to IM conversations: the user's conversation list as DodConversationItems,
 * conversation ids of groups and users, marking a conversation read and dropping a group's
 * conversation. Group ids may carry their server (circle) id in front, as "serverId_groupId".
 */
public class DodConversationKit {
    private static final DodConversationKit instance = new DodConversationKit();

    private DodConversationKit() {
    }

    public static DodConversationKit getInstance() {
        return instance;
    }

    /** Hands the callback the user's conversations, newest first, as an ArrayList of DodConversationItem. */
    public void getConversationList(DodUICallBack callback) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        ArrayList<DodConversationItem> items = new ArrayList<>();
                        for (V2TIMConversation c : result.getConversationList()) items.add(toItem(c));
                        Collections.sort(items);
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(desc);
                    }
                });
    }

    private static DodConversationItem toItem(V2TIMConversation c) {
        DodConversationItem item = new DodConversationItem();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        item.setGroup(group);
        item.setType(c.getType());
        item.setId(group ? c.getGroupID() : c.getUserID());
        item.setConversationId(c.getConversationID());
        item.setTitle(c.getShowName());
        item.setUnRead(c.getUnreadCount());
        if (c.getFaceUrl() != null) item.getIconUrlList().add(c.getFaceUrl());
        if (c.getLastMessage() != null) {
            item.setLastMessage(ChatMessageParser.parse(c.getLastMessage()));
            item.setLastMessageTime(c.getLastMessage().getTimestamp());
            item.setLastMsgDisplayString(item.getLastMessage().onGetDisplayString());
        }
        return item;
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

    public void removeC2CConversation(String userId) {
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + userId, null);
    }

    public void removeGroupConversation(String groupId) {
        V2TIMManager.getConversationManager().deleteConversation(getGroupConversationId(groupId), null);
    }
}

// Stand-in for the Tencent IM SDK's V2TIMConversation: a snapshot of one conversation of a user
// (peer or group, last message, unread count) taken from V2TIMStore.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final String targetID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;

    V2TIMConversation(int type, String targetID) {
        this.type = type;
        this.targetID = targetID;
        this.conversationID = (type == V2TIM_GROUP ? "group_" : "c2c_") + targetID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? targetID : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? targetID : null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Orders conversations: the time of the last message, in milliseconds. */
    public long getOrderKey() {
        return lastMessage == null ? 0 : lastMessage.timestamp * 1000 + lastMessage.seq % 1000;
    }
}

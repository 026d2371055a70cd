// Stand-in for TUIKit's tuichat ChatInfo (TUIKit isn't served): which conversation a chat shows
// (peer or group id, C2C / group type, title), the message to scroll to, and the sender's name.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private int type = V2TIMConversation.V2TIM_C2C;
    private String chatName;
    private String senderName;
    private TUIMessageBean locateMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public TUIMessageBean getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    /** The IM conversation id: "c2c_" or "group_" and the id. */
    public String getConversationId() {
        return (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + id;
    }

    @Override
    public String toString() {
        return "ChatInfo{id=" + id + ", type=" + type + ", chatName=" + chatName + "}";
    }
}

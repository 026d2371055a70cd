// Stand-in for TUIKit's tuisearch ChatInfo: the chat to open for a search result, and the found
// message to scroll to.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private int type;
    private String chatName;
    private MessageInfo locateMessage;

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

    public MessageInfo getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(MessageInfo locateMessage) {
        this.locateMessage = locateMessage;
    }
}

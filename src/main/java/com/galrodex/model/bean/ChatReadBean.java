package com.galrodex.model.bean;

import java.io.Serializable;

/**
 * Posted on the bus to mark one group chat read or unread.
 */
public class ChatReadBean implements Serializable {
    private boolean isRead;
    private String groupId;

    public ChatReadBean(boolean isRead, String groupId) {
        this.isRead = isRead;
        this.groupId = groupId;
    }

    public boolean isRead() { return isRead; }
    public void setRead(boolean isRead) { this.isRead = isRead; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
}

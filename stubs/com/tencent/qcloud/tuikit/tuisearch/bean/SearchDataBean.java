// Stand-in for TUIKit's SearchDataBean: one search result, a message found in a conversation.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class SearchDataBean implements Serializable {
    private String userID;
    private String groupID;
    private String title;
    private String subTitle;
    private V2TIMMessage locateTimMessage;

    public boolean isGroup() {
        return groupID != null && !groupID.isEmpty();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public V2TIMMessage getLocateTimMessage() {
        return locateTimMessage;
    }

    public void setLocateTimMessage(V2TIMMessage locateTimMessage) {
        this.locateTimMessage = locateTimMessage;
    }
}

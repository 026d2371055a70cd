/*
 * Holds one entry of the conversation list as a plain bean: ids, title, unread counts,
 * last-message time and text, draft, icon urls and the last message. DodConversationProvider reads
 * getId, getConversationId, isGroup and getUnRead to route each entry into its lists. compareTo
 * orders entries with the newest last message first, so sorting a list puts recent conversations
 * on top.
 */
package com.galrodex.imkit;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordering rests only on lastMessageTime. Two entries with the same time compare equal even when
 * their ids differ, and a stable sort such as Collections.sort keeps such ties in their prior
 * order.
 */
public class DodConversationItem implements Serializable, Comparable<DodConversationItem> {

    private String platform_id = "";
    private boolean isGroup;
    private String conversationId;
    /**
     * A separate count from unRead. The provider's unread routing reads only unRead, never this
     * field.
     */
    private int unNumRead;
    private long lastMessageTime;
    private String title;
    private Bitmap icon;
    /**
     * A value above zero puts a non-group entry into the provider's unread list.
     */
    private int unRead;
    private String lastMsgDisplayString;
    private long orderKey;
    private String id;
    private String atInfoText;
    private DraftInfo draft;
    private boolean top;
    private boolean isOnline;
    private boolean isTipMsg;
    /**
     * Starts as an empty list rather than null, but setIconUrlList may replace it with any list,
     * null included. The getter hands out the live list, not a copy.
     */
    private List<Object> iconUrlList = new ArrayList<>();
    private int type;
    private boolean is_lock;
    private String groupName;
    private TUIMessageBean lastMessage;
    private String ext;

    public void setType(int type) {
        this.type = type;
    }

    public void setUnNumRead(int unNumRead){
        this.unNumRead = unNumRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    @Override
    public int compareTo(@NonNull DodConversationItem o) {
        // Compares the longs directly instead of subtracting them, which avoids int overflow on
        // large gaps. Worked case: times 200 and 100 give -1 for the 200 entry, so it sorts ahead.
        if (lastMessageTime > o.lastMessageTime) {
            return -1;
        } else if (lastMessageTime == o.lastMessageTime) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The provider matches the full and group lists by this id, but the private and unread lists
     * by getId.
     */
    public String getConversationId() {
        return conversationId;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    /**
     * Used as the key for markedIds, the private and unread lists, and the exclusion checks in the
     * provider.
     */
    public String getId() {
        return id;
    }

    public TUIMessageBean getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public String getLastMsgDisplayString() {
        return lastMsgDisplayString;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnNumRead(){
        return unNumRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isTipMsg() {
        return isTipMsg;
    }

    public void setAtInfoText(String atInfoText) {
        this.atInfoText = atInfoText;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMessage(TUIMessageBean lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setLastMsgDisplayString(String lastMsgDisplayString) {
        this.lastMsgDisplayString = lastMsgDisplayString;
    }

    public void setTipMsg(boolean tipMsg) {
        isTipMsg = tipMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

// Stand-in for TUIKit's TUIMessageBean (TUIKit isn't served): the base of every chat message
// bean, wrapping one V2TIMMessage of the IM stand-in. msgType is the message's element type
// (MSG_TYPE_TEXT = V2TIM_ELEM_TYPE_TEXT, ...), which the app compares with both.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.ZaldadorMessageATNameLocationBean;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    public static final int MSG_TYPE_TEXT = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
    public static final int MSG_TYPE_CUSTOM = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
    public static final int MSG_TYPE_IMAGE = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;

    private V2TIMMessage v2TIMMessage;
    private String extra;
    private boolean isTop;
    private MessageRepliesBean messageRepliesBean;
    private ZaldadorMessageATNameLocationBean zaldadorMessageATNameLocationBean;

    /** Wraps the message and lets the subclass read its content. */
    public void setCommonAttribute(V2TIMMessage message) {
        this.v2TIMMessage = message;
        this.messageRepliesBean = MessageRepliesBean.fromCloudData(message.getCloudCustomData());
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getMsgType() {
        return v2TIMMessage == null ? V2TIMMessage.V2TIM_ELEM_TYPE_NONE : v2TIMMessage.getElemType();
    }

    public String getId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    public boolean isGroup() {
        return getGroupId() != null;
    }

    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    public long getMsgSeq() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getSeq();
    }

    /** Seconds since the epoch. */
    public long getMessageTime() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp();
    }

    public int getStatus() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getStatus();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public MessageRepliesBean getMessageRepliesBean() {
        return messageRepliesBean;
    }

    public void setMessageRepliesBean(MessageRepliesBean messageRepliesBean) {
        this.messageRepliesBean = messageRepliesBean;
    }

    public ZaldadorMessageATNameLocationBean getZaldadorMessageATNameLocationBean() {
        return zaldadorMessageATNameLocationBean;
    }

    public void setZaldadorMessageATNameLocationBean(ZaldadorMessageATNameLocationBean bean) {
        this.zaldadorMessageATNameLocationBean = bean;
    }
}

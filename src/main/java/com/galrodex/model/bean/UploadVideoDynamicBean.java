/*
 * A plain, mutable Serializable holder for a video dynamic's publish data. Each field starts null
 * and has a matching getter and setter, so a caller can fill it step by step and then pass the
 * whole object on, for example as an Intent extra.
 */
package com.galrodex.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A video dynamic waiting to be uploaded and published in the background. formatImageName keys
 * the upload row; tempFormatImageName names the row a retry replaces.
 */
public class UploadVideoDynamicBean implements Serializable {
    private String activity_id;
    private String serverId;
    private String channelId;
    private String titleStr;
    private String contentStr;
    private String contentLink;
    /**
     * Topic ids travel as one String, not as a list. This class neither splits nor joins them.
     */
    private String topicIds;
    private String atUserIds;
    private String location;
    /**
     * Boxed Integer rather than int, so an unset value stays null instead of 0. Unboxing it
     * without a null check throws NullPointerException.
     */
    private Integer publishChannelType;
    private Integer activityDisplay;
    private String formatImageName;
    private String tempFormatImageName;
    /**
     * ArrayList is itself Serializable, so the list is written out with the bean as long as its
     * elements serialize too.
     */
    private ArrayList<UploadImgBean> mUploadImgBeanList;

    public String getActivity_id() { return activity_id; }
    public void setActivity_id(String activity_id) { this.activity_id = activity_id; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getTitleStr() { return titleStr; }
    public void setTitleStr(String titleStr) { this.titleStr = titleStr; }
    public String getContentStr() { return contentStr; }
    public void setContentStr(String contentStr) { this.contentStr = contentStr; }
    public String getContentLink() { return contentLink; }
    public void setContentLink(String contentLink) { this.contentLink = contentLink; }
    public String getTopicIds() { return topicIds; }
    public void setTopicIds(String topicIds) { this.topicIds = topicIds; }
    public String getAtUserIds() { return atUserIds; }
    public void setAtUserIds(String atUserIds) { this.atUserIds = atUserIds; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public Integer getPublishChannelType() { return publishChannelType; }
    public void setPublishChannelType(Integer publishChannelType) { this.publishChannelType = publishChannelType; }
    public Integer getActivityDisplay() { return activityDisplay; }
    public void setActivityDisplay(Integer activityDisplay) { this.activityDisplay = activityDisplay; }
    public String getFormatImageName() { return formatImageName; }
    public void setFormatImageName(String formatImageName) { this.formatImageName = formatImageName; }
    public String getTempFormatImageName() { return tempFormatImageName; }
    public void setTempFormatImageName(String tempFormatImageName) { this.tempFormatImageName = tempFormatImageName; }
    /**
     * Returns the stored list itself, not a copy, and the setter keeps the caller's reference.
     * Changes made to it on either side show up in this bean.
     */
    public ArrayList<UploadImgBean> getMUploadImgBeanList() { return mUploadImgBeanList; }
    public void setMUploadImgBeanList(ArrayList<UploadImgBean> mUploadImgBeanList) { this.mUploadImgBeanList = mUploadImgBeanList; }
}

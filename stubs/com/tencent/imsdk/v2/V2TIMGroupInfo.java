// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group's id, name, avatar and notice.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final String groupID;
    private String groupName;
    private String faceUrl;
    private String notification;

    V2TIMGroupInfo(String groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    /**
     * This counts the group's members in the store at the moment of the call, whereas the IM SDK
     * returns the count that came with the fetched group profile.
     */
    public int getMemberCount() {
        java.util.Map<String, V2TIMGroupMemberFullInfo> map = V2TIMStore.members.get(groupID);
        return map == null ? 0 : map.size();
    }
}

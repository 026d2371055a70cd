// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a user's nickname and avatar, set through
// V2TIMManager.setSelfInfo and stamped on the messages that user sends.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickName;
    private String faceUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}

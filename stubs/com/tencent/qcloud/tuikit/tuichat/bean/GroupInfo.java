// Stand-in for TUIKit's tuichat GroupInfo: the ChatInfo of a group chat, with the user's name
// card in that group (server nickname), shown as the sender name of the user's messages.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

public class GroupInfo extends ChatInfo {
    private String serverNickName;

    public GroupInfo() {
        setType(V2TIMConversation.V2TIM_GROUP);
    }

    public String getServerNickName() {
        return serverNickName;
    }

    public void setServerNickName(String serverNickName) {
        this.serverNickName = serverNickName;
    }
}

// Stand-in for the app's customisation of TUIKit (not served): what a group chat needs to know
// to welcome a user into a channel (channel and server, the user's standing there).
package com.tencent.qcloud.tuikit.timcommon.bean.dod;

import java.io.Serializable;

public class GroupWelcomBean implements Serializable {
    public String channelID;
    public String channelName;
    public String serverID;
    public Boolean isServerOwner;
    public Boolean isMaster;
    public Integer viewMode;
}

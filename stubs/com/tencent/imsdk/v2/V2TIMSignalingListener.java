// Stand-in for the Tencent IM SDK's V2TIMSignalingListener: told of invitations sent through
// V2TIMSignalingManager to the user logged in now.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSignalingListener {
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID,
                                       List<String> inviteeList, String data) {
    }
}

// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: told of each message the store
// delivers to the user logged in now.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}

// Stand-in for the Tencent IM SDK's V2TIMSDKListener: what IM tells the app about its login (kicked
// offline by another login, a login sig that has expired). Only the members the app overrides.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}

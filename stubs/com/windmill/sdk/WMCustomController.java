// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: what the app lets the SDK read.
package com.windmill.sdk;

public abstract class WMCustomController {
    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}

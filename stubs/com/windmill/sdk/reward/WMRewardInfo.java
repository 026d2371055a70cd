// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: the reward granted for a watched ad.
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}

// Stand-in for the Sigmob SDK's reward result (com.sigmob.windad.rewardVideo.WindRewardInfo).
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    private final boolean isReward;

    public WindRewardInfo(boolean isReward) {
        this.isReward = isReward;
    }

    public boolean isReward() { return isReward; }
}

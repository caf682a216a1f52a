// Stand-in for the novel SDK's custom reward-ad result (com.bytedance.sdk.nov.api.NovRewardAdResult).
package com.bytedance.sdk.nov.api;

public class NovRewardAdResult {
    public final boolean isRewardValid;

    public NovRewardAdResult(boolean isRewardValid) {
        this.isRewardValid = isRewardValid;
    }
}

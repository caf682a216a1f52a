// Stand-in for the WindMill SDK's reward result (com.windmill.sdk.reward.WMRewardInfo).
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final boolean isReward;
    private final String transId;
    private final String userId;

    public WMRewardInfo(boolean isReward, String transId, String userId) {
        this.isReward = isReward;
        this.transId = transId;
        this.userId = userId;
    }

    public boolean isReward() { return isReward; }

    public String getTrans_id() { return transId; }

    public String getThird_trans_id() { return null; }

    public String getUser_id() { return userId; }
}

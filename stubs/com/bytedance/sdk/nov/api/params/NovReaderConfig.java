// Stand-in for the novel SDK's reader config (com.bytedance.sdk.nov.api.params.NovReaderConfig):
// a Java bean, so Kotlin callers use both property syntax and setUnlockListener(...).
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {
    private NovRewardAdMode rewardAdMode;
    private String rewardCodeId;
    private Integer defaultTextSize;
    private INovUnlockListener unlockListener;
    private INovReaderListener readerListener;

    public NovRewardAdMode getRewardAdMode() { return rewardAdMode; }

    public void setRewardAdMode(NovRewardAdMode mode) { this.rewardAdMode = mode; }

    public String getRewardCodeId() { return rewardCodeId; }

    public void setRewardCodeId(String codeId) { this.rewardCodeId = codeId; }

    public Integer getDefaultTextSize() { return defaultTextSize; }

    public void setDefaultTextSize(Integer size) { this.defaultTextSize = size; }

    public INovUnlockListener getUnlockListener() { return unlockListener; }

    public void setUnlockListener(INovUnlockListener listener) { this.unlockListener = listener; }

    public INovReaderListener getReaderListener() { return readerListener; }

    public void setReaderListener(INovReaderListener listener) { this.readerListener = listener; }

    public enum NovRewardAdMode {
        MODE_CUSTOM
    }
}

// Stand-in for the drama SDK's episode status model (com.bytedance.sdk.djx.model.DJXEpisodeStatus).
package com.bytedance.sdk.djx.model;

public class DJXEpisodeStatus {
    public int index;
    public boolean isLocked;

    public DJXEpisodeStatus(int index, boolean isLocked) {
        this.index = index;
        this.isLocked = isLocked;
    }
}

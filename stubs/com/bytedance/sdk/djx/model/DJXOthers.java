// Stand-in for the drama SDK's extra-result model (com.bytedance.sdk.djx.model.DJXOthers): paging facts of an answer.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public int total;
    public boolean hasMore;

    public DJXOthers() {
    }

    public DJXOthers(int total, boolean hasMore) {
        this.total = total;
        this.hasMore = hasMore;
    }
}

// Stand-in for the novel SDK's page model (com.bytedance.sdk.nov.api.model.NovPage).
package com.bytedance.sdk.nov.api.model;

public class NovPage {
    public int chapterIndex;
    public int pageIndex;

    public NovPage(int chapterIndex, int pageIndex) {
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
    }

    @Override
    public String toString() {
        return "NovPage{chapter=" + chapterIndex + ", page=" + pageIndex + "}";
    }
}

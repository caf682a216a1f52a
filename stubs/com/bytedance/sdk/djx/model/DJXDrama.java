// Stand-in for the drama SDK's drama model (com.bytedance.sdk.djx.model.DJXDrama): the fields the project reads.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    /** Current (last watched) episode, 1-based. */
    public int index = 1;
    public int total;
    public int freeSet;
    /** 0 = finished, 1 = still updating. */
    public int status;
    public int favoriteCount;
    public int levelLabel;
    public boolean isPotential;
    public long createTime;
    public long actionTime;

    public DJXDrama copy() {
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.type = type;
        d.desc = desc;
        d.scriptName = scriptName;
        d.scriptAuthor = scriptAuthor;
        d.index = index;
        d.total = total;
        d.freeSet = freeSet;
        d.status = status;
        d.favoriteCount = favoriteCount;
        d.levelLabel = levelLabel;
        d.isPotential = isPotential;
        d.createTime = createTime;
        d.actionTime = actionTime;
        return d;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + "}";
    }
}

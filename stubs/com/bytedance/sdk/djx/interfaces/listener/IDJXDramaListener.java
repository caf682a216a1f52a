// Stand-in for the drama SDK's detail-player listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener).
// Maps carry "drama_id", "title", "index", "total", "type", "desc", "cover_image", "video_duration" (ms).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXDramaUnlockHelper;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDurationChange(long current) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    /** The player's own decision: an episode past the free ones that was not unlocked is blocked. */
    public boolean isNeedBlock(DJXDrama drama, int index, Map<String, Object> map) {
        return drama != null && index > drama.freeSet && !DJXDramaUnlockHelper.isUnlocked(drama.id, index);
    }
}

// Stand-in for the drama SDK's unlock helper (com.bytedance.sdk.djx.DJXDramaUnlockHelper), which the
// project finds by reflection: notifyUnlockSuccess(long, int) unlocks the next episodes of a drama
// and lets a player waiting on that drama go on.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.standin.StandInDramaWidgets;

import java.util.HashMap;
import java.util.Map;

public final class DJXDramaUnlockHelper {
    /** dramaId -> last unlocked episode (inclusive). */
    private static final Map<Long, Integer> unlockedUpTo = new HashMap<>();
    /** dramaId -> first locked episode a player is waiting on. */
    private static final Map<Long, Integer> pending = new HashMap<>();

    private DJXDramaUnlockHelper() {
    }

    public static synchronized void notifyUnlockSuccess(long dramaId, int unlockCount) {
        int from = pending.containsKey(dramaId) ? pending.get(dramaId) : (unlockedUpTo.containsKey(dramaId) ? unlockedUpTo.get(dramaId) + 1 : 1);
        int upTo = from + Math.max(1, unlockCount) - 1;
        Integer old = unlockedUpTo.get(dramaId);
        unlockedUpTo.put(dramaId, old == null ? upTo : Math.max(old, upTo));
        pending.remove(dramaId);
        StandInDramaWidgets.INSTANCE.onUnlocked(dramaId);
    }

    public static synchronized boolean isUnlocked(long dramaId, int index) {
        Integer upTo = unlockedUpTo.get(dramaId);
        return upTo != null && index <= upTo;
    }

    public static synchronized void markPending(long dramaId, int index) {
        pending.put(dramaId, index);
    }

    public static synchronized void reset() {
        unlockedUpTo.clear();
        pending.clear();
    }
}

// Stand-in for the novel SDK's reader listener (com.bytedance.sdk.nov.api.iface.INovReaderListener).
// Maps carry "story_id", "title", "index" (chapter) and "total". On leaving the reader, onExit fires.
package com.bytedance.sdk.nov.api.iface;

import android.app.Activity;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.Map;

import kotlin.Pair;

public interface INovReaderListener {
    default void onEnter(Map<String, Object> map) {
    }

    default void onExit(Map<String, Object> map) {
    }

    default void onPageSelected(Map<String, Object> map) {
    }

    default Pair<Boolean, String> onChapterSelected(Map<String, Object> map) {
        return null;
    }

    default void onBookEnd(Map<String, Object> map) {
    }

    default boolean isDelegateBackPressed() {
        return false;
    }

    default void onBackPressed(Activity activity, NovStory storyInfo, INovBackCallback callback) {
    }

    interface INovBackCallback {
        void onBack();
    }
}

// Shared part of the content SDK stand-ins (not an SDK class): the widget factory behind
// NovSdk.factory(). The story home is a fragment listing the catalog's stories; openReader shows a
// full-screen dialog over the app's top activity with the story's title, chapter and text, puts the
// story into the reading history, and fires onEnter and onPageSelected; closing it fires onExit. Maps
// carry "story_id", "title", "index" and "total". A chapter past the story's free ones (freeChapters in
// the catalog) is locked until unlocked once: the unlock listener gets onUnlockStart, then, in custom
// mode, onShowCustomAd; a verified reward shows the chapter and ends with onUnlockEnd(true), anything
// else leaves it locked and ends with onUnlockEnd(false).
package com.bytedance.sdk.standin

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.nov.api.INovWidget
import com.bytedance.sdk.nov.api.INovWidgetFactory
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams

object StandInNovelWidgets : INovWidgetFactory {
    /** The reader dialog now open, if any. */
    @Volatile
    var openReader: Dialog? = null
        private set

    /** storyId -> the chapters unlocked by a reward. */
    private val unlocked = mutableMapOf<Int, MutableSet<Int>>()

    override fun createStoryHome(params: NovWidgetHomeParams): INovWidget {
        val fragment = StandInContentFragment().apply {
            label = "短故事\n" + StandInCatalog.stories.joinToString("\n") { "《${it.title}》 ${it.author}" }
        }
        return object : INovWidget {
            override fun getFragment(): Fragment = fragment
            override fun destroy() = Unit
        }
    }

    override fun openReader(params: NovWidgetReaderParams) {
        val activity = StandInActivities.top() ?: throw IllegalStateException("没有可显示阅读器的页面")
        val story: NovStory = params.story
        val listener = params.readerConfig?.readerListener
        val chapter = story.index.coerceAtLeast(1)
        val map: Map<String, Any> = mapOf(
            "story_id" to story.id,
            "title" to story.title,
            "index" to chapter,
            "total" to story.total,
        )
        StandInNovelService.recordOpened(story)
        val heading = "《${story.title}》\n第${chapter}章\n\n"
        val chapterText = heading + (story.content ?: story.desc)
        val locked = chapter > (StandInCatalog.freeChapters[story.id] ?: 0) &&
            unlocked[story.id]?.contains(chapter) != true
        val text = TextView(activity).apply {
            text = if (locked) heading + LOCKED else chapterText
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            params.readerConfig?.defaultTextSize?.let { textSize = it.toFloat() }
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(text)
        dialog.setOnDismissListener {
            if (openReader === dialog) openReader = null
            listener?.onExit(map)
        }
        openReader = dialog
        dialog.show()
        listener?.onEnter(map)
        if (!locked) {
            listener?.onPageSelected(map)
            return
        }
        val config = params.readerConfig
        val unlockListener = config?.unlockListener ?: return
        val page = NovPage()
        unlockListener.onUnlockStart(story, page)
        if (config.rewardAdMode != NovReaderConfig.NovRewardAdMode.MODE_CUSTOM) {
            unlockListener.onUnlockEnd(false, null, story, page)
            return
        }
        unlockListener.onShowCustomAd(object : INovUnlockListener.CustomAdCallback {
            override fun onShow(extra: String) = Unit

            override fun onRewardVerify(result: NovRewardAdResult) {
                // Without a verified reward the reader keeps saying the chapter is locked.
                if (result.isRewardValid) {
                    unlocked.getOrPut(story.id) { mutableSetOf() } += chapter
                    text.text = chapterText
                    listener?.onPageSelected(map)
                }
                unlockListener.onUnlockEnd(result.isRewardValid, null, story, page)
            }
        })
    }

    private const val LOCKED = "本章需观看广告解锁"
}

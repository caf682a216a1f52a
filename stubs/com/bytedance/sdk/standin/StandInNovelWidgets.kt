// Shared part of the content SDK stand-ins (not an SDK class): the widget factory behind
// NovSdk.factory(). The story home is a fragment listing the catalog's stories; openReader shows a
// full-screen dialog over the app's top activity with the story's title, chapter and text, puts the
// story into the reading history, and fires onEnter and onPageSelected; closing it fires onExit. Maps
// carry "story_id", "title", "index" and "total".
package com.bytedance.sdk.standin

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.nov.api.INovWidget
import com.bytedance.sdk.nov.api.INovWidgetFactory
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams

object StandInNovelWidgets : INovWidgetFactory {
    /** The reader dialog now open, if any. */
    @Volatile
    var openReader: Dialog? = null
        private set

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
        val text = TextView(activity).apply {
            text = "《${story.title}》\n第${chapter}章\n\n${story.content ?: story.desc}"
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
        listener?.onPageSelected(map)
    }
}

/*
 * Builds a scrollable screen with a status line and four labelled frame containers, then fills
 * each container with a widget element from the DP SDK factory once the polled SDK state reports
 * video ready. onCreate lays out the views and starts polling, and the first ready state triggers
 * the four load calls once. Each loader hands a parameter builder and a shared callback wrapper to
 * the factory; on success the element is stored in its field and its view is attached to its
 * container. onDestroy removes the poller from innerPushContainer and destroys whichever elements
 * were stored.
 */
package bralatix.shequ.feature.pangle.presentation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.dp.DPArticleLevel
import com.bytedance.sdk.dp.DPComponentPosition
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetBannerParams
import com.bytedance.sdk.dp.DPWidgetBubbleParams
import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.DPWidgetTextChainParams
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidgetFactory

class PangleVideoWidgetActivity : AppCompatActivity() {

    private lateinit var statusView: TextView
    private lateinit var textChainContainer: FrameLayout
    private lateinit var bubbleContainer: FrameLayout
    private lateinit var bannerContainer: FrameLayout
    private lateinit var innerPushContainer: FrameLayout
    /**
     * Runnable returned by startStatePolling, kept so onDestroy can remove it from
     * innerPushContainer, the view it was started with.
     */
    private var poller: Runnable? = null
    /**
     * Guards the one-time load: once true, the polling lambda never calls the loaders again.
     */
    private var loaded = false
    /**
     * These element fields stay null until their load succeeds, and they are kept so onDestroy can
     * destroy them; the safe calls there skip any that never loaded.
     */
    private var textChainElement: IDPElement? = null
    private var bubbleElement: IDPElement? = null
    private var bannerElement: IDPElement? = null
    private var pushElement: IDPElement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNonSplashAdWindowStyle()

        // A ScrollView holds a single child, so every view goes into the vertical column added
        // below.
        val root = ScrollView(this).apply { setBackgroundColor(Color.WHITE) }
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(20))
        }

        column.addView(TextView(this).apply {
            text = "穿山甲短视频组件"
            applyTitleStyle()
        })
        column.addView(TextView(this).apply {
            applyBodyStyle()
            setPadding(0, dp(10), 0, dp(14))
        }.also { statusView = it })

        textChainContainer = createWidgetContainer()
        bubbleContainer = createWidgetContainer()
        bannerContainer = createWidgetContainer()
        innerPushContainer = createWidgetContainer()

        column.addView(labelView("文字链"))
        column.addView(textChainContainer)
        column.addView(spaceView())
        column.addView(labelView("气泡"))
        column.addView(bubbleContainer)
        column.addView(spaceView())
        column.addView(labelView("Banner"))
        column.addView(bannerContainer)
        column.addView(spaceView())
        column.addView(labelView("站内推"))
        column.addView(innerPushContainer)

        root.addView(column)
        setContentView(root)
        // Every tick updates the status text, but only the first tick with video.ready starts the
        // four loads. The lambda returns loaded, so it yields false until the SDK is ready and
        // true on that tick and every later one.
        poller = startStatePolling(innerPushContainer) { state ->
            statusView.text = "短视频 SDK: ${state.video.message}"
            if (!loaded && state.video.ready) {
                loaded = true
                loadTextChain()
                loadBubble()
                loadBanner()
                loadInnerPush()
            }
            loaded
        }
    }

    override fun onDestroy() {
        // The poller was started with innerPushContainer, so removeCallbacks has to be called on
        // that same view.
        poller?.let(innerPushContainer::removeCallbacks)
        textChainElement?.destroy()
        bubbleElement?.destroy()
        bannerElement?.destroy()
        pushElement?.destroy()
        super.onDestroy()
    }

    private fun loadTextChain() {
        DPSdk.factory().loadTextChain(
            DPWidgetTextChainParams.obtain()
                .articleLevel(DPArticleLevel.LEVEL_2)
                .componentPosition(DPComponentPosition.TAB2)
                .animationDuration(3000)
                .backgroundColor(0xFFF8F8F8.toInt())
                .iconHeight(16)
                .iconWidth(16)
                .showDuration(3000)
                .showIcon(true)
                .showWatch(true)
                .titleTextColor(0xFF222222.toInt())
                .titleTextSize(14f)
                .watchTextColor(0xFF222222.toInt())
                .watchTextSize(14f),
            callback { element ->
                textChainElement = element
                attachElement(textChainContainer, element, reportShow = true)
            }
        )
    }

    private fun loadBubble() {
        DPSdk.factory().loadBubble(
            DPWidgetBubbleParams.obtain()
                .componentPosition(DPComponentPosition.HOME)
                .backgroundColor(0x99F5F5F5.toInt())
                .iconHeight(16)
                .iconWidth(16)
                .showIcon(true)
                .radius(floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f))
                .titleTextColor(0xFF222222.toInt())
                .titleTextSize(14f),
            callback { element ->
                bubbleElement = element
                attachElement(bubbleContainer, element, reportShow = true)
            }
        )
    }

    private fun loadBanner() {
        DPSdk.factory().loadBanner(
            DPWidgetBannerParams.obtain()
                .componentPosition(DPComponentPosition.ME)
                .showUp(true)
                .titleTextColor(0xFFFFFFFF.toInt())
                .titleTextSize(14f)
                .upTextColor(0x80FFFFFF.toInt())
                .upTextSize(14f)
                .titleGravity(2)
                .titleLeftMargin(12)
                .titleRightMargin(12),
            callback { element ->
                bannerElement = element
                attachElement(bannerContainer, element, reportShow = true)
            }
        )
    }

    private fun loadInnerPush() {
        DPSdk.factory().loadInnerPush(
            DPWidgetInnerPushParams.obtain()
                .articleLevel(DPArticleLevel.LEVEL_3)
                .componentPosition(DPComponentPosition.ME)
                .backgroundColor(0xFFF5F5F5.toInt())
                .backgroundRadius(floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f))
                .imageRadius(floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f))
                .titleTextColor(0xFF222222.toInt())
                .titleTextSize(16f)
                .showWatch(true)
                .watchTextColor(0xFF222222.toInt())
                .watchTextSize(12f)
                .showDuration(5000),
            callback { element ->
                pushElement = element
                // Attaches without reporting, so the show report goes out only after
                // showInnerPush. Unlike the other three loaders, showInnerPush and reportShow
                // still run when element.view is null and nothing was attached.
                attachElement(innerPushContainer, element, reportShow = false)
                element.showInnerPush()
                element.reportShow()
            }
        )
    }

    /**
     * Wraps a success handler in the factory callback that all four loaders share. Errors are only
     * logged, so a failed widget leaves its container empty at its minimum height.
     */
    private fun callback(onElement: (IDPElement) -> Unit): IDPWidgetFactory.Callback =
        object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String?) {
                Log.e("PangleActivities", "Widget load failed: $code, $msg")
            }

            override fun onSuccess(element: IDPElement?) {
                // A load can finish after the activity has been destroyed. In that case the
                // element is destroyed at once instead of being stored, because onDestroy has
                // already run and would never free it. A null element is ignored.
                element?.let { if (isDestroyed) it.destroy() else onElement(it) }
            }
        }

    private fun attachElement(container: FrameLayout, element: IDPElement, reportShow: Boolean) {
        // If the element has no view, nothing is attached and no show is reported. removeAllViews
        // keeps each container to one child if an element is attached again.
        element.view?.let {
            container.removeAllViews()
            container.addView(it)
            if (reportShow) {
                element.reportShow()
            }
        }
    }

    /**
     * The minimum height keeps an empty container visible at 120 dp while it loads or after a
     * failure. Width fills the column and height wraps the content.
     */
    private fun createWidgetContainer(): FrameLayout = FrameLayout(this).apply {
        minimumHeight = dp(120)
        setBackgroundColor(Color.parseColor("#F8FAFC"))
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun labelView(text: String): TextView = TextView(this).apply {
        this.text = text
        applyBodyStyle()
    }

    /**
     * Gives a fixed 12 dp vertical gap between widget sections.
     */
    private fun spaceView(): View = View(this).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(12)
        )
    }
}

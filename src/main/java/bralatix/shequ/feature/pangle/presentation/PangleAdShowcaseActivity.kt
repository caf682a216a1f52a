/*
 * Shows a demo page with a reward video button and two card slots for a banner and a feed ad, all
 * inside a vertical scroll. onCreate builds the views, then polls the SDK state on feedContainer
 * to update the status line and, on the first poll where ads are ready, starts both loads. The
 * loaded flag is both the one-shot guard and the poll's stop signal. onDestroy cancels the poll
 * through the same anchor view.
 */
package bralatix.shequ.feature.pangle.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import bralatix.shequ.core.pangle.PangleAdLoader
import bralatix.shequ.core.pangle.PangleSdkManager

class PangleAdShowcaseActivity : AppCompatActivity() {
    private lateinit var statusView: TextView
    private lateinit var feedContainer: FrameLayout
    private lateinit var bannerContainer: FrameLayout
    /**
     * Set once ads become ready and never reset, so the banner and feed loads never repeat.
     */
    private var loaded = false
    /**
     * Kept so onDestroy can remove the pending poll from feedContainer.
     */
    private var poller: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNonSplashAdWindowStyle()
        val scroll = ScrollView(this).apply {
            setBackgroundColor(Color.WHITE)
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(20))
        }
        val title = TextView(this).apply {
            text = "穿山甲基础广告"
            applyTitleStyle()
        }
        statusView = TextView(this).apply {
            applyBodyStyle()
            setPadding(0, dp(10), 0, dp(14))
        }
        val rewardButton = Button(this).apply {
            text = "播放激励视频"
            setOnClickListener {
                // The callback hops to the UI thread before touching views, since the thread it
                // arrives on is not fixed here.
                PangleSdkManager.showRewardVideo(this@PangleAdShowcaseActivity) { granted, msg ->
                    runOnUiThread {
                        // Shows the current ads SDK message with the callback's message on a
                        // second line.
                        statusView.text = "广告 SDK: ${PangleSdkManager.currentState().ads.message}\n$msg"
                        Toast.makeText(this@PangleAdShowcaseActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        bannerContainer = createCardContainer("Banner")
        feedContainer = createCardContainer("Feed")
        root.addView(title)
        root.addView(statusView)
        root.addView(rewardButton)
        root.addView(spaceView())
        root.addView(labelView("Banner 模板广告"))
        root.addView(bannerContainer)
        root.addView(spaceView())
        root.addView(labelView("Feed 信息流广告"))
        root.addView(feedContainer)
        scroll.addView(root)
        setContentView(scroll)
        // Loads the banner and feed ads once, as soon as the ads SDK reports ready.
        poller = startStatePolling(feedContainer) { state ->
            statusView.text = "广告 SDK: ${state.ads.message}"
            if (!loaded && state.ads.ready) {
                loaded = true
                PangleAdLoader.loadBanner(this, bannerContainer)
                PangleAdLoader.loadFeed(this, feedContainer)
            }
            // Returning the flag keeps polling every 600 ms until the loads start, then ends it on
            // that same pass.
            loaded
        }
    }

    override fun onDestroy() {
        // Must use feedContainer, the view the poller was posted on; removing from another view
        // would leave the queued runnable in place.
        poller?.let(feedContainer::removeCallbacks)
        super.onDestroy()
    }

    private fun createCardContainer(label: String): FrameLayout {
        return FrameLayout(this).apply {
            id = View.generateViewId()
            // The minimum height reserves space for the ad before any content loads, and the label
            // becomes the content description.
            minimumHeight = dp(140)
            setBackgroundColor(Color.parseColor("#F8FAFC"))
            contentDescription = label
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private fun labelView(text: String): TextView {
        return TextView(this).apply {
            this.text = text
            applyBodyStyle()
        }
    }

    private fun spaceView(): android.view.View {
        return android.view.View(this).apply {
            // A fixed 12 dp gap between the page's sections.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(12),
            )
        }
    }
}

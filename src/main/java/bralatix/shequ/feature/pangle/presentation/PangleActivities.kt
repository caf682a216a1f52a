/*
 * Shared view helpers for the Pangle screens: a dp converter, two text styles, a window fit
 * setting, a page builder and a state poller. createHostViews replaces the activity's content with
 * a titled vertical page and hands back its status line and fill-the-rest container for callers to
 * write into. startStatePolling feeds the current SDK state to a callback on a view's message
 * queue.
 */
package bralatix.shequ.feature.pangle.presentation

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.PangleSdkState

private const val pangleLogTag = "PangleActivities"

/**
 * Truncates rather than rounds: at density 2.75, dp(10) is 27.5 and becomes 27.
 */
internal fun android.content.Context.dp(value: Int): Int {
    return (value * resources.displayMetrics.density).toInt()
}

internal fun android.widget.TextView.applyBodyStyle() {
    setTextColor(Color.parseColor("#1F2937"))
    textSize = 14f
}

internal fun android.widget.TextView.applyTitleStyle() {
    setTextColor(Color.parseColor("#111827"))
    textSize = 20f
}

internal fun androidx.appcompat.app.AppCompatActivity.applyNonSplashAdWindowStyle() {
    // Keeps content laid out inside the system bars rather than drawing edge to edge.
    WindowCompat.setDecorFitsSystemWindows(window, true)
}

internal fun androidx.appcompat.app.AppCompatActivity.createHostViews(title: String): HostViews {
    val textStatus = android.widget.TextView(this)
    textStatus.applyBodyStyle()
    textStatus.setPadding(0, dp(10), 0, dp(14))
    val titleView = android.widget.TextView(this).apply {
        text = title
        applyTitleStyle()
    }
    val container = android.widget.FrameLayout(this).apply {
        // A generated id lets fragment transactions target this container by id.
        id = android.view.View.generateViewId()
        // Zero height with weight 1 makes the container take all the height left after the title
        // and status lines.
        layoutParams = android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
            1f,
        )
        setBackgroundColor(Color.parseColor("#F8FAFC"))
    }
    setContentView(
        android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(dp(20), dp(20), dp(20), dp(20))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            addView(titleView)
            addView(textStatus)
            addView(container)
        },
    )
    return HostViews(statusView = textStatus, container = container)
}

// Re-checks the SDK state every 600 ms on the anchor view until onState returns true.
internal fun startStatePolling(
    anchor: android.view.View,
    onState: (PangleSdkState) -> Boolean,
): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            // Runs on the anchor's UI thread; returning true only stops rescheduling, and a caller
            // can also cancel by passing the returned runnable to removeCallbacks on the same
            // anchor.
            val stop = onState(PangleSdkManager.currentState())
            if (!stop) {
                anchor.postDelayed(this, 600)
            }
        }
    }
    anchor.post(runnable)
    return runnable
}

internal data class HostViews(
    val statusView: TextView,
    val container: FrameLayout
)

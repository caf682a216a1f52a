/*
 * Hosts the SDK's drama detail widget for one drama, starting at a given episode, once the drama
 * SDK reports ready. createIntent writes the two extras that buildContent reads back; a bad id or
 * a widget with no fragment ends in a status message instead of content. The widget is kept so
 * back presses can be routed to it and it can be destroyed with the activity.
 */
package bralatix.shequ.feature.pangle.presentation

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import bralatix.shequ.core.pangle.PangleSdkState
import kotlin.ranges.coerceAtLeast

class PangleDramaDetailActivity : PangleStateHostActivity() {
    override fun pageTitle(): String = "穿山甲短剧详情"
    private var widget: IDJXWidget? = null
    private var lastBackTime = -1L

    override fun isReady(state: PangleSdkState): Boolean = state.drama.ready

    override fun statusMessage(state: PangleSdkState): String = state.drama.message

    override fun buildContent() {
        val dramaId = intent.getLongExtra(EXTRA_DRAMA_ID, -1L)
        // A missing extra reads as -1, so zero, negative or absent ids all stop here.
        if (dramaId <= 0L) {
            statusView.text = "短剧详情参数异常"
            return
        }
        // Episode numbers start at 1: a missing extra gives 1, and 0 or -3 become 1.
        val startIndex = intent.getIntExtra(EXTRA_START_EPISODE, 1).coerceAtLeast(1)
        val config = buildDramaDetailConfig(this, "PangleActivities")
        widget = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(dramaId, startIndex, config),
        )
        val fragment = widget?.getFragment()
        if (fragment == null) {
            statusView.text = "短剧详情组件创建失败"
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        widget?.destroy()
        super.onDestroy()
    }

    // A back press more than 3 s after the last one refreshes the widget instead of leaving.
    override fun onBackPressed() {
        val sdkWidget = widget
        // While the widget cannot handle back, the press is swallowed entirely.
        if (sdkWidget != null && !sdkWidget.canBackPress()) return
        val now = SystemClock.elapsedRealtime()
        // With lastBackTime at -1 the first press normally refreshes; with a refresh at 10000 ms,
        // a press at 11500 gives 1500, not over 3000, so the activity goes back.
        if (sdkWidget != null && now - lastBackTime > 3000) {
            lastBackTime = now
            sdkWidget.backRefresh()
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_DRAMA_ID = "extra_drama_id"
        private const val EXTRA_START_EPISODE = "extra_start_episode"

        fun createIntent(
            context: android.content.Context,
            dramaId: Long,
            startEpisode: Int,
        ): Intent {
            return Intent(context, PangleDramaDetailActivity::class.java).apply {
                putExtra(EXTRA_DRAMA_ID, dramaId)
                putExtra(EXTRA_START_EPISODE, startEpisode)
            }
        }
    }
}

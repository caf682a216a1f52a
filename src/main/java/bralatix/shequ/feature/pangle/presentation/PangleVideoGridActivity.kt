/*
 * Hosts the short-video Grid widget once the video part of the SDK is ready. Its fragment is
 * placed in the container, or a failure text is shown if creation fails. Back refreshes the grid,
 * and a second press within 3 seconds leaves. This works like the Draw screen but has no
 * canBackPress check. onDestroy releases the widget.
 */
package bralatix.shequ.feature.pangle.presentation

import android.os.SystemClock
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.IDPWidget
import bralatix.shequ.core.pangle.PangleSdkState

class PangleVideoGridActivity : PangleStateHostActivity() {
    private var widget: IDPWidget? = null
    /**
     * Starting at -1 means the first press always lands outside the window and refreshes.
     */
    private var lastBackTime: Long = -1L

    override fun pageTitle(): String = "穿山甲短视频 Grid"

    override fun isReady(state: PangleSdkState): Boolean = state.video.ready

    override fun statusMessage(state: PangleSdkState): String = state.video.message

    override fun buildContent() {
        widget = DPSdk.factory().createGrid(
            DPWidgetGridParams.obtain()
                .cardStyle(2)
        )
        val fragment = widget?.fragment
        if (fragment == null) {
            statusView.text = "视频 Grid 组件创建失败"
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val grid = widget
        // Before the grid exists, back uses the default behaviour.
        if (grid == null) {
            super.onBackPressed()
            return
        }
        val now = SystemClock.elapsedRealtime()
        // Example: presses at 5000 ms and 9000 ms both refresh, because the gap is 4000, which is
        // over 3000. A press at 9500 then leaves.
        if (now - lastBackTime > 3000L) {
            lastBackTime = now
            grid.backRefresh()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        widget?.destroy()
        super.onDestroy()
    }
}

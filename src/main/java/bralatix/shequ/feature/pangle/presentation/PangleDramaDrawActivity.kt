/*
 * Hosts the drama SDK's draw feed widget once the drama SDK is ready, placing its fragment in the
 * host container or showing a status message when none is produced. The widget is kept for back
 * press routing and destroyed with the activity.
 */
package bralatix.shequ.feature.pangle.presentation

import android.os.SystemClock
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import bralatix.shequ.core.pangle.PangleSdkState

class PangleDramaDrawActivity : PangleStateHostActivity() {
    override fun pageTitle(): String = "穿山甲短剧混排流"
    private var widget: IDJXWidget? = null
    private var lastBackTime = -1L

    override fun isReady(state: PangleSdkState): Boolean = state.drama.ready

    override fun statusMessage(state: PangleSdkState): String = state.drama.message

    override fun buildContent() {
        val config = buildDramaDetailConfig(this, "PangleActivities")
        // The feed options are passed to the SDK as they are, together with the shared detail
        // config.
        widget = DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideChannelName(true)
                .hideClose(false, null)
                .detailConfig(config),
        )
        val fragment = widget?.getFragment()
        if (fragment == null) {
            statusView.text = "短剧混排组件创建失败"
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
        if (sdkWidget != null && !sdkWidget.canBackPress()) return
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the last refresh, since only a refresh updates lastBackTime; a
        // press within 3 s of it leaves.
        if (sdkWidget != null && now - lastBackTime > 3000) {
            lastBackTime = now
            sdkWidget.backRefresh()
            return
        }
        super.onBackPressed()
    }
}

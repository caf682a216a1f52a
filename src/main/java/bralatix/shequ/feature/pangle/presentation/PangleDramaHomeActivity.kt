/*
 * Hosts the drama SDK's home widget, with its own back button hidden, in the host container once
 * the drama SDK is ready. Unlike the detail and draw screens, this class does not route back
 * presses to the widget.
 */
package bralatix.shequ.feature.pangle.presentation

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import bralatix.shequ.core.pangle.PangleSdkState

class PangleDramaHomeActivity : PangleStateHostActivity() {
    override fun pageTitle(): String = "穿山甲短剧剧场首页"
    private var widget: IDJXWidget? = null

    override fun isReady(state: PangleSdkState): Boolean = state.drama.ready

    override fun statusMessage(state: PangleSdkState): String = state.drama.message

    override fun buildContent() {
        val config = buildDramaDetailConfig(this, "PangleActivities")
        widget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(config).showBackBtn(false),
        )
        val fragment = widget?.getFragment()
        if (fragment == null) {
            statusView.text = "短剧首页组件创建失败"
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Destroys the widget before the activity goes down; widget is null if content was never
     * built.
     */
    override fun onDestroy() {
        widget?.destroy()
        super.onDestroy()
    }
}

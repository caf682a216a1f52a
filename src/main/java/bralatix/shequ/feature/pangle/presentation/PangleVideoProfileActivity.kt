/*
 * Hosts the short-video user profile widget once the video part of the SDK is ready. It creates
 * the widget with the profile parameters, puts its fragment in the container or shows a failure
 * text, and destroys the widget in onDestroy.
 */
package bralatix.shequ.feature.pangle.presentation

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetParam
import com.bytedance.sdk.dp.DPWidgetUserProfileParam
import com.bytedance.sdk.dp.IDPWidget
import bralatix.shequ.core.pangle.PangleSdkState

class PangleVideoProfileActivity : PangleStateHostActivity() {
    private var widget: IDPWidget? = null

    override fun pageTitle(): String = "穿山甲短视频主页"

    override fun isReady(state: PangleSdkState): Boolean = state.video.ready

    override fun statusMessage(state: PangleSdkState): String = state.video.message

    override fun buildContent() {
        // The profile parameters are cast to DPWidgetParam so the general create call accepts
        // them.
        widget = DPSdk.factory().create(DPWidgetUserProfileParam.get() as DPWidgetParam)
        val fragment = widget?.fragment
        if (fragment == null) {
            statusView.text = "视频主页组件创建失败"
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // The widget is destroyed only if buildContent ran; a null widget is skipped.
        widget?.destroy()
        super.onDestroy()
    }
}

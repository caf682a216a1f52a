/*
 * Hosts the short-video Draw feed once the video part of the SDK is ready. buildContent creates
 * the widget and puts its fragment into the container, or shows a failure text. Back presses go to
 * the widget first. If the widget does not allow back, the press is swallowed. Otherwise the first
 * press refreshes the feed and a second press within 3 seconds leaves. onDestroy releases the
 * widget.
 */
package bralatix.shequ.feature.pangle.presentation

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import bralatix.shequ.core.pangle.PangleSdkState

class PangleVideoDrawActivity : PangleStateHostActivity() {
    private var widget: IDPWidget? = null
    /**
     * A start value of -1 makes the first press count as outside the 3-second window.
     */
    private var lastBackTime: Long = -1L

    override fun pageTitle(): String = "穿山甲短视频 Draw"

    override fun isReady(state: PangleSdkState): Boolean = state.video.ready

    override fun statusMessage(state: PangleSdkState): String = state.video.message

    override fun buildContent() {
        widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(3)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(false, null)
        )
        attachVideoFragment(widget?.fragment)
    }

    override fun onBackPressed() {
        val draw = widget
        // Before content is built, back behaves normally.
        if (draw == null) {
            super.onBackPressed()
            return
        }
        // When the widget refuses, the press is consumed and nothing happens.
        if (!draw.canBackPress()) return
        val now = SystemClock.elapsedRealtime()
        // Example: a press at 10000 ms gives 10001 > 3000, so the feed refreshes and the time is
        // saved. A press at 11500 gives 1500, so the activity goes back.
        if (now - lastBackTime > 3000L) {
            lastBackTime = now
            draw.backRefresh()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still valid.
        widget?.destroy()
        super.onDestroy()
    }

    private fun attachVideoFragment(fragment: Fragment?) {
        if (fragment == null) {
            statusView.text = "视频 Draw 组件创建失败"
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }
}

/*
 * Adapts the reader listener interface to a Compose host and forwards only the exit event. onExit
 * reads the close callback from a State at call time. A shared MutableState flag makes sure the
 * host is notified at most once. The other callbacks do nothing, onChapterSelected returns null,
 * and back presses are not delegated.
 */
package bralatix.shequ.feature.novel.reader.presentation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.model.NovStory

internal class ReaderConfigListener(
    private val onReaderClosedState: State<() -> Unit>,
    private val hasHandledExitDelegate: MutableState<Boolean>,
) : INovReaderListener {
    override fun onEnter(map: Map<String, Any>) {}

    override fun onPageSelected(map: Map<String, Any>) {}

    override fun onBookEnd(map: Map<String, Any>) {}

    override fun onChapterSelected(map: Map<String, Any>): Pair<Boolean, String>? = null

    override fun onExit(map: Map<String, Any>) {
        // Notify the host only once, even if the reader reports exit repeatedly.
        if (!hasHandledExitDelegate.value) {
            hasHandledExitDelegate.value = true
            // Reading value here, rather than at construction, calls whichever callback the host
            // holds at exit time.
            onReaderClosedState.value.invoke()
        }
    }

    private val delegateBackPressed = false

    /**
     * Always false, because delegateBackPressed is a constant.
     */
    override fun isDelegateBackPressed(): Boolean = delegateBackPressed

    override fun onBackPressed(
        activity: Activity,
        storyInfo: NovStory,
        callback: INovReaderListener.INovBackCallback,
    ) {
        // no-op
    }
}

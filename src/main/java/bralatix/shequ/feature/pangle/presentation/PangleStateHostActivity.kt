/*
 * Base screen that waits for the Pangle SDK before it builds its content. onCreate styles the
 * window, creates the title, status and container views, then starts polling with a callback. On
 * every tick the callback writes statusMessage into the status view. The first time isReady holds,
 * it calls buildContent once. onDestroy removes the poller from the container. Subclasses supply
 * the title, the readiness test, the message text and the content.
 */
package bralatix.shequ.feature.pangle.presentation

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bralatix.shequ.core.pangle.PangleSdkState

abstract class PangleStateHostActivity : AppCompatActivity() {
    protected lateinit var statusView: TextView

    protected lateinit var container: FrameLayout
    /**
     * Set before buildContent runs, so repeated ready ticks never build the content twice.
     */
    private var initialized: Boolean = false
    /**
     * Kept so onDestroy can remove the same Runnable that polling posted on the container.
     */
    private var poller: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyNonSplashAdWindowStyle()
        val views = createHostViews(pageTitle())
        statusView = views.statusView
        container = views.container
        // Polling stops once the callback reports that the content has been built.
        poller = startStatePolling(container) { state ->
            statusView.text = statusMessage(state)
            if (!initialized && isReady(state)) {
                initialized = true
                buildContent()
            }
            initialized
        }
    }

    override fun onDestroy() {
        // Drops any pending tick, so no callback touches views or adds fragments after the
        // activity is destroyed.
        poller?.let(container::removeCallbacks)
        super.onDestroy()
    }

    protected abstract fun pageTitle(): String

    protected abstract fun isReady(state: PangleSdkState): Boolean

    protected abstract fun statusMessage(state: PangleSdkState): String

    protected abstract fun buildContent()
}

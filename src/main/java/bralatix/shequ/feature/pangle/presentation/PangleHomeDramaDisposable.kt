/*
 * Effect result that clears the overlay controller's actions on dispose; with a null controller it
 * does nothing.
 */
package bralatix.shequ.feature.pangle.presentation

import androidx.compose.runtime.DisposableEffectResult

internal class PangleHomeDramaDisposable(
    private val controller: PangleDramaOverlayController?
) : DisposableEffectResult {
    override fun dispose() {
        controller?.clearActions()
    }
}

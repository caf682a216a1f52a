/*
 * Lets other code trigger drama widget actions it does not own: callers install callbacks with
 * updateActions and remove them with clearActions. hasWidgetActions is backed by Compose state, so
 * readers recompose when that changes. Before install or after clear, requests do nothing.
 */
package bralatix.shequ.feature.pangle.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class PangleDramaOverlayController {
    private val hasWidgetActionsState = mutableStateOf(false)
    private var openGalleryAction: () -> Unit = {}
    private var seekAction: (Float) -> Unit = {}

    val hasWidgetActions: Boolean
        get() = hasWidgetActionsState.value

    fun requestOpenDramaGallery() {
        openGalleryAction()
    }

    fun requestSeekToFraction(fraction: Float) {
        // Clamps to the 0 to 1 range: 1.4 seeks to 1, -0.2 to 0.
        seekAction(fraction.coerceIn(0f, 1f))
    }

    internal fun updateActions(
        openGallery: () -> Unit,
        seekToFraction: (Float) -> Unit,
    ) {
        openGalleryAction = openGallery
        seekAction = seekToFraction
        hasWidgetActionsState.value = true
    }

    internal fun clearActions() {
        openGalleryAction = {}
        seekAction = {}
        hasWidgetActionsState.value = false
    }
}

@Composable
fun rememberPangleDramaOverlayController(): PangleDramaOverlayController {
    return remember {
        PangleDramaOverlayController()
    }
}

package bralatix.shequ.feature.pangle.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberPangleDramaOverlayController(): PangleDramaOverlayController {
    // Kept across recompositions, so every recomposition gets the same controller instance.
    return remember {
        PangleDramaOverlayController()
    }
}

package bralatix.shequ.feature.home.tab.presentation

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once and shared, so every reference gets the same instance.
 */
internal object HomeTabScreensComposableSingletons {
    val lambda1473581521: @Composable (() -> Unit) = {
        HomeTabUnselectedScreen()
    }
    val lambda1345965464: @Composable (() -> Unit) = {
        HomeTabSelectedScreen()
    }
}

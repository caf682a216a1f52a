/*
 * Keeps two composable lambdas as single shared instances: one draws the unselected home tab
 * screen and the other the selected one.
 */
package bralatix.shequ.feature.home.tab.presentation

import androidx.compose.runtime.Composable

internal object HomeTabScreensComposableSingletons {
    val unselectedPreviewContent: @Composable (() -> Unit) = {
        HomeTabUnselectedScreen()
    }
    val selectedPreviewContent: @Composable (() -> Unit) = {
        HomeTabSelectedScreen()
    }
}

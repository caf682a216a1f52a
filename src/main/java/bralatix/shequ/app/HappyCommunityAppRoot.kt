/*
 * Builds the app's top-level composable, which places one remembered navigation controller and its
 * nav host inside a full-screen surface filled with the theme background.
 */
package bralatix.shequ.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import bralatix.shequ.app.navigation.HappyCommunityNavHost
import bralatix.shequ.core.ui.theme.HappyCommunityColors

@Composable
fun HappyCommunityAppRoot() {
    // The controller is remembered, so recomposition reuses it and keeps its back stack.
    val navController = rememberNavController()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background,
    ) {
        Box(modifier = Modifier.fillMaxSize().background(HappyCommunityColors.background)) {
            HappyCommunityNavHost(navController = navController)
        }
    }
}

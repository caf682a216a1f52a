/*
 * Covers the bottom of the enclosing Box with two full-width strips in the app background color,
 * one of the given height and one matching the navigation-bar inset; both are bottom-aligned, so
 * they overlap and the taller one sets the covered area.
 */
package bralatix.shequ.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import bralatix.shequ.core.ui.theme.HappyCommunityColors

@Composable
fun BoxScope.BottomGestureBar(
    height: Dp,
    modifier: Modifier = Modifier
) {
    // Only this strip takes the caller's modifier.
    Box(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(height)
            .background(HappyCommunityColors.background)
    )

    // This strip has zero height when there is no navigation-bar inset.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .windowInsetsBottomHeight(WindowInsets.navigationBars)
            .background(HappyCommunityColors.background)
    )
}

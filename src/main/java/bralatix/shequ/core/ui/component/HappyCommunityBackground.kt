/*
 * Fills the whole area with the app background color, can add a radial glow that fades to
 * transparent, and then places the caller's content above both in a full-size Box.
 */
package bralatix.shequ.core.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bralatix.shequ.core.ui.theme.HappyCommunityColors

@Composable
fun HappyCommunityBackground(
    modifier: Modifier = Modifier,
    glow: Boolean = true,
    offsetX: Dp = (-57f).dp,
    offsetY: Dp = (-69f).dp,
    glowSize: Dp = 192f.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
                Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(color = HappyCommunityColors.background)

            // The circle is centered in a glowSize square whose top-left corner sits at the
            // offsets, and its radius is 0.9 of glowSize; with the defaults the center is at
            // (39dp, 27dp) and the radius is 172.8dp, so part of the glow lies off-screen.
            val radius = glowSize.toPx() * 0.90f
            val centerX = offsetX.toPx() + glowSize.toPx() * 0.50f
            val centerY = offsetY.toPx() + glowSize.toPx() * 0.50f
            val center = Offset(centerX, centerY)

            // A zero or negative glowSize skips the glow and leaves only the flat fill.
            if (glow && glowSize > 0.dp) {
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0x9F2FC6FF),
                            Color(0x662FC6FF),
                            Color(0x242FC6FF),
                            Color.Transparent
                        ),
                        center = center,
                        radius = radius
                    ),
                    radius = radius,
                    center = center
                )
            }
        }

        content()
    }
}

package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY

// The money page background and the money top hero section, which lays out
// the income summary and a slot for extra content.

@Composable
private fun MoneyPageBackground(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float
) {
    // Children draw in order, so each later box paints over the earlier ones. Keep the dark fade
    // last.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(372f.pxY(height))
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xFF48E15B),
                        0.18f to Color(0xFF228A2B),
                        0.45f to Color(0xFF152317),
                        0.78f to Color(0xFF0F1116),
                        1f to Color(0xFF0B0D10)
                    )
                )
        )
        // A negative offset lifts this glow above the top edge, so only its lower half shows.
        // Offset does not change layout size. Clipping the 430×312 box to CircleShape gives an
        // ellipse, not a circle.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-116f).pxY(height))
                .size(width = 430f.pxX(width), height = 312f.pxY(height))
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0x9947F15A),
                            Color(0x332FC53E),
                            Color.Transparent
                        )
                    )
                )
        )
        // TopEnd plus a positive x offset pushes this glow past the right edge, so it shows only
        // partly.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 46f.pxX(width), y = 68f.pxY(height))
                .size(width = 210f.pxX(width), height = 180f.pxY(height))
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0x3AF1FFB4),
                            Color.Transparent
                        )
                    )
                )
        )
        // This fade spans 212 to 400 on the pxY scale and ends on 0xFF0F1116. That is the same
        // colour as the 0.78 stop below, so the glows blend into the dark base.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 212f.pxY(height))
                .fillMaxWidth()
                .height(188f.pxY(height))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0xCC0F1116),
                            Color(0xFF0F1116)
                        )
                    )
                )
        )
    }
}

@Composable
private fun MoneyTopHeroSection(
    width: Float,
    height: Float,
    summarySize: Float,
    content: @Composable () -> Unit = {}
) {
    val heroHeight = 238f.pxY(height)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(heroHeight)
    ) {
        // matchParentSize sizes the background to the hero box without taking part in measuring
        // it.
        MoneyPageBackground(
            modifier = Modifier.matchParentSize(),
            width = width,
            height = height
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 15f.pxX(width),
                    top = 72f.pxY(height),
                    end = 15f.pxX(width)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MoneyTopIncomeSummary(width, height, summarySize)
            // A 10-unit gap separates the summary from the extra content.
            Spacer(modifier = Modifier.height(10f.pxY(height)))
            content()
        }
    }
}

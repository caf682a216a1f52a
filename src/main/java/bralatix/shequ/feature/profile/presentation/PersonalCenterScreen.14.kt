package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
private fun HistoryTab(label: String, selected: Boolean, textScale: Float, onClick: () -> Unit) {
    // Only the selected tab is white. Others use the same grey as card titles.
    val textColor = if (selected) Color(0xFFFFFFFF) else Color(0xFF7E838F)
    Text(
        label,
        modifier = Modifier.noRippleClickable(onClick = onClick),
        color = textColor,
        style = TextStyle(fontSize = scaled(15.sp, textScale), fontWeight = FontWeight.Bold)
    )
}

/**
 * Cycles through three palettes by position, so neighbouring cards differ. A negative index gives
 * a negative remainder in Kotlin and falls to the else branch.
 */
private fun historyCardGradient(index: Int, compact: Boolean): List<Color> {
    return if (compact) {
        when (index % 3) {
            0 -> listOf(Color(0xFF304A67), Color(0xFF141A22))
            1 -> listOf(Color(0xFF6A5750), Color(0xFF211E20))
            else -> listOf(Color(0xFF4B3D57), Color(0xFF1D1B20))
        }
    } else {
        when (index % 3) {
            0 -> listOf(Color(0xFF5E5A47), Color(0xFF1C1C1B))
            1 -> listOf(Color(0xFF6A4D45), Color(0xFF1E1B20))
            else -> listOf(Color(0xFF36556E), Color(0xFF1A1F27))
        }
    }
}

@Composable
private fun HistoryPosterCard(badge: String, title: String, imageUrl: String?, onClick: () -> Unit, modifier: Modifier, gradient: List<Color>, scaleX: Float, scaleY: Float, textScale: Float, highlighted: Boolean = false) {
    // The click covers both the poster and the title, without a ripple.
    Column(modifier = modifier.noRippleClickable(onClick = onClick), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A highlighted card is 4 design units shorter (142 vs 146).
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(pxY(if (highlighted) 142f else 146f, scaleY))
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(Brush.verticalGradient(gradient)),
            contentAlignment = Alignment.TopStart
        ) {
            // Blank or null URLs skip the image, leaving the gradient as the card's whole
            // background.
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // A faint dark scrim over the photo. matchParentSize keeps it from changing the
                // box's measured size.
                Box(modifier = Modifier.matchParentSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0x220F1116)))))
            }
            // Declared after the image and scrim so the badge paints on top of them, pinned to the
            // top-right corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = pxY(8f, scaleY), end = pxX(8f, scaleX))
                    .clip(RoundedCornerShape(pxX(3f, scaleX)))
                    .background(if (highlighted) Color(0xFF2FC6FF) else Color(0xFF26B320))
                    .padding(horizontal = pxX(8f, scaleX), vertical = pxY(3f, scaleY)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    badge,
                    color = if (highlighted) Color(0xFFFFFFFF) else Color(0xFF1E1E31),
                    style = TextStyle(fontSize = scaled(9.sp, textScale), fontWeight = FontWeight.Bold)
                )
            }
        }
        // The title is capped at one line and ellipsized so every card keeps the same height.
        Text(
            title,
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(11.sp, textScale), fontWeight = FontWeight.Bold),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

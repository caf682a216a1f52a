package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Header row of a money section: a background image, a trailing icon,
// and a title with a subtitle laid out beside each other.
@Composable
private fun MoneySectionHeader(
    title: String,
    subtitle: String,
    backgroundRes: Int,
    iconRes: Int,
    fontScale: Float,
    widthScale: Float,
    heightScale: Float,
) {
    // Clip and border share the same top-only rounded shape, so the outline follows the cut
    // corners while the bottom edge stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(48f, heightScale))
            .clip(RoundedCornerShape(topStart = pxX(12f, widthScale), topEnd = pxX(12f, widthScale)))
            .background(Brush.verticalGradient(listOf(Color(0xFF14191E), Color(0xFF101216))))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(topStart = pxX(12f, widthScale), topEnd = pxX(12f, widthScale))),
    ) {
        // Drawn first, so it sits over the gradient and under the icon and text; FillBounds
        // stretches it to the header whatever its aspect ratio.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // At 60 high this is taller than the 48-high header, so it never shows at full height.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(1f, widthScale))
                .size(pxX(116f, widthScale), pxY(60f, heightScale)),
            contentScale = ContentScale.FillBounds,
        )
        // Declared last, so the text draws on top of both images.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = pxX(15f, widthScale)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no weight, the title is measured first at its own width, and only ellipsizes
            // once it fills the row.
            Text(
                text = title,
                color = Color.White,
                style = TextStyle(fontSize = 16.sp.scaled(fontScale), fontWeight = FontWeight.Bold, lineHeight = 16.sp.scaled(fontScale)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
            // weight(1f) gives the subtitle only the width the title leaves, so a long title
            // squeezes it into an ellipsis.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = pxX(8f, widthScale))
                    .weight(1f),
                color = Color.White.copy(alpha = 0.82f),
                style = TextStyle(fontSize = 12.sp.scaled(fontScale), lineHeight = 12.sp.scaled(fontScale)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }
    }
}

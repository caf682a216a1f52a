package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// One benefit session task row: index badge, task title and the action chip.
@Composable
private fun BenefitSessionTaskRow(
    sessionIndex: Int,
    task: BenefitTask,
    enabled: Boolean,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // Disabled rows fade every text and the chip to 28% opacity; the badge circle keeps its own
    // translucent fill.
    val contentAlpha = if (enabled) 1f else 0.28f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(38f, heightScale)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(pxX(14f, widthScale))
                .clip(CircleShape)
                .background(Color(0x33F4C629)),
            contentAlignment = Alignment.Center
        ) {
            // Line height equals font size so the digit stays centred in the small circle without
            // extra leading.
            Text(
                text = sessionIndex.toString(),
                color = Color(0xFFF4C629).copy(alpha = contentAlpha),
                style = TextStyle(
                    fontSize = scaled(8.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(8.sp, fontScale)
                )
            )
        }

        // weight(1f) gives the title whatever width the badge and the 48-unit chip leave, and the
        // single ellipsized line keeps the row at its fixed 38-unit height.
        Text(
            text = task.title,
            color = Color.White.copy(alpha = contentAlpha),
            style = TextStyle(
                fontSize = scaled(13.5.sp, fontScale),
                fontWeight = FontWeight.Medium,
                lineHeight = scaled(13.5.sp, fontScale)
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .padding(start = pxX(10f, widthScale), end = pxX(10f, widthScale))
        )

        // A completed task's chip is never enabled, even when the row is; completed is passed
        // separately so the chip can pick its grey style.
        BenefitTaskChip(
            text = task.actionText,
            enabled = enabled && !task.completed,
            completed = task.completed,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = fontScale,
            contentAlpha = contentAlpha
        )
    }
}

@Composable
private fun BenefitTaskChip(
    text: String,
    enabled: Boolean,
    completed: Boolean,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    contentAlpha: Float
) {
    // completed is checked first, so it wins over enabled. copy replaces the alpha rather than
    // multiplying it, e.g. a disabled row gives the chip 0x272A32 at alpha 0.28.
    val background = when {
        completed -> Color(0xFF3A3D45)
        enabled -> Color(0xFF272A32)
        else -> Color(0xFF272A32)
    }.copy(alpha = contentAlpha)
    val textColor = when {
        completed -> Color(0xFF9EA2AB)
        enabled -> Color(0xFFF4C629)
        else -> Color(0xFFF4C629)
    }.copy(alpha = contentAlpha)

    // Clipping before the background makes the fill take the rounded corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(pxX(3f, widthScale)))
            .background(background)
            .width(pxX(48f, widthScale))
            .height(pxY(24f, heightScale)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = TextStyle(
                fontSize = scaled(9.5.sp, fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(9.5.sp, fontScale)
            )
        )
    }
}

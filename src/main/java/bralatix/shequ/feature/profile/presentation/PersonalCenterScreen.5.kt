package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Two private composable chips for the profile screen: a community badge, shown as
// plain text or as a row with an optional icon, and a behaviour level chip drawn as
// a gradient box with a bordered, layered label.
@Composable
private fun CommunityBadgeChip(
    badge: ProfileCommunityBadge,
    modifier: Modifier = Modifier,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // Normal badges show bare white 12sp text with no container or icon. The early return skips
    // the row.
    if (badge.type == ProfileCommunityBadgeType.Normal) {
        Text(
            text = badge.label,
            modifier = modifier,
            color = Color.White,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), fontWeight = FontWeight.Bold)
        )
        return
    }
    // Clip comes before background so the fill gets rounded corners. Padding comes after, so the
    // end gap is inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(pxX(4f, widthScale)))
            .background(badge.type.containerColor)
            .padding(end = pxX(8f, widthScale)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When iconRes is null, the row holds only the label, with no start inset.
        badge.type.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = badge.label,
                modifier = Modifier.size(
                    pxX(20f, widthScale),
                    pxY(18f, heightScale)
                )
            )
        }
        Text(
            text = badge.label,
            color = badge.type.textColor,
            style = TextStyle(fontSize = scaled(11.sp, fontScale), fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
private fun BehaviorLevelChip(
    level: String,
    modifier: Modifier = Modifier,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // The clip and the border use the same asymmetric shape (2dp on the left, 9dp on the right),
    // so the border follows the clipped outline. The corner radii are fixed dp, while the size
    // scales with widthScale and heightScale.
    Box(
        modifier = modifier
            .width(pxX(25f, widthScale))
            .height(pxY(18f, heightScale))
            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 9.dp, bottomEnd = 9.dp, bottomStart = 2.dp))
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFF30373D), Color(0xFF5E6671), Color(0xFF323941))
                )
            )
            .border(
                width = 0.5.dp,
                color = Color.White.copy(alpha = 0.14f),
                shape = RoundedCornerShape(topStart = 2.dp, topEnd = 9.dp, bottomEnd = 9.dp, bottomStart = 2.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible copy that reserves the label's layout size.
        Text(
            text = level,
            color = Color.Transparent,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), fontWeight = FontWeight.Bold),
            modifier = Modifier.align(Alignment.Center)
        )
        // Drawn after the transparent copy, so this gradient-filled label sits on top. Both copies
        // are centred, so it lines up exactly with the reserved size.
        Text(
            text = level,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                fontSize = scaled(12.sp, fontScale),
                fontWeight = FontWeight.Bold,
                brush = Brush.verticalGradient(
                    listOf(Color.White, Color(0xFFFFD557))
                )
            )
        )
    }
}

package bralatix.shequ.feature.profile.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// A service tile made of an icon and a caption, and the community level card with its
// clock label and level badge. Sizes are scaled from the horizontal, vertical and font factors.
@Composable
private fun ServiceItem(
    label: String,
    @DrawableRes iconRes: Int,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onClick: () -> Unit
) {
    // The fixed width gives every tile the same footprint whatever the label length.
    Column(
        modifier = Modifier
            .width(96f.pxX(scaleX))
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both sides scale by scaleX, so the icon stays square.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(28f.pxX(scaleX))
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 8f.pxY(scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = 11.sp.scaled(fontScale))
        )
    }
}

@Composable
private fun CommunityLevelOrb(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(108f.pxY(scaleY))
    ) {
        // The negative offset moves only the drawing, not the layout, so the circle spills up and
        // left out of the 108-tall box. Both sides use pxX, which keeps it round when scaleX and
        // scaleY differ.
        Box(
            modifier = Modifier
                .offset(x = (-58f).pxX(scaleX), y = (-28f).pxY(scaleY))
                .size(192f.pxX(scaleX))
                .clip(CircleShape)
                .background(Color(0x802FC6FF))
        ) {
            // With the -58 offset, a start padding of 86 puts the text about 28 right of the box's
            // left edge.
            Text(
                text = "19:27",
                modifier = Modifier.padding(start = 86f.pxX(scaleX), top = 82f.pxY(scaleY)),
                color = Color.White,
                style = TextStyle(
                    fontSize = 14.sp.scaled(fontScale),
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // Declared after the circle, so the badge row draws on top of it where they overlap.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 72f.pxX(scaleX)),
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painter = painterResource(R.drawable.profile_community_level_exact),
                contentDescription = null,
                modifier = Modifier.size(52f.pxX(scaleX))
            )
            // With bottom alignment, the 10 bottom padding lifts the caption above the badge's
            // lower edge.
            Text(
                text = "社区级别:",
                modifier = Modifier.padding(start = 12f.pxX(scaleX), bottom = 10f.pxY(scaleY)),
                color = Color.White,
                style = TextStyle(fontSize = 12.sp.scaled(fontScale))
            )
        }
    }
}

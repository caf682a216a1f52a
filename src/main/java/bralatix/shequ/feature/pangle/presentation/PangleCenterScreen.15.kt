package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Horizontal sizes go through scaleX, vertical ones through scaleY and font sizes through scaleF,
 * so the three factors can differ.
 */
@Composable
private fun InvitePanel(
    scaleX: Float,
    scaleY: Float,
    scaleF: Float,
) {
    // Only the bottom corners are rounded; the top edge stays square. The 0x80 alpha makes the
    // background about half transparent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = pxX(12f, scaleX), bottomEnd = pxX(12f, scaleX)))
            .background(color = Color(0x8023252B))
            .padding(horizontal = pxX(15f, scaleX), vertical = pxY(15f, scaleY)),
        horizontalArrangement = Arrangement.spacedBy(pxX(12f, scaleX)),
        verticalAlignment = Alignment.Top,
    ) {
        // Both cards take weight 1f, so they split the width left after padding and the 12-unit
        // gap equally.
        InviteCard(
            text = "微信邀请",
            iconRes = R.drawable.money_invite_wechat_icon,
            highlighted = true,
            scaleX = scaleX,
            scaleY = scaleY,
            scaleF = scaleF,
            modifier = Modifier.weight(1f),
        )
        InviteCard(
            text = "面对面邀请",
            iconRes = R.drawable.money_invite_face_to_face_icon,
            highlighted = false,
            scaleX = scaleX,
            scaleY = scaleY,
            scaleF = scaleF,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun InviteCard(
    text: String,
    iconRes: Int?,
    highlighted: Boolean,
    scaleX: Float,
    scaleY: Float,
    scaleF: Float,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(pxX(8f, scaleX)))
            .background(color = Color.White.copy(alpha = 0.05f))
            .padding(horizontal = pxX(16f, scaleX), vertical = pxY(18f, scaleY)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            // The icon is decorative because the text beside it names the action. Both sides use
            // scaleX, so it stays square whatever scaleY is.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(pxX(18f, scaleX)),
                contentScale = ContentScale.FillBounds,
            )
        } else {
            // With no icon, a smaller square placeholder still holds the slot before the text.
            Box(
                modifier = Modifier
                    .size(pxX(14f, scaleX))
                    .background(Color(0xFF2FC6FF))
            )
        }
        
        // lineHeight equals fontSize, so the text adds no extra leading and stays centred against
        // the icon.
        Text(
            text = text,
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, scaleF),
                lineHeight = scaled(14.sp, scaleF),
            ),
            modifier = Modifier.padding(start = pxX(12f, scaleX)),
        )
    }
}

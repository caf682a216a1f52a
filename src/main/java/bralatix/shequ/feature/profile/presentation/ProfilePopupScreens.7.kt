package bralatix.shequ.feature.profile.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Both sides use the horizontal scale, so the button stays square.
 */
@Composable
private fun PopupCloseButton(
    scale: Float,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.profile_popup_close),
        contentDescription = null,
        modifier = Modifier
            .size(36f.pxX(scale))
            .noRippleClickable(onClick = onClick),
    )
}

@Composable
private fun PopupPrimaryButton(
    text: String,
    @DrawableRes leadingIconRes: Int?,
    scale: Float,
    verticalScale: Float,
    textScale: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before background and the click handler, so the green fill is drawn rounded.
    // Padding comes last, so it sits inside the clickable, filled area. The width is fixed, and
    // horizontal sizes use scale while vertical padding uses verticalScale.
    Box(
        modifier = modifier
            .width(132f.pxX(scale))
            .clip(RoundedCornerShape(45f.pxX(scale)))
            .background(Color(0xFF26B320))
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 20f.pxX(scale), vertical = 12f.pxY(verticalScale)),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null resource the button shows only the centred text, with no icon or gap.
            if (leadingIconRes != null) {
                Image(
                    painter = painterResource(leadingIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16f.pxX(scale)),
                    colorFilter = ColorFilter.tint(Color.Black),
                )
                Spacer(modifier = Modifier.width(6f.pxX(scale)))
            }
            Text(
                text = text,
                color = Color(0xFF161E31),
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp.scaled(textScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp.scaled(textScale),
                ),
            )
        }
    }
}

package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Lays out a small metric with a value above an optional icon or colour dot and a label.
@Composable
private fun StatMetric(
    value: String,
    label: String,
    iconRes: Int?,
    color: Color?,
    sx: Float,
    sy: Float,
    textScale: Float,
    onClick: (() -> Unit)? = null,
) {
    // With no onClick, the plain Modifier adds no click handling at all. When onClick is present,
    // taps give no ripple.
    val clickModifier = if (onClick != null) {
        Modifier.noRippleClickable(onClick = onClick)
    } else {
        Modifier
    }
    // The fixed 72 width, scaled by sx, gives every metric the same width whatever the value's
    // length.
    Column(
        modifier = clickModifier.width(72f.pxX(sx)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            color = Color.White,
            style = TextStyle(fontSize = 18.sp.scaled(textScale), fontWeight = FontWeight.Medium),
        )
        Row(
            modifier = Modifier.padding(top = 4f.pxY(sy)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An icon wins over color when both are given, and color is then ignored. The square
            // marker is drawn only when iconRes is null. If color is also null, it falls back to
            // the fixed blue, so the marker slot is never empty.
            if (iconRes != null) {
                // The label beside the icon carries the text, so the icon has no description of
                // its own.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(12f.pxX(sx)),
                )
            } else {
                Box(
                    modifier = Modifier.size(10f.pxX(sx)).clip(RoundedCornerShape(2f.pxX(sx))).background(color ?: Color(0xFF2FC6FF)),
                )
            }
            Text(
                text = label,
                modifier = Modifier.padding(start = 4f.pxX(sx)),
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = 11.sp.scaled(textScale)),
            )
        }
    }
}

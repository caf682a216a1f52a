package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Rounded, bordered panel with a caption above a large value and a small trailing label.
@Composable
private fun BenefitMetric(
    label: String,
    value: String,
    unit: String,
    valueColor: Color,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    modifier: Modifier = Modifier,
) {
    // Order matters: clip precedes background so the translucent fill stays inside the rounded
    // corners, and the border reuses that shape so its outline matches. Padding comes last so it
    // insets the content. Horizontal sizes use widthScale, vertical ones heightScale.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10f.pxX(widthScale)))
            .background(Color.Black.copy(alpha = 0.22f))
            .border(1.dp, Color.White.copy(alpha = 0.05f), RoundedCornerShape(10f.pxX(widthScale)))
            .padding(vertical = 14f.pxY(heightScale)),
        verticalArrangement = Arrangement.spacedBy(6f.pxY(heightScale)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Line height equal to font size keeps the line box tight, so spacedBy alone sets the gap
        // above the value row.
        Text(
            text = label,
            style = TextStyle(fontSize = scaled(11.sp, fontScale), lineHeight = scaled(11.sp, fontScale)),
            color = Color.White.copy(alpha = 0.84f),
        )
        // Bottom alignment seats the smaller unit on the value's lower edge instead of centring
        // it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = value,
                style = TextStyle(
                    fontSize = scaled(22.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(22.sp, fontScale),
                ),
                color = valueColor,
            )
            // The bottom padding lifts the unit slightly off that shared edge, and the start
            // padding separates it from the value.
            Text(
                text = unit,
                modifier = Modifier.padding(start = 4f.pxX(widthScale), bottom = 2f.pxY(heightScale)),
                style = TextStyle(
                    fontSize = scaled(11.sp, fontScale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaled(11.sp, fontScale),
                ),
                color = Color.White,
            )
        }
    }
}

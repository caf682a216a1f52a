package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// The benefit session overlay: a centred translucent box holding one line of bold text
// sized from the given scale.
@Composable
private fun BenefitSessionOverlay(
    text: String,
    widthFactor: Float,
    secondaryFactor: Float,
    heightFactor: Float,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sets the size and placement; this box only adds the ARGB backdrop,
    // whose 0xAA alpha (about 67% opaque) lets content behind show through, and centres the text.
    Box(
        modifier = modifier.background(Color(0xAA0F1116)),
        contentAlignment = Alignment.Center
    ) {
        // Padding scales with widthFactor, while font size and line height both scale with
        // heightFactor, so changing one factor never resizes the other dimension.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = pxX(10f, widthFactor)),
            color = Color.White.copy(alpha = 0.88f),
            style = TextStyle(
                fontSize = scaled(16.sp, heightFactor),
                lineHeight = scaled(20.sp, heightFactor),
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
    }
}

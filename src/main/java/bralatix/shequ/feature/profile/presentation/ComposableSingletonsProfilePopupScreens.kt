/*
 * Holds a composable lambda that draws a fixed, centred popup card: a bold white title on a 312 by
 * 226 design-size card image, followed by three label and value rows. Callers supply horizontal,
 * vertical and font scales. Every design measurement goes through pxX, pxY or scaled with the
 * matching factor, so the whole layout follows those scales. The texts and numbers shown are
 * constants, not parameters.
 */
package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * The parameter order is scaleX, scaleY, fontScale. Swapping them would apply padding along the
 * wrong axis.
 */
internal val popupCardLambda: @Composable (Float, Float, Float) -> Unit = { scaleX, scaleY, fontScale ->
    CenterPopupCard(
        imageRes = R.drawable.profile_popup_card_fans,
        cardWidthDp = 312f,
        cardHeightDp = 226f,
        scaleX = scaleX,
        scaleY = scaleY
    ) {
        // Line height equals font size, so the title keeps a tight 18sp box before scaling. It
        // sits at the top centre, 20 design units down.
        Text(
            text = "粉丝广告完成度",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 20f.pxY(scaleY)),
            color = Color.White,
            style = androidx.compose.ui.text.TextStyle(
                fontSize = 18.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp.scaled(fontScale)
            )
        )
        // The rows start 74 design units from the top, below the title. They have 40-unit side
        // insets and 16 units between rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40f.pxX(scaleX),
                    top = 74f.pxY(scaleY),
                    end = 40f.pxX(scaleX)
                ),
            verticalArrangement = Arrangement.spacedBy(16f.pxY(scaleY)),
            horizontalAlignment = Alignment.Start
        ) {
            PopupInfoRow("粉丝ID:", "10056", scaleX, fontScale, 48f, 14f)
            PopupInfoRow("手机号:", "12300000000", scaleX, fontScale, 48f, 14f)
            // This row is built by hand rather than with PopupInfoRow so the percent sign can take
            // its own green colour. The 48f label width and 14f start padding repeat the figures
            // passed to the PopupInfoRow calls above.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PopupLabelText(
                    text = "完成度:",
                    widthScale = scaleX,
                    textScale = fontScale,
                    widthDp = 48f
                )
                Text(
                    text = "85",
                    modifier = Modifier.padding(start = 14f.pxX(scaleX)),
                    color = Color.White,
                    style = popupValueTextStyle(fontScale)
                )
                Text(
                    text = "%",
                    color = Color(0xFF26B320),
                    style = popupValueTextStyle(fontScale)
                )
            }
        }
    }
}

package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// One reward row: an icon badge, a title with an amount and a subtitle, and an action button.
@Composable
private fun DailyBenefitRow(
    title: String,
    amount: String,
    subtitle: String,
    buttonText: String,
    buttonEnabled: Boolean,
    badgeColor: Color,
    iconRes: Int,
    iconWidth: Float,
    iconHeight: Float,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onButtonClick: () -> Unit
) {
    // Narrow screens get slightly smaller text.
    val compactScreen = widthScale < 1f
    // Base sizes are in sp before fontScale; e.g. a compact title is 13sp versus 14sp. Line height
    // equals font size, so no extra leading is added.
    val titleSpPx = if (compactScreen) 13f else 14f
    val amountSpPx = if (compactScreen) 11f else 12f
    val subtitleSpPx = if (compactScreen) 10f else 11f

    // The outer row is 65 scaled units tall and the inner content row 55, leaving 5 above and
    // below when centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pxX(15f, widthScale))
            .height(pxY(65f, heightScale)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is square and sized by widthScale alone, while the icon inside takes its width
        // from widthScale and its height from heightScale.
        Box(
            modifier = Modifier
                .size(pxX(30f, widthScale))
                .clip(RoundedCornerShape(pxX(8f, widthScale)))
                .background(color = badgeColor.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the icon to exactly that box, so its aspect ratio changes
            // whenever widthScale and heightScale differ.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(pxX(iconWidth, widthScale), pxY(iconHeight, heightScale)),
                contentScale = ContentScale.FillBounds
            )
        }

        // Start padding is applied before the horizontal padding, so the text sits 24 scaled units
        // after the badge but only 12 before the row's end. weight(1f) gives this row all width
        // left after the badge.
        Row(
            modifier = Modifier
                .padding(start = pxX(12f, widthScale))
                .weight(1f)
                .height(pxY(55f, heightScale))
                .padding(horizontal = pxX(12f, widthScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the text column shrink while the button keeps its own width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(pxY(4f, heightScale)),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title and amount clip instead of wrapping so the first line keeps one
                    // height; only the subtitle ends with an ellipsis.
                    Text(
                        text = title,
                        color = Color.White,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Clip,
                        style = TextStyle(
                            fontSize = titleSpPx.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = titleSpPx.sp.scaled(fontScale)
                        )
                    )
                    Image(
                        painter = painterResource(id = R.drawable.money_reward_coin_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = pxX(8f, widthScale), end = pxX(4f, widthScale))
                            .size(pxX(12f, widthScale)),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = amount,
                        color = Color(0xFF26B320),
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Clip,
                        style = TextStyle(
                            fontSize = amountSpPx.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = amountSpPx.sp.scaled(fontScale)
                        )
                    )
                }
                Text(
                    text = subtitle,
                    color = Color(0xFF7E838F),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = subtitleSpPx.sp.scaled(fontScale),
                        lineHeight = subtitleSpPx.sp.scaled(fontScale)
                    )
                )
            }
            // The button only receives the enabled flag and click callback; this row does not
            // track any state of its own.
            MoneyActionButton(
                buttonText,
                buttonEnabled,
                widthScale,
                heightScale,
                fontScale,
                onButtonClick
            )
        }
    }
}

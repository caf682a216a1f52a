package bralatix.shequ.feature.pangle.presentation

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Money top-income summary block: a row of income items, each with a title and a value,
// followed by a footnote.

@Composable
private fun MoneyTopIncomeSummary(
    scaleX: Float,
    scaleY: Float,
    density: Float
) {
    // Values are fixed "0" strings, shown as given; the item count sets how many equal-width
    // columns the row gets.
    val items = listOf(
        MoneyTopIncomeItem("积分权益", "0"),
        MoneyTopIncomeItem("贡献度权益", "0"),
        MoneyTopIncomeItem("现金权益", "0")
    )

    // Horizontal insets go through pxX with scaleX and vertical ones through pxY with scaleY, so
    // the two axes can scale differently.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(16f, scaleX),
                top = pxY(14f, scaleY),
                end = pxX(16f, scaleX),
                bottom = pxY(14f, scaleY)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each column takes weight(1f), so the three items split the row width equally; the
            // weights leave no free space, so SpaceBetween has no visible effect.
            items.forEach { item ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(pxY(6f, scaleY)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Line height equals font size, so the title adds no extra leading above the
                    // 6-unit gap.
                    Text(
                        text = item.title,
                        color = Color.White.copy(alpha = 0.82f),
                        style = TextStyle(
                            fontSize = scaled(12.sp, density),
                            lineHeight = scaled(12.sp, density)
                        )
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = item.value,
                            color = Color.White,
                            style = TextStyle(
                                fontSize = scaled(18.sp, density),
                                fontWeight = FontWeight.Bold,
                                lineHeight = scaled(18.sp, density)
                            )
                        )
                        // The 20sp chevron is larger than the 18sp value; CenterVertically keeps
                        // the two centred on each other.
                        Text(
                            text = "›",
                            color = Color.White.copy(alpha = 0.92f),
                            style = TextStyle(
                                fontSize = scaled(20.sp, density),
                                fontWeight = FontWeight.Medium,
                                lineHeight = scaled(20.sp, density)
                            ),
                            modifier = Modifier.padding(start = pxX(6f, scaleX))
                        )
                    }
                }
            }
        }

        // The column has no spacing, so this top padding alone separates the footnote from the
        // row.
        Text(
            text = "贡献度/现金由用户根据平台规则自由兑换，兑换后不可撤销",
            color = Color.White.copy(alpha = 0.72f),
            style = TextStyle(
                fontSize = scaled(11.sp, density),
                lineHeight = scaled(16.sp, density)
            ),
            modifier = Modifier.padding(top = pxY(12f, scaleY))
        )
    }
}

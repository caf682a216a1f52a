package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Income panel: a header row, one card per metric and a closing note. Every size and font passes
 * through the width, height or font scale, so the layout stretches with the screen.
 */
@Composable
private fun BenefitIncomePanel(
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
) {
    // List order is the left-to-right order of the cards in the row below.
    val metrics = listOf(
        BenefitIncomeMetric("积分收益", "0", "积分", Color(0xFF8FFF9B), null),
        BenefitIncomeMetric("贡献度收益", "0", "贡献度", Color(0xFFA4F7B0), null),
        BenefitIncomeMetric("现金收益", "0", "元", Color(0xFFF4FFB2), null),
    )

    // Clip comes before background so the gradient and child content follow the rounded corners.
    // The border repeats the same radius so its outline matches the clip. Padding comes last, so
    // it insets only the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(pxX(12f, widthScale)))
            .background(
                Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color(0xFF2CD948),
                        0.22f to Color(0xFF18461E),
                        0.58f to Color(0xFF101316),
                        1f to Color(0xFF0C0E12),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = 0.08f),
                shape = RoundedCornerShape(pxX(12f, widthScale)),
            )
            .padding(
                start = pxX(15f, widthScale),
                end = pxX(15f, widthScale),
                top = pxY(16f, heightScale),
                bottom = pxY(18f, heightScale),
            ),
    ) {
        // Soft glow behind the panel header
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = pxY(-56f, heightScale))
                .size(
                    width = pxX(286f, widthScale),
                    height = pxY(168f, heightScale),
                )
                .clip(CircleShape)
                .background(Brush.radialGradient(listOf(Color(0x6648FF72), Color.Transparent))),
        )
        // Declared after the glow box, so this content draws on top of the glow. The glow's
        // negative offset pokes above the padding and is cut by the panel clip.
        Column(verticalArrangement = Arrangement.spacedBy(pxY(12f, heightScale))) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(pxY(4f, heightScale))) {
                    // Line height equals font size so the 4-unit spacing alone sets the gap
                    // between the title and subtitle.
                    Text(
                        text = "福利场收益",
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 16.sp.scaled(fontScale),
                            lineHeight = 16.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    Text(
                        text = "限时任务收益实时到账",
                        color = Color.White.copy(alpha = 0.72f),
                        style = TextStyle(
                            fontSize = 11.sp.scaled(fontScale),
                            lineHeight = 11.sp.scaled(fontScale),
                        ),
                    )
                }
                Text(
                    text = "19:27更新",
                    color = Color(0xFFC6D5C6),
                    style = TextStyle(
                        fontSize = 11.sp.scaled(fontScale),
                        lineHeight = 11.sp.scaled(fontScale),
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
            // Top alignment keeps cards of unequal height lined up at their top edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(pxX(9f, widthScale)),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card gets weight 1f, so the three split the row width equally after the two
                // 9-unit gaps.
                metrics.forEach { metric ->
                    BenefitMetric(
                        label = metric.label,
                        value = metric.value,
                        unit = metric.unit,
                        accent = metric.accent,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        fontScale = fontScale,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            // A 16sp line height on 11sp text leaves room between lines if the note wraps.
            Text(
                text = "贡献度/现金由用户根据平台规则自由兑换，兑换后不可撤销",
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = 11.sp.scaled(fontScale),
                    lineHeight = 16.sp.scaled(fontScale),
                ),
            )
        }
    }
}

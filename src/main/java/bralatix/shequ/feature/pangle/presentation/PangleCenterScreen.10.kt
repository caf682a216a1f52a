package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Card listing a benefit session's tasks; sessions that are not active get an overlay with their message.
@Composable
private fun BenefitSessionCard(
    session: BenefitSession,
    xScale: Float,
    yScale: Float,
    textScale: Float
) {
    // Worked out once; it picks the brighter or dimmer variant of the background, border, title,
    // dividers and every task row.
    val active = session.state is BenefitSessionState.Active
    Box(
        modifier = Modifier
            .width(236f.pxX(xScale))
            .clip(RoundedCornerShape(8f.pxX(xScale)))
            .background(if (active) Color(0xFF1F222C) else Color(0xFF1A1D25))
            .border(
                width = 1.dp,
                color = if (active) Color(0x33FFD234) else Color(0x0FFFFFFF),
                shape = RoundedCornerShape(8f.pxX(xScale))
            )
    ) {
        // The 10 goes to left and right and the 12 to top and bottom, scaled on separate axes.
        Column(
            modifier = Modifier.padding(10f.pxX(xScale), 12f.pxY(yScale)),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Line height equals font size, so the title's line box is no taller than the
                    // glyphs.
                    Text(
                        text = session.title,
                        color = if (active) Color(0xFFF4C629) else Color(0xFF6C6140),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 13.5.sp.scaled(textScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 13.5.sp.scaled(textScale)
                        )
                    )
                    // FillBounds stretches the icon to exactly 10 by 7 scaled units, whatever the
                    // drawable's own aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.money_benefit_time_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 1.5f.pxX(xScale), top = 1f.pxY(yScale))
                            .size(width = 10f.pxX(xScale), height = 7f.pxY(yScale)),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // Takes the leftover width of the header row, pushing the time to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = session.time,
                    color = Color.White,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 11.sp.scaled(textScale),
                        lineHeight = 11.sp.scaled(textScale)
                    )
                )
            }

            // A divider goes only before rows after the first, so three tasks get two dividers. An
            // empty list shows just the header.
            session.items.forEachIndexed { index, task ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color.White.copy(alpha = if (active) 0.08f else 0.04f))
                    )
                }
                // Row numbers start at 1, while forEachIndexed starts at 0.
                BenefitSessionTaskRow(
                    index = index + 1,
                    task = task,
                    active = active,
                    xScale = xScale,
                    yScale = yScale,
                    textScale = textScale
                )
            }
        }

        // Drawn after the Column in the same Box, so the overlay stacks on top of the task list.
        // matchParentSize takes the size the Column gave the Box and does not enlarge it. Finished
        // and Pending both show their message; Active shows the list bare.
        when (val state = session.state) {
            is BenefitSessionState.Active -> Unit
            is BenefitSessionState.Finished -> BenefitSessionOverlay(state.message, xScale, yScale, textScale, Modifier.matchParentSize())
            is BenefitSessionState.Pending -> BenefitSessionOverlay(state.message, xScale, yScale, textScale, Modifier.matchParentSize())
        }
    }
}

package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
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

@Composable
private fun SharePanelActionButton(
    text: String,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    showRefresh: Boolean,
    showArrow: Boolean,
    showIndicator: Boolean = false,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable so both the fill and the ripple follow the pill
    // shape. A 999.dp radius exceeds half the height, so the ends are always fully round.
    Row(
        modifier = Modifier
            .height(pxY(34f, scaleY))
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFF222733))
            .clickable(onClick = onClick)
            .padding(horizontal = pxX(16f, scaleX)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showRefresh) {
            ShareRefreshIcon(scaleX = scaleX, scaleY = scaleY)
            Spacer(modifier = Modifier.width(pxX(8f, scaleX)))
        }
        Text(
            text = text,
            color = Color(0xFFE6EBF4),
            style = TextStyle(
                fontSize = 13.sp.scaled(fontScale),
                fontWeight = FontWeight.Medium,
                lineHeight = 13.sp.scaled(fontScale)
            )
        )
        // The indicator and the arrow are independent, so both can show, with the indicator first.
        if (showIndicator) {
            Image(
                painter = painterResource(id = R.drawable.money_share_indicator),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(start = pxX(6f, scaleX))
                    .size(pxX(18f, scaleX))
            )
        }
        if (showArrow) {
            Image(
                painter = painterResource(id = R.drawable.money_more_goods_arrow),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(start = pxX(8f, scaleX))
                    .size(pxX(12f, scaleX))
            )
        }
    }
}

@Composable
private fun ShareRefreshIcon(
    scaleX: Float,
    scaleY: Float,
) {
    Canvas(modifier = Modifier.size(pxX(13f, scaleX), pxY(13f, scaleY))) {
        // The stroke is 14% of the shorter side, so it stays even when the X and Y scales differ.
        // A 13-wide box gives a stroke of about 1.8.
        val strokeWidth = size.minDimension * 0.14f
        // The arc runs clockwise from -35° to 260°, so the 65° gap sits at the upper right. The
        // arrow head below is drawn at that gap.
        drawArc(
            color = Color(0xFFAEB6C7),
            startAngle = -35f,
            sweepAngle = 295f,
            useCenter = false,
            style = Stroke(width = strokeWidth)
        )
        // Arrow head at the open end of the arc
        val start = Offset(size.width * 0.82f, size.height * 0.2f)
        // This arm runs left and the next one runs down from the same point, together forming a
        // right-angled head.
        drawLine(
            color = Color(0xFFAEB6C7),
            start = start,
            end = Offset(start.x - size.width * 0.2f, start.y),
            strokeWidth = strokeWidth
        )
        drawLine(
            color = Color(0xFFAEB6C7),
            start = start,
            end = Offset(start.x, start.y + size.height * 0.2f),
            strokeWidth = strokeWidth
        )
    }
}

package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.roundToInt

/**
 * Content of the reader font size control, laid out inside a BoxWithConstraints scope:
 * the track, its labels, the thumb showing the current size and an invisible slider on top.
 */
@Composable
internal fun BoxWithConstraintsScope.ReaderFontSizeControlContent(
    thumbSize: Dp,
    progress: Float,
    trackHeight: Dp,
    fontSize: Int,
    onSizeChange: (Int) -> Unit,
    fontScale: Float,
    pxScale: Float,
) {
    // Keeps the thumb inside the track: progress 0 puts it at the left edge and 1 puts its right
    // edge at the end. For example, with a 300dp width, a 40dp thumb and progress 0.5, the offset
    // is 130dp. Progress is not clamped here.
    val thumbOffset = (maxWidth - thumbSize) * progress

    // The full-width background track is drawn first so that the filled part and the thumb paint
    // over it.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth()
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF23252B)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = "A",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(12f, pxScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(
                fontSize = 16.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp.scaled(fontScale)
            )
        )
    }

    // The filled part never drops below 1% of the width, and progress above 1 is capped at full
    // width.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth(progress.coerceIn(0.01f, 1f))
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF7E838F)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The small "A" sits inside the filled part, so its clip cuts the label off when progress
        // is low.
        Text(
            text = "A",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = pxX(9f, pxScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(
                fontSize = 9.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 9.sp.scaled(fontScale)
            )
        )
    }

    // Declared after both track layers so the thumb draws on top of them.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset(x = thumbOffset)
            .size(thumbSize),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(thumbSize)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFD9DEE8))
        )
        // The label shows fontSize directly, while the thumb's position comes from the separate
        // progress value.
        Text(
            text = fontSize.toString(),
            color = Color(0xFF23252B),
            style = TextStyle(
                fontSize = 11.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 11.sp.scaled(fontScale)
            )
        )
    }

    // Transparent slider covering the control; it only handles the touch input.
    Slider(
        value = fontSize.toFloat(),
        onValueChange = { onSizeChange(it.roundToInt()) },
        modifier = Modifier.fillMaxSize(),
        valueRange = 18f..36f,
        steps = (36 - 18 - 1).coerceAtLeast(0),
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}

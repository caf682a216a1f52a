package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import kotlin.math.roundToInt

// Content of the brightness control: a dark track, a filled part up to the
// current value, a round thumb and an invisible slider on top for input.
@Composable
private fun BoxWithConstraintsScope.ReaderBrightnessControlContent(
    thumbSize: Dp,
    value: Float,
    trackHeight: Dp,
    onValueChange: (Float) -> Unit,
    designWidth: Float,
) {
    // Travel is the track width less the thumb, so at value 1 the thumb's right edge meets the
    // track end instead of overflowing it.
    val thumbOffset = (maxWidth - thumbSize) * value
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth()
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF23252B)),
    ) {
        // When value reaches 1 the filled part, drawn later, covers this end icon.
        Image(
            painter = painterResource(R.drawable.reader_settings_sun),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(10f, designWidth))
                .size(pxX(18f, designWidth)),
        )
    }
    // At value 0 the filled part keeps 1% of the width instead of vanishing, and values above 1
    // are capped at full width.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth(value.coerceIn(0.01f, 1f))
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF7E838F)),
    ) {
        Image(
            painter = painterResource(R.drawable.reader_settings_sun),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = pxX(9f, designWidth))
                .size(pxX(15f, designWidth)),
        )
    }
    // Children paint in order, so the thumb sits above both track layers and the slider added last
    // receives the touches.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset(x = thumbOffset)
            .size(thumbSize)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFFD9DEE8)),
    )
    // Invisible slider laid over the custom track to handle drag input.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxSize(),
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}

/**
 * Font size is held as an integer from 18 to 36 mapped onto slider positions 0 to 1, and each drag
 * is rounded back to the nearest integer before it is reported, so 0.5 gives 27 and 0.52 gives 18
 * + round(9.36) = 27.
 */
@Composable
private fun ReaderFontSizeControl(
    fontSize: Int,
    designWidth: Float,
    designHeight: Float,
    scale: Float,
    onFontSizeChange: (Int) -> Unit,
) {
    // Out-of-range input is drawn at the nearest end, and the thumb label shows this clamped
    // number rather than the one passed in.
    val clampedFontSize = fontSize.coerceIn(18, 36)
    // One point of size is 1/18 of the travel, so 18 gives 0, 27 gives 0.5 and 36 gives 1.
    val value = ((clampedFontSize - 18) / 18f).coerceIn(0f, 1f)
    val controlHeight = pxY(38f, designHeight)
    val trackHeight = pxY(30f, designHeight)
    // The thumb is taller than the 30 track and fits inside the 38 control.
    val thumbSize = pxY(34f, designHeight)
    BoxWithConstraints(
        modifier = Modifier
            .width(pxX(306f, designWidth))
            .height(controlHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Same rule as the brightness thumb: with a 306 wide control and a 34 thumb, value 0.5
        // puts the thumb at 136.
        val thumbTravel = maxWidth - thumbSize
        val thumbOffset = thumbTravel * value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFF3D3A33)),
        ) {
            Image(
                painter = painterResource(R.drawable.reader_settings_sun),
                contentDescription = null,
                modifier = Modifier
                    .size(pxX(16f, designWidth))
                    .align(Alignment.CenterEnd)
                    .padding(end = pxX(10f, designWidth)),
                contentScale = ContentScale.Fit,
            )
        }
        // The filled part never drops below 20% of the width, so at size 18 it still shows a stub
        // with its icon while the thumb sits at the left edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(value.coerceIn(0.2f, 1f))
                .height(trackHeight)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFB7B09F)),
        ) {
            Image(
                painter = painterResource(R.drawable.reader_settings_sun),
                contentDescription = null,
                modifier = Modifier
                    .size(pxX(14f, designWidth))
                    .align(Alignment.CenterStart)
                    .padding(start = pxX(9f, designWidth)),
                contentScale = ContentScale.Fit,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = thumbOffset)
                .size(thumbSize)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFF4EFE8)),
        ) {
            Text(
                text = clampedFontSize.toString(),
                color = NovelReaderColors.Ink,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Invisible slider laid over the custom track to handle drag input.
        Slider(
            value = value,
            onValueChange = { newValue ->
                val stepped = (18 + (newValue.coerceIn(0f, 1f) * 18f).roundToInt())
                    .coerceIn(18, 36)
                onFontSizeChange(stepped)
            },
            modifier = Modifier.fillMaxSize(),
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledThumbColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent,
                disabledInactiveTrackColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent,
            ),
        )
    }
}

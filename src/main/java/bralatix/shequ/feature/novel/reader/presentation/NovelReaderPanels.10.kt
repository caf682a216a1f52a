package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtMost
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import kotlin.math.min

@Composable
internal fun BoxWithConstraintsScope.ReaderSettingsScreen(
    fontSize: Int,
    brightness: Float,
    isDarkTheme: Boolean,
    onBrightnessChange: (Float) -> Unit,
    onFontSizeChange: (Int) -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit
) {
    // Scale factors relative to a 375x812 design
    val sx = maxWidth.value / 375f
    val sy = maxHeight.value / 812f
    // Uniform scale is the smaller factor so scaled sizes fit both axes. A 750x812 box gives sx 2,
    // sy 1, s 1.
    val s = min(sx, sy)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x1F000000)),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the panel so the panel draws above it and takes touches first. Only taps
        // outside the panel dismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = onDismiss)
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xD90F1116))
                .padding(top = 1f.pxY(sy))
                // Swallows taps so they don't reach the dismiss layer
                .noRippleClickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xD90F1116))
                    .padding(top = 16f.pxY(sy)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SettingRow("亮度", sx, sy, s) {
                    ReaderBrightnessControl(brightness, sx, sy, onBrightnessChange)
                }
                SettingRow("字号", sx, sy, s) {
                    ReaderFontSizeControl(fontSize, sx, sy, s, onFontSizeChange)
                }
                Spacer(modifier = Modifier.height(18f.pxY(sy)))
            }
            ReaderBottomActionBar(
                false,
                true,
                isDarkTheme,
                sx,
                sy,
                s,
                onPrimary = onPrimary,
                onSecondary = onSecondary
            )
        }
    }
}

@Composable
private fun ReaderBrightnessControl(
    brightness: Float,
    sx: Float,
    sy: Float,
    onBrightnessChange: (Float) -> Unit
) {
    // Keeps the thumb offset within the track even when the stored brightness is outside 0..1.
    val clamped = brightness.coerceIn(0f, 1f)
    val sliderHeight = 38f.pxY(sy)
    val thumbSize = 30f.pxY(sy)
    val trackHeight = 34f.pxY(sy)
    BoxWithConstraints(
        modifier = Modifier
            .width(306f.pxX(sx))
            .height(sliderHeight),
        contentAlignment = Alignment.CenterStart
    ) {
        // Floored at one pixel so the tap and drag mappings below never divide by zero when the
        // slider is laid out with no width.
        val maxWpx = with(LocalDensity.current) { this@BoxWithConstraints.maxWidth.toPx() }.coerceAtLeast(1f)
        // Left edge of the thumb. At full brightness it is capped below so the thumb stays inside
        // the track.
        val left = with(LocalDensity.current) { (maxWpx * clamped).toDp() }
        // Lets the gesture handlers call the latest callback without restarting pointer input,
        // which is keyed only on the width.
        val snapshot = rememberUpdatedState(onBrightnessChange)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .background(Color(0xFF3A3A3A), RoundedCornerShape(17f.pxX(sx)))
                .pointerInput(maxWpx) {
                    // A tap's x over the width gives the level directly. For example, a tap at
                    // 153px on a 306px track gives 0.5.
                    detectTapGestures { offset ->
                        snapshot.value((offset.x / maxWpx).coerceIn(0f, 1f))
                    }
                }
                .pointerInput(maxWpx) {
                    // Uses the absolute pointer position rather than the drag delta, so the level
                    // follows the finger and clamps at 0 or 1 past either end.
                    detectDragGestures(
                        onDrag = { change, _ ->
                            snapshot.value((change.position.x / maxWpx).coerceIn(0f, 1f))
                        }
                    )
                }
        )
        // The thumb has no pointer input, so touches on it reach the track below
        Box(
            modifier = Modifier
                .offset(x = left.coerceAtMost(maxWidth - thumbSize))
                .size(thumbSize)
                .clip(CircleShape)
                .background(Color.White)
        )
    }
}

package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY

// Scales are measured against a 375 x 812 design frame.
@Composable
private fun BoxWithConstraintsScope.ProfileBottomSheetScaffoldContent(
    onDismiss: () -> Unit,
    content: @Composable (scaleX: Float, scaleY: Float, unit: Float) -> Unit,
) {
    // A 390 x 844 dp window gives scaleX 1.04 and scaleY about 1.039. The smaller of the two
    // becomes unit, so anything sized by unit keeps its shape and fits both axes.
    val scaleX = maxWidth.value / 375f
    val scaleY = maxHeight.value / 812f
    val unit = minOf(scaleX, scaleY)
    // Later children draw on top, in this order: the blurred profile, then the scrim, then the
    // sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(6.dp),
        ) {
            // Modifier.blur has no effect below Android 12, so there only the scrim dims this
            // backdrop.
            PersonalCenterRoute()
        }
        // Tapping anywhere on this full-screen scrim dismisses, the same as the close image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x540F1116))
                .noRippleClickable(onClick = onDismiss),
        )
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            content(scaleX, scaleY, unit)
            Image(
                painter = painterResource(id = R.drawable.profile_popup_close_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(onClick = onDismiss),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(pxY(20f, scaleY)))
        }
    }
}

@Composable
fun CenterPopupCard(
    imageRes: Int,
    widthDp: Float,
    heightDp: Float,
    scaleX: Float,
    scaleY: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    // Width and height use separate scales, so the card can stretch off its design ratio.
    // FillBounds makes the image stretch with it.
    Box(
        modifier = Modifier
            .width(pxX(widthDp, scaleX))
            .height(pxY(heightDp, scaleY)),
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        content()
    }
}

/*
 * Renders a full-screen fast-swipe entry page in Compose from a view model's UI state.
 * FastSwipeEntryRoute collects the state flow and passes each value to FastSwipeEntryScreen, which
 * draws nothing until content is present. The screen measures its available space and derives
 * horizontal, vertical and uniform scale factors against a 375x812 design frame. It passes these
 * factors to every child, so design-unit offsets, sizes and font sizes all scale together.
 * Children are stacked in one Box: two cropped background images, the channel tabs at the top, a
 * lock hint, and a bottom bar with speed and status text.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.TopChannelTabs
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.home.swipe.domain.model.FastSwipeEntryContent

@Composable
fun FastSwipeEntryRoute(
    viewModel: FastSwipeEntryViewModel,
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
    // updates arriving in the background are applied only once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    FastSwipeEntryScreen(
        uiState = uiState,
    )
}

@Composable
fun FastSwipeEntryScreen(
    uiState: FastSwipeEntryUiState,
) {
    // A null content returns before BoxWithConstraints runs, so not even the background colour is
    // drawn in that state.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxSize()
                .background(HappyCommunityColors.background),
    ) {
        // Scale factors relative to a 375x812 design frame
        val scaleX = maxWidth.value / 375f
        // Example: on a 411x891 dp window, scaleX is 411/375 ≈ 1.096 and scaleY is 891/812 ≈
        // 1.097.
        val scaleY = maxHeight.value / 812f
        // Taking the smaller factor keeps fonts and square elements within the tighter axis; with
        // the example above, scale is about 1.096.
        val scale = minOf(scaleX, scaleY)

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_fast_swipe_background_base),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Box draws children in declaration order, so the overlay image sits above the base
            // image and under every later child.
            Image(
                painter = painterResource(R.drawable.home_fast_swipe_background_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Placed 70 design units below the top edge, converted with the vertical factor so the
            // gap tracks screen height.
            TopChannelTabs(
                tabs = content.tabs,
                selectedTab = content.selectedTab,
                onTabSelected = {},
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                onOpenSearch = {},
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = 70f.pxY(scaleY)),
            )

            // The negative offset lifts the hint 199 design units above the bottom edge, well
            // clear of the 83-unit bottom bar below it.
            LockHint(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-199f).pxY(scaleY)),
            )

            // Declared last, so the bar is drawn over the backgrounds along the bottom edge.
            FastSwipeBottomBar(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Shows a lock icon followed by the hint text, vertically centred in one row; widths use scaleX,
 * heights use scaleY and font sizes use the uniform scale.
 */
@Composable
private fun LockHint(
    content: FastSwipeEntryContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.home_fast_swipe_lock),
            contentDescription = null,
            modifier = Modifier.size(14f.pxX(scaleX), 14f.pxY(scaleY)),
        )
        // Line height equals font size, so the row's height is set by the larger of the text line
        // and the 14-unit icon.
        Text(
            text = content.lockHintText,
            modifier = Modifier.padding(start = 7f.pxX(scaleX)),
            color = Color.White,
            style =
                TextStyle(
                    fontSize = 12.sp.scaled(scale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp.scaled(scale),
                ),
        )
    }
}

@Composable
private fun FastSwipeBottomBar(
    content: FastSwipeEntryContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    // The colour's alpha byte is below FF, so the backgrounds show faintly through the bar.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(83f.pxY(scaleY))
                .background(Color(0xD90F1116)),
    ) {
        // A half-unit line at the bar's top edge acts as a divider; it is the Box's first child,
        // so the content row draws over it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5f.pxY(scaleY))
                    .background(Color(0xFF313136)),
        )
        // The row is centred horizontally and pushed 15.5 design units below the bar's top, with a
        // 5-unit gap between the speed group and the status text.
        Row(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 15.5f.pxY(scaleY)),
            horizontalArrangement = Arrangement.spacedBy(5f.pxX(scaleX)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.home_fast_swipe_play),
                    contentDescription = null,
                    modifier = Modifier.size(12f.pxX(scaleX)),
                )
                Text(
                    text = content.speedText,
                    modifier = Modifier.padding(start = 5f.pxX(scaleX)),
                    color = HappyCommunityColors.primary,
                    style =
                        TextStyle(
                            fontSize = 13.sp.scaled(scale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 13.sp.scaled(scale),
                        ),
                )
            }
            Text(
                text = content.statusText,
                color = Color.White,
                style =
                    TextStyle(
                        fontSize = 13.sp.scaled(scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 13.sp.scaled(scale),
                    ),
            )
        }
    }
}

/**
 * The preview window matches the design frame, so scaleX, scaleY and scale all come out as exactly
 * 1.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun FastSwipeEntryScreenPreview() {
    HappyCommunityTheme {
        FastSwipeEntryScreen(
            uiState =
                FastSwipeEntryUiState(
                    content = previewFastSwipeEntryContent(),
                ),
        )
    }
}

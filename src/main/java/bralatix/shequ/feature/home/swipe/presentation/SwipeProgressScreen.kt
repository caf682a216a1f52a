/*
 * Draws the swipe-progress home page from a UI state. The route collects the view model's state
 * with lifecycle awareness and hands each value to the screen. The screen stacks background
 * images, channel tabs, a poster, the current time, a progress bar and the bottom tab bar inside
 * one Box. Positions and sizes are given in 375x812 design units and passed through pxX, pxY and
 * scaled together with factors measured from the available space. parseProgressFraction turns the
 * progress text into the fraction the bar draws.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.buildSelectedHomeTabItems
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.home.recommendation.presentation.TopChannelTabs
import bralatix.shequ.feature.home.swipe.domain.model.SwipeProgressContent

@Composable
fun SwipeProgressRoute(viewModel: SwipeProgressViewModel, onTabClick: (HappyCommunityTabItem) -> Unit = {}) {
    // Collecting with lifecycle awareness stops updates while the lifecycle is below started, so
    // the screen only recomposes for new states while it is visible.
    SwipeProgressScreen(uiState = viewModel.uiState.collectAsStateWithLifecycle().value, onTabClick = onTabClick)
}

@Composable
fun SwipeProgressScreen(uiState: SwipeProgressUiState, onTabClick: (HappyCommunityTabItem) -> Unit = {}) {
    // Without content the screen returns early and draws nothing, not even the background.
    val content = uiState.content ?: return
    BoxWithConstraints(Modifier.fillMaxSize().background(HappyCommunityColors.background)) {
        // Scale factors relative to the 375x812 design frame
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // The smaller factor sizes text and shapes so they fit both axes. On a 411x891 space,
        // scaleX is about 1.096 and scaleY about 1.097, so scale is 1.096.
        val scale = minOf(scaleX, scaleY)
        // Children are drawn in declaration order, so the two full-screen images stay behind
        // everything placed after them.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Image(painter = painterResource(R.drawable.home_fast_swipe_background_base), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Image(painter = painterResource(R.drawable.home_fast_swipe_background_overlay), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

            // The tabs are anchored to the top centre and pushed 70 design units down.
            TopChannelTabs(
                tabs = content.tabs,
                selectedTab = content.selectedTab,
                onTabSelected = {},
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                onOpenSearch = {},
                modifier = Modifier.align(Alignment.TopCenter).offset(y = pxY(70f, scaleY)),
            )

            // Bottom-anchored items use negative offsets to climb up from the bottom edge: the
            // poster sits at 236, the time text at 176 and the progress bar at 142.5 design units.
            // This leaves room for the tab bar, which sits flush at the bottom.
            Image(
                painter = painterResource(R.drawable.home_swipe_progress_poster),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = pxY(-236f, scaleY))
                    .size(width = pxX(74f, scaleX), height = pxY(130f, scaleY)),
                contentScale = ContentScale.FillBounds,
            )
            Text(content.currentTimeText, modifier = Modifier.align(Alignment.BottomCenter).offset(y = pxY(-176f, scaleY)), color = Color.White, style = TextStyle(fontSize = 15.sp.scaled(scale), fontWeight = FontWeight.Bold, lineHeight = 15.sp.scaled(scale)))
            // The bar's box height of 17.5 matches its tallest layer, so that layer fills the box.
            SwipeDragProgressBar(progress = parseProgressFraction(content.progressText), scaleX = scaleX, scaleY = scaleY, modifier = Modifier.align(Alignment.BottomCenter).offset(y = pxY(-142.5f, scaleY)).fillMaxWidth().height(pxY(17.5f, scaleY)))
            HappyCommunityTabBar(items = buildSelectedHomeTabItems(), onItemClick = onTabClick, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun SwipeDragProgressBar(progress: Float, scaleX: Float, scaleY: Float, modifier: Modifier = Modifier) {
    // The 15-unit padding on each side narrows the track. All layers are aligned to the start edge
    // and centred vertically, so shorter layers sit in the middle of taller ones.
    Box(modifier.padding(horizontal = pxX(15f, scaleX)), contentAlignment = Alignment.CenterStart) {
        // The full-width dim track is drawn first so the filled layers cover it.
        Box(Modifier.fillMaxWidth().height(pxY(5f, scaleY)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.42f)))
        // Each filled layer repeats the clamp, so a fraction above 1 fills the track instead of
        // overflowing. A fraction of 0.136 fills about 13.6% of the padded width.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(pxY(5f, scaleY)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.95f)))
        // This translucent bordered halo is taller than the 5-unit fill and covers the same width.
        // The 999 dp radius rounds every layer into a pill at any height.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(pxY(17.5f, scaleY)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.18f)).border(1.dp, Color.White.copy(alpha = 0.35f), RoundedCornerShape(999.dp)))
        // The brightest 9-unit band is drawn last, on top of the halo.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(pxY(9f, scaleY)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.96f)))
    }
}

/**
 * Reads "elapsed/total" as minutes and seconds: "00:36/04:24" gives 36 of 264 seconds. Text
 * without a positive total gives 0.
 */
private fun parseProgressFraction(progressText: String): Float {
    // Each side of the slash folds its colon parts in base 60: "04:24" gives 4, then 4*60+24 =
    // 264. A part that is not a number counts as 0, and a side with no colon is read as plain
    // seconds.
    val seconds = progressText.split("/").map { time ->
        time.split(":").fold(0) { total, part -> total * 60 + (part.trim().toIntOrNull() ?: 0) }
    }
    // Text with no slash yields one entry, so total falls back to 0. That case, like a zero total,
    // returns 0 instead of dividing.
    val total = seconds.getOrNull(1) ?: 0
    return if (total > 0) seconds[0].toFloat() / total else 0f
}

/**
 * The preview renders at the design frame size, where both scale factors are 1, and its sample
 * progress text gives a fraction of about 0.136.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun SwipeProgressScreenPreview() { HappyCommunityTheme { SwipeProgressScreen(SwipeProgressUiState(content = SwipeProgressContent(listOf("短视频", "推荐"), "短视频", "00:36/04:24", "00:36/04:24"))) } }

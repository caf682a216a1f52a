/*
 * Renders a playback-speed picker: a full-screen background image, a header with episode and speed
 * labels plus a back button, and a bottom sheet listing speed options. PlaybackSpeedRoute collects
 * the view model's UI state and hands it, with callbacks, to the stateless PlaybackSpeedScreen,
 * which draws nothing until content is present. Width and height scale factors against a 375x812
 * design frame are computed once and passed down to the header, sheet and each option row, where
 * design values go through pxX, pxY and scaled. Tapping an option sends its label back up to the
 * view model's selectOption.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedContent
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedOption

import kotlin.math.min

@Composable
fun PlaybackSpeedRoute(
    viewModel: PlaybackSpeedViewModel,
    onNavigateBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so uiState keeps the last value
    // emitted before that.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembering the bound reference keyed on viewModel gives the screen the same lambda instance
    // across recompositions, and a new one only when the view model instance changes.
    val selectOption = remember(viewModel) {
        viewModel::selectOption
    }

    PlaybackSpeedScreen(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
        onSelectOption = selectOption
    )
}

@Composable
fun PlaybackSpeedScreen(
    uiState: PlaybackSpeedUiState,
    onNavigateBack: () -> Unit,
    onSelectOption: (String) -> Unit
) {
    // A null content returns before any layout, so even the background image is skipped and the
    // screen stays blank, for example while loading.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background)
    ) {
        // Scale factors relative to a 375x812 design frame
        val scaleX = maxWidth.value / 375f
        // Worked example: a 390x844 dp window gives scaleX 390/375 = 1.04 and scaleY 844/812 ≈
        // 1.039.
        val scaleY = maxHeight.value / 812f
        // Text uses the smaller factor, about 1.039 in that example, so font sizes follow the
        // tighter dimension and don't outgrow their boxes.
        val scale = min(scaleX, scaleY)
        val density = LocalDensity.current
        // Insets come in pixels and are converted with the current density so they can be added to
        // dp paddings and heights below.
        val topInset = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
        val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }

        // Children draw in order: the background image first, then the header, then the sheet,
        // which sits on top of both where they overlap.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_playback_speed_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The header only receives the status-bar inset, and only the sheet receives the
            // navigation-bar inset.
            PlaybackSpeedHeader(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                topInset = topInset,
                onNavigateBack = onNavigateBack
            )
            // Aligning the sheet to BottomCenter anchors it to the bottom edge, so its variable
            // height grows upward over the background.
            PlaybackSpeedSheet(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                bottomInset = bottomInset,
                onSelectOption = onSelectOption,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
private fun PlaybackSpeedHeader(
    content: PlaybackSpeedContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    topInset: Dp,
    onNavigateBack: () -> Unit
) {
    // Remembered so the same source survives recompositions, and paired with indication = null so
    // the back tap shows no ripple.
    val backInteractionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topInset)
    ) {
        // SpaceBetween pushes the episode label to the start and the indicator-plus-speed group to
        // the end, inside the scaled side paddings.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(40f, scaleX), top = pxY(30f, scaleY), end = pxX(15f, scaleX)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = content.episodeLabel,
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(14.sp, scale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(14.sp, scale)
                )
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.home_playback_speed_indicator),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(17f, scaleX), pxY(17f, scaleY))
                )
                Text(
                    text = content.speedLabel,
                    modifier = Modifier.padding(start = pxX(5f, scaleX)),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(14.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(14.sp, scale)
                    )
                )
            }
        }
        // The back icon is laid out after the Row in the same Box, so it is drawn over the Row
        // where they overlap. It is placed by padding from the Box's top-start corner, not by
        // alignment.
        Image(
            painter = painterResource(R.drawable.home_playback_speed_back),
            contentDescription = null,
            modifier = Modifier
                .padding(start = pxX(35f, scaleX), top = pxY(49.5f, scaleY))
                .size(pxX(20f, scaleX), pxY(20f, scaleY))
                .clickable(
                    interactionSource = backInteractionSource,
                    indication = null,
                    onClick = onNavigateBack
                )
        )
    }
}

@Composable
private fun PlaybackSpeedSheet(
    content: PlaybackSpeedContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    bottomInset: Dp,
    onSelectOption: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Height is 353 design units plus the bottom inset, so the content area keeps its scaled
    // height above the navigation bar. clip comes before background so the fill is cut to the
    // rounded top corners; reversing them would paint square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(pxY(353f, scaleY) + bottomInset)
            .clip(
                RoundedCornerShape(
                    topStart = pxX(8f, scaleX),
                    topEnd = pxX(8f, scaleX)
                )
            )
            .background(HappyCommunityColors.background)
    ) {
        // Title bar: the arrow is aligned to the start while the title is centered across the full
        // padded width, so the arrow does not push the title off center.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(20f, scaleY))
                .padding(horizontal = pxX(15f, scaleX))
        ) {
            Image(
                painter = painterResource(R.drawable.home_playback_speed_sheet_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(pxX(20f, scaleX), pxY(20f, scaleY))
            )
            Text(
                text = content.panelTitle,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(15.sp, scale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(15.sp, scale)
                )
            )
        }
        // Top padding of 69 clears the title bar, which spans 20 units of padding plus a 20-unit
        // icon. The bottom padding adds the inset so the last option stays above the navigation
        // bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = pxX(15f, scaleX),
                    top = pxY(69f, scaleY),
                    end = pxX(15f, scaleX),
                    bottom = bottomInset + pxY(20f, scaleY)
                ),
            verticalArrangement = Arrangement.spacedBy(pxY(29f, scaleY)),
            horizontalAlignment = Alignment.Start
        ) {
            // Each option gets a click lambda remembered against both the option and the callback.
            // A row therefore keeps the same lambda until its option compares unequal or
            // onSelectOption changes.
            content.options.forEach { option ->
                val optionClick = remember(option, onSelectOption) {
                    {
                        // Only the label identifies the chosen option to the caller, so two
                        // options with the same label cannot be told apart by the receiver.
                        onSelectOption(option.label)
                        Unit
                    }
                }

                PlaybackSpeedOptionRow(
                    option = option,
                    scaleX = scaleX,
                    scaleY = scaleY,
                    scale = scale,
                    onClick = optionClick
                )
            }
        }
    }
}

@Composable
private fun PlaybackSpeedOptionRow(
    option: PlaybackSpeedOption,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onClick: () -> Unit
) {
    // Each row remembers its own source, and indication = null means taps give no visual ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row width is the tap target, not just the label text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = option.label,
            color = if (option.isSelected) {
                // The selected option's label uses the theme's primary color, and all others use
                // white.
                HappyCommunityColors.primary
            } else {
                Color.White
            },
            style = TextStyle(
                fontSize = scaled(14.sp, scale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, scale)
            )
        )
        if (option.isSelected) {
            // The check image and the placeholder below are both 20 by 20 scaled units, so moving
            // the selection does not change row height or shift the label.
            Image(
                painter = painterResource(R.drawable.home_playback_speed_selected),
                contentDescription = null,
                modifier = Modifier.size(pxX(20f, scaleX), pxY(20f, scaleY))
            )
        } else {
            // Placeholder keeping the row layout aligned when not selected
            Box(
                modifier = Modifier
                    .width(pxX(20f, scaleX))
                    .height(pxY(20f, scaleY))
            )
        }
    }
}

@Preview
@Composable
private fun PlaybackSpeedScreenPreview() {
    HappyCommunityTheme {
    }
}

/*
 * Renders a drama's episode picker as a cover image with a bottom sheet laid over its lower part.
 * EpisodeSelectionRoute collects the view model's state, wraps each user action in a remembered
 * lambda that sends an intent, and hands both to the stateless EpisodeSelectionScreen. The screen
 * derives scale factors from the available size, and every child receives them as f (horizontal),
 * f1 (vertical) and f2 (text). The sheet shows a header and two tabs, then either the summary or
 * range chips above a six-column episode grid filtered by the chosen range. Choosing an episode
 * sends an intent, records the episode as opened in DramaEpisodeProgressStore, and then reports
 * the drama id and episode index to the caller.
 */
package bralatix.shequ.feature.home.episode.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.episode.domain.model.EpisodeGridItem
import bralatix.shequ.feature.home.episode.domain.model.EpisodeRange
import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent

/**
 * Connects the view model to the screen. Its callbacks stay the same objects across recompositions
 * while their keys stay equal.
 */
@Composable
fun EpisodeSelectionRoute(
    viewModel: EpisodeSelectionViewModel,
    onEpisodeSelected: (Long, Int) -> Unit = { _, _ -> },
) {
    // The State holder is kept apart from the delegated value so it can serve as a remember key
    // and be read lazily inside the episode lambda.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val context = LocalContext.current
    // Keyed only on the view model, so recompositions caused by new UI state reuse the same lambda
    // and do not hand the screen a fresh callback.
    val onSelectTab = remember(viewModel) {
        { tab: EpisodeSelectionTab -> viewModel.onIntent(EpisodeSelectionIntent.SelectTab(tab)) }
    }
    val onSelectRange = remember(viewModel) {
        { index: Int -> viewModel.onIntent(EpisodeSelectionIntent.SelectRange(index)) }
    }
    // Inside the lambda, uiState is a delegated read of uiStateHolder.value made at click time.
    // The remembered lambda therefore sees the latest content rather than the content present when
    // it was created.
    val onSelectEpisode: (Int) -> Unit = remember(viewModel, uiStateHolder, context, onEpisodeSelected) {
        { episodeIndex: Int ->
            viewModel.onIntent(EpisodeSelectionIntent.SelectEpisode(episodeIndex))
            // Order matters. The intent is sent first, then the opened mark is stored, then
            // navigation fires. When content is null, only the intent is sent, with no progress
            // write and no callback.
            uiState.content?.let { content ->
                DramaEpisodeProgressStore.markEpisodeOpened(
                    context,
                    content.dramaId,
                    episodeIndex,
                )
                onEpisodeSelected(content.dramaId, episodeIndex)
            }
        }
    }
    val onJoinPlaylist = remember(viewModel) {
        { viewModel.onIntent(EpisodeSelectionIntent.JoinPlaylist) }
    }
    EpisodeSelectionScreen(
        uiState = uiState,
        onSelectTab = onSelectTab,
        onSelectRange = onSelectRange,
        onSelectEpisode = onSelectEpisode,
        onJoinPlaylist = onJoinPlaylist,
    )
}

/**
 * Stateless layout driven entirely by uiState and the four callbacks.
 */
@Composable
fun EpisodeSelectionScreen(
    uiState: EpisodeSelectionUiState,
    onSelectTab: (EpisodeSelectionTab) -> Unit,
    onSelectRange: (Int) -> Unit,
    onSelectEpisode: (Int) -> Unit,
    onJoinPlaylist: () -> Unit,
) {
    // Draws nothing at all until content is present.
    val content = uiState.content ?: return
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // Scale factors relative to a 375x812 design.
        val scaleX = maxWidth.value / 375f
        // Sizes are authored against the design frame and multiplied back up. On a 360x640 dp
        // screen, scaleX is 0.96 and scaleY is about 0.788.
        val scaleY = maxHeight.value / 812f
        // Text uses the smaller factor so glyphs shrink with whichever axis is tighter. In the
        // 360x640 example, text scales by 0.788, not 0.96.
        val textScale = minOf(scaleX, scaleY)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The static drawable sits underneath the cover at the same size and alignment, so the
            // area is filled even before the async image draws.
            Image(
                painter = painterResource(R.drawable.home_episode_background),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(pxX(185f, scaleX))
                    .height(pxY(400f, scaleY)),
                contentScale = ContentScale.Crop,
            )
            // The placeholder and error both reuse the background drawable, so a slow or failing
            // cover load still looks like the static layer beneath it.
            AsyncImage(
                model = content.coverImage,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(pxX(185f, scaleX))
                    .height(pxY(400f, scaleY)),
                placeholder = painterResource(R.drawable.home_episode_background),
                error = painterResource(R.drawable.home_episode_background),
                contentScale = ContentScale.Crop,
            )

            // Aligned to the bottom, with a height of 493 design units. It starts at 812 - 493 =
            // 319 units, so it covers the lower 81 units of the 400-unit cover.
            EpisodeBottomSheet(
                content = content,
                tab = uiState.selectedTab,
                selectedRangeIndex = uiState.selectedRangeIndex,
                selectedEpisode = uiState.selectedEpisode,
                f = scaleX,
                f1 = scaleY,
                f2 = textScale,
                onSelectTab = onSelectTab,
                onSelectRange = onSelectRange,
                onSelectEpisode = onSelectEpisode,
                onJoinPlaylist = onJoinPlaylist,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Builds the sheet and picks which episodes the grid shows. Scale factors arrive as f (x), f1 (y)
 * and f2 (text).
 */
@Composable
private fun EpisodeBottomSheet(
    content: EpisodeSelectionContent,
    tab: EpisodeSelectionTab,
    selectedRangeIndex: Int,
    selectedEpisode: Int,
    f: Float,
    f1: Float,
    f2: Float,
    onSelectTab: (EpisodeSelectionTab) -> Unit,
    onSelectRange: (Int) -> Unit,
    onSelectEpisode: (Int) -> Unit,
    onJoinPlaylist: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the selected range, falls back to the first range when the index is out of bounds, and
    // shows every episode when there are no ranges. With ranges 1-80 and 1-20 and index 7, the
    // first range is used. Bounds are inclusive, so range 1..20 keeps episodes 1 through 20.
    val visibleEpisodes = (
        content.ranges.getOrNull(selectedRangeIndex)
            ?: content.ranges.firstOrNull()
    )?.let { range ->
        content.episodes.filter { item -> item.index in range.start..range.end }
    } ?: content.episodes

    // Only the top corners are rounded, because the sheet is flush with the bottom edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(pxY(493f, f1))
            .clip(
                RoundedCornerShape(
                    topStart = pxX(8f, f),
                    topEnd = pxX(8f, f),
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .background(HappyCommunityColors.background),
    ) {
        // The 15-unit side padding leaves 345 design units of width for every child below,
        // including the grid's six columns.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = pxX(15f, f)),
        ) {
            // Modifier.width respects incoming constraints, so the requested 375 units is limited
            // to the padded column width.
            Image(
                painter = painterResource(R.drawable.home_episode_handle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = pxY(8f, f1))
                    .width(pxX(375f, f))
                    .height(pxY(17.5f, f1)),
                contentScale = ContentScale.FillWidth,
            )

            HeaderRow(
                content = content,
                f = f,
                f1 = f1,
                f2 = f2,
                onJoinPlaylist = onJoinPlaylist,
                modifier = Modifier.padding(top = pxY(20f, f1)),
            )

            TabRow(
                content = content,
                tab = tab,
                f = f,
                f1 = f1,
                f2 = f2,
                onSelectTab = onSelectTab,
                modifier = Modifier.padding(top = pxY(15f, f1)),
            )

            // Both branches take weight(1f), which gives their vertical scroll a bounded height
            // equal to whatever space the header, tabs and chips leave.
            if (tab == EpisodeSelectionTab.INTRO) {
                IntroSection(
                    summary = content.summary,
                    f = f,
                    f1 = f1,
                    f2 = f2,
                    modifier = Modifier
                        .padding(top = pxY(24f, f1))
                        .fillMaxWidth()
                        .weight(1f),
                )
            } else {
                // Chips are highlighted by the raw selectedRangeIndex, while the grid uses the
                // fallback range computed above.
                RangeRow(
                    ranges = content.ranges,
                    selectedRange = selectedRangeIndex,
                    f = f,
                    f1 = f1,
                    f2 = f2,
                    onSelectRange = onSelectRange,
                    modifier = Modifier.padding(top = pxY(21f, f1)),
                )
                EpisodeGrid(
                    items = visibleEpisodes,
                    selectedEpisode = selectedEpisode,
                    f = f,
                    f1 = f1,
                    f2 = f2,
                    onSelectEpisode = onSelectEpisode,
                    modifier = Modifier
                        .padding(top = pxY(20f, f1))
                        .fillMaxWidth()
                        .weight(1f),
                )
            }
        }
    }
}

/**
 * Cover thumbnail, title and total-episodes text on the left; the join-playlist button on the
 * right.
 */
@Composable
private fun HeaderRow(
    content: EpisodeSelectionContent,
    f: Float,
    f1: Float,
    f2: Float,
    onJoinPlaylist: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the thumbnail group and the button to opposite edges, whatever the title
    // length.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uses a different placeholder drawable from the large cover, at a 40x55 design-unit
            // size.
            AsyncImage(
                model = content.coverImage,
                contentDescription = null,
                modifier = Modifier
                    .width(pxX(40f, f))
                    .height(pxY(55f, f1)),
                placeholder = painterResource(R.drawable.home_episode_cover),
                error = painterResource(R.drawable.home_episode_cover),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier.padding(start = pxX(8f, f)),
            ) {
                Text(
                    text = content.title,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(f2),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp.scaled(f2),
                    ),
                )
                Text(
                    text = content.totalEpisodesText,
                    modifier = Modifier.padding(top = pxY(4f, f1)),
                    color = Color(0xFF7E838F),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(f2),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp.scaled(f2),
                    ),
                )
            }
        }

        // Clip comes before background and clickable, so both the fill and the press ripple follow
        // the rounded corners.
        Box(
            modifier = Modifier
                .width(pxX(64f, f))
                .height(pxY(25f, f1))
                .clip(RoundedCornerShape(pxX(2f, f)))
                .background(HappyCommunityColors.primary)
                .clickable(onClick = onJoinPlaylist),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = content.joinPlaylistText,
                color = Color.White,
                style = TextStyle(
                    fontSize = 12.sp.scaled(f2),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp.scaled(f2),
                ),
            )
        }
    }
}

/**
 * Two text tabs whose colour marks the current one. Each tap reports its fixed tab value.
 */
@Composable
private fun TabRow(
    content: EpisodeSelectionContent,
    tab: EpisodeSelectionTab,
    f: Float,
    f1: Float,
    f2: Float,
    onSelectTab: (EpisodeSelectionTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 80-unit width with SpaceBetween pins the two labels to the ends of a narrow strip
    // rather than spreading them across the sheet.
    Row(
        modifier = modifier.width(pxX(80f, f)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = content.introTabText,
            modifier = Modifier.clickable(
                onClick = remember(onSelectTab) { { onSelectTab(EpisodeSelectionTab.INTRO) } },
            ),
            color = if (tab == EpisodeSelectionTab.INTRO) Color.White else Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 15.sp.scaled(f2),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(f2),
            ),
        )
        Text(
            text = content.episodeTabText,
            modifier = Modifier.clickable(
                onClick = remember(onSelectTab) { { onSelectTab(EpisodeSelectionTab.EPISODES) } },
            ),
            color = if (tab == EpisodeSelectionTab.EPISODES) Color.White else Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 15.sp.scaled(f2),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(f2),
            ),
        )
    }
}

/**
 * Horizontal chips, one per range, with the chip at selectedRange highlighted. A tap reports the
 * chip's list index, not its episode bounds.
 */
@Composable
private fun RangeRow(
    ranges: List<EpisodeRange>,
    selectedRange: Int,
    f: Float,
    f1: Float,
    f2: Float,
    onSelectRange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scrolls sideways, so any number of chips stays on one line instead of squeezing or wrapping.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(pxX(8f, f)),
        verticalAlignment = Alignment.Top,
    ) {
        ranges.forEachIndexed { index, range ->
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(pxX(12f, f)))
                    .background(
                        if (index == selectedRange) {
                            Color(0x2627C84A)
                        } else {
                            Color(0x1AFFFFFF)
                        },
                    )
                    .clickable(
                        onClick = remember(onSelectRange, index) {
                            { onSelectRange(index) }
                        },
                    )
                    .padding(
                        horizontal = pxX(12f, f),
                        vertical = pxY(6f, f1),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = range.label,
                    color = if (index == selectedRange) HappyCommunityColors.primary else Color(0xFFB8BFCC),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(f2),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 12.sp.scaled(f2),
                    ),
                )
            }
        }
    }
}

/**
 * Shows the summary in the space the sheet leaves below the tabs.
 */
@Composable
private fun IntroSection(
    summary: String,
    f: Float,
    f1: Float,
    f2: Float,
    modifier: Modifier = Modifier,
) {
    // The scroll is applied to the weighted modifier passed in, so a long summary scrolls within
    // the leftover height instead of pushing the sheet taller.
    Text(
        text = summary,
        modifier = modifier.verticalScroll(rememberScrollState()),
        color = Color.White.copy(alpha = 0.85f),
        style = TextStyle(
            fontSize = 14.sp.scaled(f2),
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp.scaled(f2),
        ),
    )
}

/**
 * Lays out the given items in rows of six, highlighting the cell whose index equals
 * selectedEpisode.
 */
@Composable
private fun EpisodeGrid(
    items: List<EpisodeGridItem>,
    selectedEpisode: Int,
    f: Float,
    f1: Float,
    f2: Float,
    onSelectEpisode: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole grid scrolls vertically as one column. Its bounded height comes from the weight
    // given by the caller.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(pxY(8f, f1)),
    ) {
        // chunked(6) splits the list into rows. With 20 items, this yields three rows of six and a
        // last row of two.
        items.chunked(6).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(pxX(8f, f)),
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { item ->
                    EpisodeCell(
                        item = item,
                        selected = item.index == selectedEpisode,
                        f = f,
                        f1 = f1,
                        f2 = f2,
                        modifier = Modifier
                            .weight(1f)
                            .height(pxY(51f, f1)),
                        onClick = remember(onSelectEpisode, item) {
                            { onSelectEpisode(item.index) }
                        },
                    )
                }
                // Pads a short last row with weighted spacers. For a row of two, four spacers are
                // added, so those two cells keep the same width as the cells in full rows above.
                repeat(6 - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * One numbered tile, with an optional progress strip along its bottom edge.
 */
@Composable
private fun EpisodeCell(
    item: EpisodeGridItem,
    selected: Boolean,
    f: Float,
    f1: Float,
    f2: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(pxX(2f, f)))
            .background(
                when {
                    // Completed takes precedence, so a completed episode that is also selected
                    // keeps the completed colours.
                    item.isCompleted -> Color(0xFF15171C)
                    selected -> Color(0xFF252A35)
                    else -> Color(0xFF1A1C22)
                },
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = item.index.toString(),
                color = when {
                    item.isCompleted -> Color(0xFF7E838F)
                    selected -> HappyCommunityColors.primary
                    else -> Color.White
                },
                style = TextStyle(
                    fontSize = 15.sp.scaled(f2),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 15.sp.scaled(f2),
                ),
            )
        }
        // The strip appears only for positive progress. A fraction of zero or below draws no track
        // at all.
        if (item.progressFraction > 0f) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(pxY(3f, f1))
                    .background(Color.White.copy(alpha = 0.12f)),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(item.progressFraction.coerceIn(0f, 1f))
                        .height(pxY(3f, f1))
                        .background(
                            if (item.isCompleted) Color(0xFF7E838F) else HappyCommunityColors.primary,
                        ),
                )
            }
        }
    }
}

/**
 * Sample state with two ranges and 18 unlocked, unwatched episodes, all falling inside both
 * ranges.
 */
@Preview
@Composable
private fun EpisodeSelectionScreenPreview() {
    HappyCommunityTheme {
        EpisodeSelectionScreen(
            uiState = EpisodeSelectionUiState(
                content = EpisodeSelectionContent(
                    dramaId = 1L,
                    title = "短剧标题",
                    coverImage = "",
                    totalEpisodesText = "全80集",
                    summary = "简介示例文本。",
                    introTabText = "剧集简介",
                    episodeTabText = "剧集",
                    joinPlaylistText = "追剧",
                    currentEpisode = 1,
                    ranges = listOf(
                        EpisodeRange(label = "全部", start = 1, end = 80),
                        EpisodeRange(label = "1-20", start = 1, end = 20),
                    ),
                    episodes = List(18) { index ->
                        EpisodeGridItem(index = index + 1, isLocked = false, isCompleted = false, progressFraction = 0f)
                    },
                ),
            ),
            onSelectTab = {},
            onSelectRange = {},
            onSelectEpisode = {},
            onJoinPlaylist = {},
        )
    }
}

/**
 * Multiplies a text size by the text factor. For example, 14.sp at 0.788 gives about 11.03.sp.
 */
private fun TextUnit.scaled(scale: Float): TextUnit = this * scale
/**
 * Converts a design-frame horizontal length to dp. For example, 15 at scaleX 0.96 gives 14.4.dp.
 */
private fun pxX(value: Float, scaleX: Float): Dp = (value * scaleX).dp
/**
 * The vertical counterpart. For example, 493 at scaleY 0.788 gives about 388.5.dp for the sheet
 * height.
 */
private fun pxY(value: Float, scaleY: Float): Dp = (value * scaleY).dp

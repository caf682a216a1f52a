/*
 * Renders a novel's detail preview: a header, cover, title, author, three metrics, tags, intro,
 * and a chapter slider that can open reading at a chosen chapter. The route functions collect the
 * ViewModel state and pass it to the screen functions. The screens go through PreviewRouteContent,
 * which shows either NovelPreviewBase or a loading or failure message. NovelPreviewBase keeps the
 * selected chapter in local state and writes it to SelectedContentStore. It reads favorites from
 * ProfileInteractionStore. ProgressOverlay turns slider drags and taps into chapter numbers using
 * fractionToChapter and chapterToSelectionFraction.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.reader.domain.model.ReaderBookSummary
import kotlin.math.roundToInt

/**
 * Collects the ViewModel's state with collectAsStateWithLifecycle, so collection only runs while
 * the lifecycle is at least STARTED, and passes each snapshot with the navigation callbacks to the
 * stateless screen.
 */
@Composable
fun NovelPreviewV1Route(
    viewModel: NovelPreviewV1ViewModel,
    onBack: () -> Unit = {},
    onChapterOpened: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NovelPreviewV1Screen(
        uiState = uiState,
        onBack = onBack,
        onChapterOpened = onChapterOpened,
        onCatalogClick = onCatalogClick,
    )
}

/**
 * Works like the V1 route, collecting the V2 ViewModel's state and also handing onAction to
 * NovelPreviewV2Screen.
 */
@Composable
fun NovelPreviewV2Route(
    viewModel: NovelPreviewV2ViewModel,
    onBack: () -> Unit = {},
    onChapterOpened: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NovelPreviewV2Screen(
        uiState = uiState,
        onBack = onBack,
        onChapterOpened = onChapterOpened,
        onCatalogClick = onCatalogClick,
        onAction = onAction,
    )
}

/**
 * Stateless entry point: it takes a plain NovelPreviewUiState, so it can be driven by a route or,
 * as in the preview below, by a hand-built state.
 */
@Composable
fun NovelPreviewV1Screen(
    uiState: NovelPreviewUiState,
    onBack: () -> Unit = {},
    onChapterOpened: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
) {
    PreviewRouteContent(uiState = uiState) { summary ->
        NovelPreviewBase(
            summary = summary,
            onBack = onBack,
            onChapterOpened = onChapterOpened,
            onCatalogClick = onCatalogClick,
        )
    }
}

/**
 * Which branch of PreviewRouteContent this preview shows depends on the default values of
 * NovelPreviewUiState.
 */
@Preview
@Composable
private fun NovelPreviewV1Preview() {
    HappyCommunityTheme {
        NovelPreviewV1Screen(uiState = NovelPreviewUiState())
    }
}

@Composable
fun NovelPreviewV2Screen(
    uiState: NovelPreviewUiState,
    onBack: () -> Unit = {},
    onChapterOpened: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    PreviewRouteContent(uiState = uiState) { summary ->
        NovelPreviewBase(
            summary = summary,
            onBack = onBack,
            onChapterOpened = onChapterOpened,
            onCatalogClick = onCatalogClick,
        )
    }
}

/**
 * The checks run in order, so a non-null summary is shown even while isLoading is true. The
 * loading message appears only when there is no summary yet. Any other state with no summary, such
 * as one where loading has stopped, shows the failure message.
 */
@Composable
private fun PreviewRouteContent(
    uiState: NovelPreviewUiState,
    content: @Composable (ReaderBookSummary) -> Unit,
) {
    when {
        uiState.summary != null -> {
            content(uiState.summary)
        }
        uiState.isLoading -> {
            PreviewStateScreen(message = "小说详情加载中...")
        }
        else -> {
            PreviewStateScreen(message = "小说详情加载失败")
        }
    }
}

/**
 * Lays out the full detail page. Sizes come from pxX/pxY and scaled, using factors taken from the
 * available space. Chapter selection is held locally and mirrored into SelectedContentStore. The
 * favorite label is read from ProfileInteractionStore each time the store's version changes.
 */
@Composable
private fun NovelPreviewBase(
    summary: ReaderBookSummary,
    onBack: () -> Unit,
    onChapterOpened: () -> Unit,
    onCatalogClick: () -> Unit,
) {
    val context = LocalContext.current
    val selectedNovel by SelectedContentStore.selectedNovel.collectAsStateWithLifecycle()
    val profileVersion by ProfileInteractionStore.version.collectAsStateWithLifecycle()
    // A story id from the store's selected novel takes priority over the summary's own id. Both
    // the favorite lookup and the favorite toggle use this id.
    val storyId = selectedNovel?.storyId ?: summary.storyId
    // At least 1, so every later coerceIn(1, totalChapters) has a valid range and the divisions
    // below never divide by zero. A summary that reports 0 chapters is treated as a one-chapter
    // book.
    val totalChapters = summary.totalChapters.coerceAtLeast(1)
    // Reading the profile version makes the favorite state refresh whenever the store changes.
    val isFavorite = if (profileVersion >= 0L && storyId > 0) {
        ProfileInteractionStore.isNovelFavorited(context, storyId)
    } else {
        // Used when storyId is zero or negative, or the version is negative. The click handler
        // below also ignores non-positive ids, so in that case the label stays at the summary's
        // value.
        summary.isFavorite
    }
    val initialChapter = summary.currentChapter.coerceIn(1, totalChapters)
    // Keyed on the summary's id, chapter and the clamped total, so the local selection survives
    // recompositions but resets to the summary's chapter when a different summary arrives. Only
    // the summary's storyId is a key, not the store-derived one.
    var currentChapter by remember(summary.storyId, summary.currentChapter, totalChapters) {
        mutableIntStateOf(initialChapter)
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors relative to a 375 x 812 design frame.
        val pageWidthScale = maxWidth.value / 375f
        val pageHeightScale = maxHeight.value / 812f
        // Text sizes use the smaller of the two factors, so text fits the tighter axis. For a 390
        // x 844 dp screen: 390/375 = 1.04 and 844/812 ≈ 1.039, so pageScale ≈ 1.039.
        val pageScale = minOf(pageWidthScale, pageHeightScale)
        // These three values are recomputed from currentChapter on every composition, so the
        // label, percentage and slider position move together while dragging.
        val progressPercent = buildPreviewProgressPercent(currentChapter, totalChapters)
        val progressChapter = buildPreviewProgressChapter(currentChapter)
        val progressFraction = chapterToSelectionFraction(currentChapter, totalChapters)

        // Clamps the chapter, updates the local state that drives the slider, and writes the start
        // chapter to the store. A drag therefore updates the store on every move, not only when it
        // ends.
        val selectChapter = { chapter: Int ->
            currentChapter = chapter.coerceIn(1, totalChapters)
            SelectedContentStore.updateNovelStartChapter(currentChapter)
        }
        // Writes the clamped start chapter to the store before calling onChapterOpened, so the
        // opened screen can read the chapter already stored. It does not change the local
        // currentChapter.
        val openSelectedChapter = { chapter: Int ->
            SelectedContentStore.updateNovelStartChapter(chapter.coerceIn(1, totalChapters))
            onChapterOpened()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(
                    start = 16f.pxX(pageWidthScale),
                    top = 14f.pxY(pageHeightScale),
                    end = 16f.pxX(pageWidthScale),
                    bottom = 28f.pxY(pageHeightScale),
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.filter_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20f.pxX(pageWidthScale))
                        .clickable(onClick = onBack),
                )
                // Weighted spacer that pushes the favorite and catalog labels to the right edge of
                // the row.
                Box(modifier = Modifier.weight(1f))
                Text(
                    text = if (isFavorite) "已收藏" else "加入收藏",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(pageScale),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp.scaled(pageScale),
                    ),
                    modifier = Modifier.noRippleClickable {
                        // Toggling is skipped for non-positive ids. After a toggle, the label
                        // updates only when the store's version changes, which is read above.
                        if (storyId > 0) {
                            ProfileInteractionStore.toggleNovelFavorite(
                                context,
                                storyId,
                                summary.title,
                                summary.coverImage,
                            )
                        }
                    },
                )
                Text(
                    text = "目录",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(pageScale),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp.scaled(pageScale),
                    ),
                    modifier = Modifier
                        .padding(start = 20f.pxX(pageWidthScale))
                        .clickable(onClick = onCatalogClick),
                )
            }

            // Fixed 115 x 152 design-frame box, centered horizontally, with rounded corners
            // clipped after sizing.
            NovelPreviewCover(
                coverUrl = summary.coverImage,
                modifier = Modifier
                    .padding(top = 22f.pxY(pageHeightScale))
                    .align(Alignment.CenterHorizontally)
                    .size(
                        width = 115f.pxX(pageWidthScale),
                        height = 152f.pxY(pageHeightScale),
                    )
                    .clip(RoundedCornerShape(4f.pxX(pageWidthScale))),
            )

            // Limited to two lines, with anything longer ellipsized.
            Text(
                text = summary.title,
                color = Color.White,
                style = TextStyle(
                    fontSize = 18.sp.scaled(pageScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 27.sp.scaled(pageScale),
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 22f.pxY(pageHeightScale)),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = "作者：${summary.author}",
                color = Color(0xFF666D7A),
                style = TextStyle(
                    fontSize = 13.sp.scaled(pageScale),
                    lineHeight = 13.sp.scaled(pageScale),
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10f.pxY(pageHeightScale)),
            )

            // Three equally weighted metric columns with thin dividers between them. Each column
            // shows a value above its label from the summary.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 26f.pxY(pageHeightScale)),
                verticalAlignment = Alignment.Top,
            ) {
                PreviewMetric(
                    top = summary.primaryMetricValue,
                    bottom = summary.primaryMetricLabel,
                    pageHeightScale = pageHeightScale,
                    pageScale = pageScale,
                    modifier = Modifier.weight(1f),
                )
                PreviewMetricDivider(pageHeightScale)
                PreviewMetric(
                    top = summary.secondaryMetricValue,
                    bottom = summary.secondaryMetricLabel,
                    pageHeightScale = pageHeightScale,
                    pageScale = pageScale,
                    modifier = Modifier.weight(1f),
                )
                PreviewMetricDivider(pageHeightScale)
                PreviewMetric(
                    top = summary.tertiaryMetricValue,
                    bottom = summary.tertiaryMetricLabel,
                    pageHeightScale = pageHeightScale,
                    pageScale = pageScale,
                    modifier = Modifier.weight(1f),
                )
            }

            // Scrolls horizontally, so any number of tags stays on one line instead of wrapping.
            Row(
                modifier = Modifier
                    .padding(top = 24f.pxY(pageHeightScale))
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "简介",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(pageScale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp.scaled(pageScale),
                    ),
                )
                summary.tags.forEach { tag ->
                    Box(
                        modifier = Modifier
                            .padding(start = 8f.pxX(pageWidthScale))
                            .clip(RoundedCornerShape(4f.pxX(pageWidthScale)))
                            .background(Color(0xFF2A2F39))
                            .padding(horizontal = 8f.pxX(pageWidthScale), vertical = 4f.pxY(pageHeightScale)),
                    ) {
                        Text(
                            text = tag,
                            color = Color(0xFF9CA3AF),
                            style = TextStyle(
                                fontSize = 10.sp.scaled(pageScale),
                                lineHeight = 10.sp.scaled(pageScale),
                            ),
                        )
                    }
                }
            }

            // Takes all height left in the column. The intro's 72-unit bottom padding keeps its
            // text clear of the progress overlay, which is aligned to the bottom of this same box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 12f.pxY(pageHeightScale)),
            ) {
                Text(
                    text = summary.intro,
                    color = Color(0xFF8B92A0),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(pageScale),
                        lineHeight = 24.sp.scaled(pageScale),
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 72f.pxY(pageHeightScale)),
                    overflow = TextOverflow.Ellipsis,
                )

                // Gets the derived strings and fraction plus both chapter callbacks. Drags call
                // selectChapter only, while taps and the previous/next labels call both callbacks.
                ProgressOverlay(
                    progressPercent = progressPercent,
                    progressChapter = progressChapter,
                    progressFraction = progressFraction,
                    progressChapterNumber = currentChapter,
                    totalChapters = totalChapters,
                    pageWidthScale = pageWidthScale,
                    pageHeightScale = pageHeightScale,
                    pageScale = pageScale,
                    onChapterSelected = selectChapter,
                    onChapterOpened = openSelectedChapter,
                )
            }
        }
    }
}

/**
 * One metric column: the value above, in larger semibold text, and the label below, in smaller
 * muted text, both centered.
 */
@Composable
private fun PreviewMetric(
    top: String,
    bottom: String,
    pageHeightScale: Float,
    pageScale: Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = top,
            color = Color(0xFFE9EEF6),
            style = TextStyle(
                fontSize = 16.sp.scaled(pageScale),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp.scaled(pageScale),
            ),
            textAlign = TextAlign.Center,
        )
        Text(
            text = bottom,
            color = Color(0xFF6E7684),
            style = TextStyle(
                fontSize = 11.sp.scaled(pageScale),
                lineHeight = 11.sp.scaled(pageScale),
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8f.pxY(pageHeightScale)),
        )
    }
}

/**
 * Fixed 1 dp wide, with a height scaled to the design frame, and drawn with a very low-alpha
 * white.
 */
@Composable
private fun PreviewMetricDivider(pageHeightScale: Float) {
    Box(
        modifier = Modifier
            .padding(top = 2f.pxY(pageHeightScale))
            .width(1.dp)
            .height(36f.pxY(pageHeightScale))
            .background(Color.White.copy(alpha = 0.08f)),
    )
}

/**
 * Bottom-aligned slider block that needs BoxScope to align itself. It shows the percent and
 * chapter label, then a row with previous, a track with a fill and a thumb, and next. Drag moves
 * call onChapterSelected and the drag end opens the latest chapter. A tap selects and opens at
 * once.
 */
@Composable
private fun BoxScope.ProgressOverlay(
    progressPercent: String,
    progressChapter: String,
    progressFraction: Float,
    progressChapterNumber: Int,
    totalChapters: Int,
    pageWidthScale: Float,
    pageHeightScale: Float,
    pageScale: Float,
    onChapterSelected: (Int) -> Unit,
    onChapterOpened: (Int) -> Unit,
) {
    // The pointer handlers are keyed only on the track, so they read the latest values through these states.
    val currentChapterNumber by rememberUpdatedState(progressChapterNumber)
    val currentOnChapterSelected by rememberUpdatedState(onChapterSelected)
    val currentOnChapterOpened by rememberUpdatedState(onChapterOpened)

    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For example, chapter 6 of 11 gives "54%" followed by the chapter label.
        Text(
            text = "$progressPercent   $progressChapter",
            color = Color(0xFF6E7684),
            style = TextStyle(
                fontSize = 12.sp.scaled(pageScale),
                fontWeight = FontWeight.Medium,
                lineHeight = 12.sp.scaled(pageScale),
            ),
            modifier = Modifier.padding(bottom = 14f.pxY(pageHeightScale)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "上一章",
                color = Color(0xFF7B8492),
                style = TextStyle(
                    fontSize = 13.sp.scaled(pageScale),
                    lineHeight = 13.sp.scaled(pageScale),
                ),
                modifier = Modifier.noRippleClickable {
                    // Clamped at 1, so on the first chapter this selects and reopens chapter 1.
                    val previousChapter = (progressChapterNumber - 1).coerceAtLeast(1)
                    onChapterSelected(previousChapter)
                    onChapterOpened(previousChapter)
                },
            )
            // Starts at 1f and is reset when totalChapters changes, so the divisions by the track
            // width never divide by zero before the first measurement.
            val progressTrackWidthPx = remember(totalChapters) { mutableFloatStateOf(1f) }
            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16f.pxX(pageWidthScale))
                    .height(24f.pxY(pageHeightScale))
                    .onSizeChanged { size ->
                        progressTrackWidthPx.floatValue = size.width.toFloat().coerceAtLeast(1f)
                    }
                    .pointerInput(totalChapters, progressTrackWidthPx.floatValue) {
                        detectDragGestures(
                            onDragEnd = { currentOnChapterOpened(currentChapterNumber) },
                        ) { change, _ ->
                            change.consume()
                            val x = change.position.x.coerceIn(0f, progressTrackWidthPx.floatValue)
                            // For example, a 300 px track, x = 150 and 11 chapters gives a
                            // fraction of 0.5, then 0.5 × 10 = 5, plus 1, so chapter 6.
                            val selectedChapter = fractionToChapter(x / progressTrackWidthPx.floatValue, totalChapters)
                            currentOnChapterSelected(selectedChapter)
                        }
                    }
                    .pointerInput(totalChapters, progressTrackWidthPx.floatValue) {
                        detectTapGestures { offset ->
                            val selectedChapter = fractionToChapter(
                                fraction = (offset.x / progressTrackWidthPx.floatValue).coerceIn(0f, 1f),
                                totalChapters = totalChapters,
                            )
                            currentOnChapterSelected(selectedChapter)
                            // Unlike a drag, a tap opens the chapter right away after selecting
                            // it.
                            currentOnChapterOpened(selectedChapter)
                        }
                    },
            ) {
                val thumbSize = 20f.pxX(pageWidthScale)
                // The thumb's travel is the track width minus its own size, so at fraction 1 its
                // right edge meets the track's end. For example, a 200 dp track with a 20 dp thumb
                // at fraction 0.5 gives an offset of 90 dp.
                val progressWidth = (maxWidth - thumbSize) * progressFraction
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth()
                        .height(11f.pxY(pageHeightScale))
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFF2C303A)),
                )
                // The fill width is a fraction of the full track width, clamped to 0..1.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth(progressFraction.coerceIn(0f, 1f))
                        .height(11f.pxY(pageHeightScale))
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFF8D94A3)),
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset(x = progressWidth)
                        .size(thumbSize)
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFFD9DEE8)),
                )
            }
            Text(
                text = "下一章",
                color = Color(0xFF7B8492),
                style = TextStyle(
                    fontSize = 13.sp.scaled(pageScale),
                    lineHeight = 13.sp.scaled(pageScale),
                ),
                modifier = Modifier.noRippleClickable {
                    // Clamped at totalChapters, so on the last chapter this selects and reopens
                    // it.
                    val nextChapter = (progressChapterNumber + 1).coerceAtMost(totalChapters)
                    onChapterSelected(nextChapter)
                    onChapterOpened(nextChapter)
                },
            )
        }
    }
}

/**
 * Maps chapters 1..total linearly onto 0..1, with chapter 1 at 0 and the last chapter at 1. For
 * example, chapter 6 of 11 gives 5/10 = 0.5. A single-chapter book always returns 0, and
 * out-of-range chapters are clamped first.
 */
private fun chapterToSelectionFraction(
    chapter: Int,
    totalChapters: Int,
): Float {
    val total = totalChapters.coerceAtLeast(1)
    if (total == 1) return 0f
    return (chapter.coerceIn(1, total) - 1).toFloat() / (total - 1).toFloat()
}

/**
 * Inverse of chapterToSelectionFraction. It scales the clamped fraction over total − 1 steps,
 * rounds, and adds 1, so the result is always within 1..total. roundToInt rounds ties upward, so
 * 0.25 with 11 chapters gives 2.5, then 3, so chapter 4. With one chapter it always returns 1.
 */
internal fun fractionToChapter(
    fraction: Float,
    totalChapters: Int,
): Int {
    val total = totalChapters.coerceAtLeast(1)
    if (total == 1) return 1
    return (fraction.coerceIn(0f, 1f) * (total - 1)).roundToInt() + 1
}

private fun buildPreviewProgressPercent(
    chapter: Int,
    totalChapters: Int,
): String {
    val safeChapter = chapter.coerceIn(1, totalChapters.coerceAtLeast(1))
    // Uses integer division, so values round down. Chapter 1 of 3 gives 33% and chapter 3 of 3
    // gives 100%. Chapter 1 never shows 0%, even though its slider fraction is 0.
    return "${(safeChapter * 100) / totalChapters.coerceAtLeast(1)}%"
}

private fun buildPreviewProgressChapter(chapter: Int): String = "第${chapter.coerceAtLeast(1)}章"

/**
 * A null or blank URL uses the bundled cover drawable. Otherwise Coil loads the URL. Both use Crop
 * so the image fills the sized, clipped box.
 */
@Composable
private fun NovelPreviewCover(
    coverUrl: String?,
    modifier: Modifier = Modifier,
) {
    if (!coverUrl.isNullOrBlank()) {
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        Image(
            painter = painterResource(R.drawable.novel_preview_cover),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Full-screen centered message on the same dark background as the detail page. Its font size is
 * fixed and not scaled to the design frame.
 */
@Composable
private fun PreviewStateScreen(message: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            color = Color.White.copy(alpha = 0.88f),
            style = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

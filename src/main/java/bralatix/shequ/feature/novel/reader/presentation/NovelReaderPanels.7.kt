package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogVolume
import kotlin.math.min

// Catalog panel content; sizes are scaled against a 375x812 design frame.
@Composable
internal fun BoxWithConstraintsScope.ReaderCatalogPanelBase(
    content: ReaderCatalogContent,
    initialChapterNumber: Int?,
    initialVolumeNumber: Int?,
    useReversedOrder: Boolean,
    showVolumeMenu: Boolean,
    onDismiss: () -> Unit,
    onChapterClick: () -> Unit,
    onOrderToggle: () -> Unit,
    onChapterSelected: (volumeNumber: Int, chapterNumber: Int) -> Unit,
    onVolumeSelected: (Int) -> Unit,
    showThemeProgress: Boolean,
    onPreviousChapter: () -> Unit,
    onNextChapter: () -> Unit,
) {
    // These are scale factors against the 375x812 frame. For example, a 390x844 screen gives
    // widthScale 1.04 and heightScale about 1.039. Text uses the smaller factor so it never
    // outgrows either axis.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    val minScale = min(widthScale, heightScale)
    // With no volumes the upper bound falls back to 1, so the clamps below stay valid. An empty
    // range would throw.
    val lastChapter = content.volumes.maxOfOrNull(ReaderCatalogVolume::endChapter) ?: 1
    // The requested chapter is clamped to 1..lastChapter, and the last-read chapter is used when
    // none is given. For example, with lastChapter 120, a request of 150 becomes 120 and a request
    // of 0 becomes 1.
    val safeInitialChapter = initialChapterNumber?.coerceIn(1, lastChapter)
        ?: content.lastReadChapter.coerceIn(1, lastChapter)
    // If no volume can be resolved, the panel returns early and draws nothing, not even the dimmed
    // backdrop.
    val safeVolumeNumber = resolveActiveVolumeNumber(content, initialVolumeNumber, safeInitialChapter) ?: return
    // The resolved number must match an existing volume. Otherwise the panel also draws nothing.
    val activeVolume = content.volumes.firstOrNull { it.volumeNumber == safeVolumeNumber } ?: return
    // asReversed gives a reversed view of the same list rather than a copy, so it follows the
    // volume's chapter order.
    val orderedChapters = if (useReversedOrder) activeVolume.chapters.asReversed() else activeVolume.chapters
    // When the menu is hidden this list stays empty, which is what keeps the dropdown from being
    // composed below.
    val visibleVolumes = if (showVolumeMenu) {
        if (useReversedOrder) content.volumes.asReversed() else content.volumes
    } else {
        emptyList()
    }
    val bottomSpacerHeight = pxY(102f, heightScale)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xD90F1116)),
    ) {
        // This full-screen layer sits under the sheet and turns any tap outside the sheet into a
        // dismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = onDismiss),
        )
        // The 120-unit top padding leaves a strip where the dismiss layer stays reachable above
        // the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = pxY(120f, heightScale)),
        ) {
            // The empty click handler consumes taps on the sheet itself, so they do not reach the
            // dismiss layer beneath it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = pxX(16f, widthScale),
                            topEnd = pxX(16f, widthScale),
                        ),
                    )
                    .background(Color(0xFF0F1116))
                    .noRippleClickable(onClick = {}),
            ) {
                Box(
                    modifier = Modifier
                        .padding(top = pxY(12f, heightScale))
                        .align(Alignment.CenterHorizontally)
                        .size(width = pxX(40f, widthScale), height = pxY(4f, heightScale))
                        .clip(RoundedCornerShape(100.dp))
                        .background(Color(0xFF313136)),
                )
                // weight(1f) gives the list area all sheet height left after the drag handle.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = pxY(28f, heightScale)),
                ) {
                    val listContent: LazyListScope.() -> Unit = {
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                ReaderCatalogCover(
                                    content.coverImage,
                                    modifier = Modifier
                                        .size(
                                            width = pxX(39f, widthScale),
                                            height = pxY(53f, heightScale),
                                        )
                                        .clip(RoundedCornerShape(pxX(4f, widthScale))),
                                )
                                Column(
                                    modifier = Modifier.padding(start = pxX(16f, widthScale)),
                                ) {
                                    Text(
                                        text = content.title,
                                        color = Color.White,
                                        style = TextStyle(
                                            fontSize = scaled(16.sp, minScale),
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = scaled(16.sp, minScale),
                                        ),
                                    )
                                    Text(
                                        text = content.author,
                                        modifier = Modifier.padding(top = pxY(10f, heightScale)),
                                        color = Color(0xFF7E838F),
                                        style = TextStyle(
                                            fontSize = scaled(12.sp, minScale),
                                            lineHeight = scaled(12.sp, minScale),
                                        ),
                                    )
                                }
                            }
                        }
                        item {
                            catalogBaseTopBar(
                                heightScale = heightScale,
                                content = content,
                                minScale = minScale,
                                widthScale = widthScale,
                                onChapterClick = onChapterClick,
                                useReversedOrder = useReversedOrder,
                                onOrderToggle = onOrderToggle,
                                showVolumeMenu = showVolumeMenu,
                            )
                        }
                        item {
                            // The whole chapter list is emitted as one lazy item, so every chapter
                            // of the active volume is composed together.
                            catalogBaseChapterList(
                                activeVolume = activeVolume,
                                orderedChapters = orderedChapters,
                                chapterNumber = safeInitialChapter,
                                content = content,
                                widthScale = widthScale,
                                heightScale = heightScale,
                                minScale = minScale,
                                onChapterSelected = onChapterSelected,
                            )
                        }
                        item {
                            // This trailing space keeps the last rows scrollable clear of the
                            // bottom action bar, which overlays the list.
                            catalogBaseSpacer(bottomSpacerHeight, heightScale)
                        }
                    }
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = pxX(15f, widthScale), end = pxX(15f, widthScale)),
                        content = listContent,
                    )
                    // The dropdown is declared after the list, so it draws on top of the list and
                    // receives taps first.
                    if (visibleVolumes.isNotEmpty()) {
                        VolumeDropdownMenu(
                            volumes = visibleVolumes,
                            selectedVolumeNumber = activeVolume.volumeNumber,
                            widthScale = widthScale,
                            heightScale = heightScale,
                            minScale = minScale,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = pxY(92f, heightScale), end = pxX(8f, widthScale)),
                            onVolumeSelected = onVolumeSelected,
                        )
                    }
                    // The action bar is declared last so it stays above the list and the dropdown.
                    // In this panel it always shows previous and never shows next.
                    ReaderBottomActionBar(
                        showPrevious = true,
                        showNext = false,
                        showProgress = showThemeProgress,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        minScale = minScale,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onPreviousClick = onPreviousChapter,
                        onNextClick = onNextChapter,
                    )
                }
            }
        }
    }
}

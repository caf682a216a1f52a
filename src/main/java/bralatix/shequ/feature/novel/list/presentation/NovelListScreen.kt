/*
 * Draws the novel list page in Compose from a NovelListUiState, sizing every element against a 375
 * by 812 dp reference layout. NovelListRoute collects the view model's state and hands it to
 * NovelListScreen. The screen shows content, a loading message or an error message, and always
 * draws the bottom tab bar on top. The content is a scrolling column of three parts: header,
 * featured grid and recommendation list. Category changes go back out through onCategorySelected,
 * from a tab tap or a long enough horizontal swipe. Book taps are turned into book ids before they
 * reach the caller's callbacks.
 */
package bralatix.shequ.feature.novel.list.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.list.domain.model.NovelFeaturedBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent

/**
 * Binds the view model to the stateless screen. Category selection goes to
 * viewModel.selectCategory, and every other event is passed through to the caller.
 */
@Composable
fun NovelListRoute(
    viewModel: NovelListViewModel,
    onTabItemClick: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onBookClick: (Int) -> Unit = {},
    onContinueReadingClick: (Int) -> Unit = {}
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // produced while the screen is in the background is not delivered until it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NovelListScreen(
        uiState = uiState,
        onCategorySelected = viewModel::selectCategory,
        onTabSelected = onTabItemClick,
        onSearchClick = onSearchClick,
        onBookClick = onBookClick,
        onContinueReadingClick = onContinueReadingClick
    )
}

/**
 * Stateless: everything it shows comes from uiState, and every event leaves through a callback, so
 * it can be previewed with a hand-built state.
 */
@Composable
fun NovelListScreen(
    uiState: NovelListUiState,
    onCategorySelected: (Int?) -> Unit = {},
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onBookClick: (Int) -> Unit = {},
    onContinueReadingClick: (Int) -> Unit = {}
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116))
    ) {
        // Dividing Dp by Dp gives a plain Float ratio. A 390 dp wide window gives widthScale 1.04,
        // and an 844 dp tall one gives heightScale about 1.039.
        val widthScale = maxWidth / 375.dp
        val heightScale = maxHeight / 812.dp
        // Text uses the smaller ratio so that it never grows beyond what either axis allows. With
        // the 390 by 844 example, scale is about 1.039.
        val scale = minOf(widthScale, heightScale)
        val density = LocalDensity.current
        // Drag amounts from the gesture detector are in pixels, so the 48 dp threshold is
        // converted once here. At density 3 it is 144 px.
        val swipeThresholdPx = with(density) { 48.dp.toPx() }
        // These two values exist only to key pointerInput below.
        val tabs = uiState.content?.tabs
        val selectedTabId = uiState.content?.selectedTabId

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(tabs, selectedTabId) {
                    // Horizontal swipes switch to the neighbouring category.
                    var totalDrag = 0f
                    // totalDrag is reset at drag start and sums the signed horizontal deltas. The
                    // sign and size are only judged when the finger lifts.
                    detectHorizontalDragGestures(
                        onDragStart = { totalDrag = 0f },
                        onDragEnd = {
                            val currentTabs = uiState.content?.tabs.orEmpty()
                            val currentIndex = currentTabs.indexOfFirst { it.id == uiState.content?.selectedTabId }
                            val targetIndex = when {
                                // A leftward drag is negative and moves to the next tab; a
                                // rightward drag moves to the previous one. Both limits are
                                // inclusive. Example: tabs [A, B, C] with B selected and a -60 px
                                // drag against a 48 px threshold gives index 2, which selects C. A
                                // +30 px drag leaves the index unchanged.
                                totalDrag <= -swipeThresholdPx -> currentIndex + 1
                                totalDrag >= swipeThresholdPx -> currentIndex - 1
                                else -> currentIndex
                            }
                            if (currentIndex >= 0 && targetIndex != currentIndex && targetIndex in currentTabs.indices) {
                                // This is reached only when the selected id was found, the index
                                // actually moved, and the target lies inside the list. Swiping
                                // right on the first tab (target -1) or swiping on an unknown
                                // selection does nothing.
                                onCategorySelected(currentTabs[targetIndex].id)
                            }
                        }
                    ) { _, dragAmount -> totalDrag += dragAmount }
                },
            contentAlignment = Alignment.TopStart
        ) {
            val novelContent = uiState.content
            // Content takes priority over the loading flag, so a refresh that already has content
            // keeps showing it. The error branch is used only when there is no content and loading
            // is false.
            if (novelContent != null) {
                // The bottom padding leaves room under the last item, because the tab bar is drawn
                // over this column in the same Box.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 95f.pxY(heightScale))
                ) {
                    NovelListHeader(
                        content = novelContent,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        scale = scale,
                        onCategorySelected = onCategorySelected,
                        onSearchClick = onSearchClick
                    )
                    // Keyed on onBookClick, so the adapter keeps the same identity across
                    // recompositions and is rebuilt only when the caller's callback changes.
                    val onFeaturedClick = remember(onBookClick) { { book: NovelFeaturedBook -> onBookClick(book.id) } }
                    NovelFeaturedGrid(
                        books = novelContent.featuredBooks,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        scale = scale,
                        onBookClick = onFeaturedClick
                    )
                    // List items are routed by their readingCount text. A count starting with 已读至
                    // goes to onContinueReadingClick, and any other value goes to onBookClick,
                    // both with the book's id.
                    val onListClick = remember(onContinueReadingClick, onBookClick) {
                        { book: NovelListBook ->
                            if (book.readingCount.startsWith("已读至")) {
                                onContinueReadingClick(book.id)
                            } else {
                                onBookClick(book.id)
                            }
                        }
                    }
                    NovelRecommendationList(
                        content = novelContent,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        scale = scale,
                        onBookClick = onListClick
                    )
                }
            } else if (uiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // lineHeight equals fontSize here, which keeps the single line tight around
                    // its glyphs.
                    Text(
                        text = "短故事内容加载中...",
                        color = Color.White.copy(alpha = 0.88f),
                        style = TextStyle(
                            fontSize = 15.sp.scaled(scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 15.sp.scaled(scale)
                        )
                    )
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // uiState.errorMessage is shown when it is present; the fixed text is used
                    // when it is null.
                    Text(
                        text = uiState.errorMessage ?: "短故事内容加载失败",
                        modifier = Modifier.padding(horizontal = 24f.pxX(widthScale)),
                        color = Color.White.copy(alpha = 0.88f),
                        style = TextStyle(
                            fontSize = 14.sp.scaled(scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp.scaled(scale)
                        )
                    )
                }
            }

            // Being the last child of the Box, the tab bar is drawn above the scrolling content.
            // Its items are rebuilt on each composition, with the novel tab marked selected.
            HappyCommunityTabBar(
                items = buildNovelTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Builds the top block in three rows: a search bar, a horizontally scrolling category strip, and a
 * right-aligned refresh label with an arrow.
 */
@Composable
private fun NovelListHeader(
    content: NovelListContent,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onCategorySelected: (Int?) -> Unit,
    onSearchClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15f.pxX(widthScale),
                top = 52f.pxY(heightScale),
                end = 15f.pxX(widthScale)
            )
    ) {
        // The whole bar is one click target for onSearchClick. Because clickable comes before
        // clip, its touch area and indication are not cut to the rounded shape. Background and
        // padding come after clip, so the tinted fill is rounded and also covers the inner
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(34f.pxY(heightScale))
                .clickable(onClick = onSearchClick)
                .clip(RoundedCornerShape(5f.pxX(widthScale)))
                .background(Color.White.copy(alpha = 0.10f))
                .padding(horizontal = 15f.pxX(widthScale)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and placeholder are grouped on the left. SpaceBetween on the outer row
            // pushes searchActionText to the far right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.novel_list_search),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = 17f.pxX(widthScale),
                        height = 17f.pxY(heightScale)
                    )
                )
                Text(
                    text = content.searchPlaceholder,
                    modifier = Modifier.padding(start = 10f.pxX(widthScale)),
                    color = Color.White.copy(alpha = 0.50f),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(scale),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 12.sp.scaled(scale)
                    )
                )
            }
            Text(
                text = content.searchActionText,
                color = Color.White,
                style = TextStyle(
                    fontSize = 12.sp.scaled(scale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp.scaled(scale)
                )
            )
        }

        // The strip scrolls sideways, so long category lists overflow off screen instead of being
        // squeezed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(top = 15f.pxY(heightScale)),
            horizontalArrangement = Arrangement.spacedBy(20f.pxX(widthScale)),
            verticalAlignment = Alignment.Top
        ) {
            content.tabs.forEachIndexed { index, tab ->
                val isSelected = tab.id == content.selectedTabId
                // Selection wins over position. The last tab is dimmed to 40% only when it is not
                // selected, and every other unselected tab uses 70%. With four tabs and index 0
                // selected, index 3 is the dimmest.
                val color = when {
                    isSelected -> Color.White
                    index == content.tabs.lastIndex -> Color.White.copy(alpha = 0.40f)
                    else -> Color.White.copy(alpha = 0.70f)
                }
                // Remembered per tab and callback, so each tab's click lambda stays stable while
                // its data is unchanged.
                val onTabClick = remember(onCategorySelected, tab) { { onCategorySelected(tab.id) } }
                Text(
                    text = tab.name,
                    color = color,
                    modifier = Modifier
                        .noRippleClickable(onClick = onTabClick),
                    style = TextStyle(
                        fontSize = (if (isSelected) 18.sp else 14.sp).scaled(scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = (if (isSelected) 18.sp else 14.sp).scaled(scale)
                    )
                )
            }
        }

        // align(Alignment.End) places this row at the right edge of the header Column, independent
        // of its siblings.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 24f.pxY(heightScale), end = 4f.pxX(widthScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = content.refreshLabel,
                color = Color.White,
                style = TextStyle(
                    fontSize = 12.sp.scaled(scale),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 12.sp.scaled(scale)
                )
            )
            Image(
                painter = painterResource(R.drawable.search_result_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8f.pxX(widthScale))
                    .size(15f.pxX(widthScale))
            )
        }
    }
}

/**
 * Lays the featured books out in rows of three equal-width cells, each a cover with its category
 * on top and a title of up to two lines below.
 */
@Composable
private fun NovelFeaturedGrid(
    books: List<NovelFeaturedBook>,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onBookClick: (NovelFeaturedBook) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15f.pxX(widthScale),
                top = 16f.pxY(heightScale),
                end = 15f.pxX(widthScale)
            ),
        verticalArrangement = Arrangement.spacedBy(24f.pxY(heightScale))
    ) {
        // chunked(3) splits the list into rows. For example, seven books become rows of 3, 3 and
        // 1, and an empty list draws no rows, though the column's padding remains.
        books.chunked(3).forEach { rowBooks ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(15f.pxX(widthScale)),
                verticalAlignment = Alignment.Top
            ) {
                rowBooks.forEach { book ->
                    val onBook = remember(onBookClick, book) { { onBookClick(book) } }
                    // weight(1f) on every cell, including the fillers below, keeps each cell at
                    // one third of the row after the 15-unit gaps.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = onBook),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(142f.pxY(heightScale))
                                .clip(RoundedCornerShape(4f.pxX(widthScale)))
                        ) {
                            NovelCover(
                                coverRes = book.coverRes,
                                coverImage = book.coverImage,
                                title = book.title,
                                modifier = Modifier.fillMaxSize()
                            )
                            // This overlay is drawn after the cover, so it darkens toward the
                            // bottom and keeps the white category label readable over bright
                            // covers.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                Color.Transparent,
                                                Color.Black
                                            )
                                        )
                                    )
                            )
                            Text(
                                text = book.category,
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(
                                        start = 10f.pxX(widthScale),
                                        bottom = 14f.pxY(heightScale)
                                    ),
                                color = Color.White,
                                style = TextStyle(
                                    fontSize = 12.sp.scaled(scale),
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 12.sp.scaled(scale)
                                )
                            )
                        }
                        // The title wraps to at most two lines and then ends with an ellipsis, so
                        // titles of different lengths do not change the cell width.
                        Text(
                            text = book.title,
                            modifier = Modifier.padding(top = 8f.pxY(heightScale)),
                            color = Color(0xFF7E838F),
                            style = TextStyle(
                                fontSize = 13.sp.scaled(scale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = 17.sp.scaled(scale)
                            ),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Pads short rows with empty weighted boxes so a lone book still takes a third of
                // the width instead of stretching. chunked never yields more than three, so the
                // coerce only guards against a negative count. For a row of one book, two fillers
                // are added.
                repeat((3 - rowBooks.size).coerceAtLeast(0)) {
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws the recommendation heading followed by one row per entry in content.books, each wrapped so
 * that a tap reports its book.
 */
@Composable
private fun NovelRecommendationList(
    content: NovelListContent,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onBookClick: (NovelListBook) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15f.pxX(widthScale),
                top = 40f.pxY(heightScale),
                end = 15f.pxX(widthScale)
            )
    ) {
        Text(
            text = content.recommendationTitle,
            color = Color.White,
            style = TextStyle(
                fontSize = 15.sp.scaled(scale),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(scale)
            )
        )
        content.books.forEach { book ->
            val onBook = remember(book, onBookClick) { { onBookClick(book) } }
            NovelRecommendationItem(
                book = book,
                widthScale = widthScale,
                heightScale = heightScale,
                scale = scale,
                onClick = onBook
            )
        }
    }
}

/**
 * One recommendation row: a fixed-size cover on the left, and on the right the title and category,
 * a summary, and the reading count.
 */
@Composable
private fun NovelRecommendationItem(
    book: NovelListBook,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16f.pxY(heightScale))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12f.pxX(widthScale)),
        verticalAlignment = Alignment.Top
    ) {
        // The cover is sized before it is clipped, so the rounded corners apply to the final 70 by
        // 95 design-unit box.
        NovelCover(
            coverRes = book.coverRes,
            coverImage = book.coverImage,
            title = book.title,
            modifier = Modifier
                .size(70f.pxX(widthScale), 95f.pxY(heightScale))
                .clip(RoundedCornerShape(4f.pxX(widthScale)))
        )
        // weight(1f) gives the text column all the width left after the cover and the 12-unit gap.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title has no line limit, while the category next to it is held to one line
                // with an ellipsis. Long categories are truncated rather than wrapped.
                Text(
                    text = book.title,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp.scaled(scale)
                    )
                )
                Text(
                    text = book.category,
                    color = Color(0xFF26B320),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(scale),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp.scaled(scale)
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Text(
                text = book.summary,
                modifier = Modifier.padding(top = 8f.pxY(heightScale)),
                color = Color.White,
                style = TextStyle(
                    fontSize = 12.sp.scaled(scale),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp.scaled(scale)
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Row(
                modifier = Modifier.padding(top = 14f.pxY(heightScale)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.theater_home_heat_icon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = 9f.pxX(widthScale),
                        height = 9f.pxY(heightScale)
                    )
                )
                // This same text also decides, in NovelListScreen, whether tapping the row opens
                // continue reading or the book.
                Text(
                    text = book.readingCount,
                    modifier = Modifier.padding(start = 6f.pxX(widthScale)),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 12.sp.scaled(scale),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 12.sp.scaled(scale)
                    )
                )
            }
        }
    }
}

/**
 * Chooses a cover source in fixed order. A non-blank coverImage is loaded with Coil's AsyncImage;
 * otherwise a non-null coverRes is drawn from resources; otherwise a dark gradient box fills the
 * space. A blank string such as spaces counts as missing and falls through to coverRes. The
 * caller's modifier is applied to whichever branch is taken, so the size and clip stay the same.
 */
@Composable
private fun NovelCover(
    coverRes: Int?,
    coverImage: String?,
    title: String?,
    modifier: Modifier = Modifier
) {
    when {
        !coverImage.isNullOrBlank() -> {
            AsyncImage(
                model = coverImage,
                contentDescription = title,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        coverRes != null -> {
            Image(
                painter = painterResource(coverRes),
                contentDescription = title,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        else -> {
            Box(
                modifier = modifier.background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF35404D),
                            Color(0xFF131821)
                        )
                    )
                )
            )
        }
    }
}

/**
 * Builds the five bottom tab entries in display order, with only the 小说 entry marked selected. The
 * 赚钱 entry is described by a background drawable and an overlay icon with their own sizes, instead
 * of a single icon resource.
 */
private fun buildNovelTabItems(): List<HappyCommunityTabItem> {
    return listOf(
        HappyCommunityTabItem(
            label = "首页",
            iconRes = R.drawable.home_tab_home_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "剧场",
            iconRes = R.drawable.home_tab_theater_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "小说",
            iconRes = R.drawable.home_tab_novel_selected,
            selected = true,
            iconWidth = 19.dp,
            iconHeight = 18.dp
        ),
        HappyCommunityTabItem(
            label = "赚钱",
            iconRes = 0,
            iconBackgroundRes = R.drawable.home_tab_money_background_unselected,
            overlayIconRes = R.drawable.home_tab_money_icon_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp,
            overlayWidth = 6.dp,
            overlayHeight = 10.dp
        ),
        HappyCommunityTabItem(
            label = "我的",
            iconRes = R.drawable.home_tab_profile_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        )
    )
}

/**
 * Preview of the loading branch: content is absent and isLoading is true, so only the centered
 * loading text and the tab bar are drawn.
 */
@Preview
@Composable
private fun NovelListScreenPreview() {
    HappyCommunityTheme {
        NovelListScreen(uiState = NovelListUiState(isLoading = true))
    }
}

/*
 * Renders a scrollable list of articles under a row of category tabs, with a bottom tab bar drawn
 * over the list. ArticleListRoute collects the view model's state and hands it to
 * ArticleListScreen. The screen compares the available size against a 375 by 812 reference to get
 * width, height and text scale factors, and passes them down to CategoryRow, the item slot,
 * ArticleListCard and AdBanner. Category changes go out through onCategorySelected, either from a
 * tap on a label or from a horizontal swipe across the whole screen. The screen keeps no selection
 * of its own, so the category shown as selected always comes from uiState.
 */
package bralatix.shequ.feature.article.list.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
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
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import bralatix.shequ.feature.article.list.domain.model.ArticleListItem
import bralatix.shequ.feature.home.recommendation.presentation.SelectedTabIndicator
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.min

/**
 * Every callback defaults to a no-op, so a caller can leave out any interaction it does not
 * handle.
 */
@Composable
fun ArticleListRoute(
    viewModel: ArticleListViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onCategorySelected: (String) -> Unit = {},
    onArticleSelected: (Int) -> Unit = {}
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // flow is not collected while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ArticleListScreen(
        uiState = uiState,
        onTabSelected = onTabSelected,
        onCategorySelected = onCategorySelected,
        onArticleSelected = onArticleSelected
    )
}

@Composable
fun ArticleListScreen(
    uiState: ArticleListUiState,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onCategorySelected: (String) -> Unit = {},
    onArticleSelected: (Int) -> Unit = {}
) {
    // With no content the composable emits nothing at all, not even the dark background.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116))
    ) {
        // For a 411 by 891 dp window, widthFraction is 411/375 ≈ 1.096 and heightFraction is
        // 891/812 ≈ 1.097. scale takes the smaller, 1.096, so text follows whichever axis grew
        // less.
        val widthFraction = maxWidth.value / 375f
        val heightFraction = maxHeight.value / 812f
        val scale = min(widthFraction, heightFraction)
        // The threshold is fixed in dp and not scaled. It is converted to pixels because the
        // gesture detector reports dragAmount in pixels; at density 2.75 it is 132 px.
        val swipeThresholdPx = with(LocalDensity.current) { 48.dp.toPx() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(content.categories) {
                    // 左右滑动超过阈值时切换到相邻分类
                    var totalDrag = 0f
                    detectHorizontalDragGestures(
                        onDragStart = { totalDrag = 0f },
                        onDragEnd = {
                            val categories = content.categories
                            val selectedIndex = categories.indexOfFirst { it.isSelected }
                            val targetIndex = when {
                                // A left drag (negative total) moves to the next category and a
                                // right drag to the previous one. If no category is selected,
                                // indexOfFirst yields -1, so a left swipe targets index 0 and a
                                // right swipe targets -2, which the range check then drops.
                                totalDrag <= -swipeThresholdPx -> selectedIndex + 1
                                totalDrag >= swipeThresholdPx -> selectedIndex - 1
                                else -> selectedIndex
                            }
                            if (targetIndex != selectedIndex && targetIndex in categories.indices) {
                                onCategorySelected(categories[targetIndex].label)
                            }
                        }
                    ) { _, dragAmount ->
                        totalDrag += dragAmount
                    }
                }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = pxY(104f, heightFraction))
            ) {
                // The category row is the first lazy item, so it scrolls away with the articles
                // instead of staying pinned.
                item {
                    CategoryRow(
                        content = content,
                        widthFraction = widthFraction,
                        heightFraction = heightFraction,
                        scale = scale,
                        onCategorySelected = onCategorySelected
                    )
                }

                // Each row and the ad banner after the fourth one come from the item slot.
                val itemSlot = ArticleListItemSlot(
                    items = content.articles,
                    scaleX = widthFraction,
                    scaleY = heightFraction,
                    textScale = scale,
                    onOpenArticle = onArticleSelected,
                    content = content
                )
                // The items have no keys, so lazy item identity follows position. The article
                // value is ignored here: the slot receives only the index, and it was given the
                // same article list as items.
                itemsIndexed(content.articles) { index, _ ->
                    itemSlot.invoke(this, index)
                }
            }

            // The tab bar comes after the LazyColumn, so it is drawn on top of it. Its item list
            // is rebuilt on every recomposition of this Box.
            HappyCommunityTabBar(
                items = buildArticleTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
private fun CategoryRow(
    content: ArticleListContent,
    widthFraction: Float,
    heightFraction: Float,
    scale: Float,
    onCategorySelected: (String) -> Unit
) {
    // The arrow image shares this Box with the centred label row and is aligned to its end, so on
    // a narrow screen it can overlap the labels instead of pushing them aside.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = pxY(64f, heightFraction))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(pxX(16f, widthFraction)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                content.categories.forEach { category ->
                    Column(
                        modifier = Modifier.noRippleClickable(enabled = !category.isSelected) {
                            onCategorySelected(category.label)
                        },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Selected labels are 16 sp in full white and the others 15 sp at 70%
                        // alpha. Line height equals font size, so each label's height tracks its
                        // own size.
                        Text(
                            text = category.label,
                            color = if (category.isSelected) Color.White else Color.White.copy(alpha = 0.7f),
                            style = TextStyle(
                                fontSize = scaled(if (category.isSelected) 16.sp else 15.sp, scale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = scaled(if (category.isSelected) 16.sp else 15.sp, scale)
                            )
                        )
                        // Both branches apply the same upward offset of 1 under the label, and the
                        // Spacer is sized 22 by 8 in reference units.
                        if (category.isSelected) {
                            SelectedTabIndicator(
                                scaleX = widthFraction,
                                scaleY = heightFraction,
                                modifier = Modifier.offset(y = -pxY(1f, heightFraction))
                            )
                        } else {
                            // 非选中时用占位代替指示器
                            Spacer(
                                modifier = Modifier
                                    .offset(y = -pxY(1f, heightFraction))
                                    .width(pxX(22f, widthFraction))
                                    .height(pxY(8f, heightFraction))
                            )
                        }
                    }
                }
            }
        }
        // The arrow has no content description and no click handler of its own here.
        Image(
            painter = painterResource(R.drawable.article_tab_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(15f, widthFraction))
                .size(pxX(17f, widthFraction))
        )
    }
}

@Composable
internal fun ArticleListCard(
    item: ArticleListItem,
    isFirstItem: Boolean,
    widthFraction: Float,
    heightFraction: Float,
    scale: Float,
    onClick: () -> Unit
) {
    // With widthFraction 1, the thumbnail is 122.5 by 69 and sits 12 to the right of the text. The
    // text column gets whatever width remains after the two 15 side paddings.
    val thumbnailWidth = pxX(122.5f, widthFraction)
    val thumbnailHeight = pxY(69f, heightFraction)
    val gapMargin = pxX(12f, widthFraction)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, widthFraction),
                top = if (isFirstItem) pxY(15f, heightFraction) else pxY(15f + 22.5f, heightFraction),
                end = pxX(15f, widthFraction)
            )
            .height(pxY(84f, heightFraction))
            .noRippleClickable(onClick = onClick),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) makes the text column take the width left over by the optional thumbnail.
        // SpaceBetween pins the title to the top and the date to the bottom of the 84-tall row.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(16.sp, scale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaled(22.sp, scale)
                )
            )

            Text(
                text = item.dateText,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, scale),
                    lineHeight = scaled(12.sp, scale)
                )
            )
        }

        // With no thumbnail resource nothing is drawn here, and the text column spans the whole
        // row.
        item.thumbnailRes?.let { thumbnailRes ->
            Image(
                painter = painterResource(thumbnailRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = gapMargin)
                    .width(thumbnailWidth)
                    .height(thumbnailHeight)
                    .clip(RoundedCornerShape(pxX(4f, widthFraction))),
                contentScale = ContentScale.Crop
            )
        }
    }

    // The spacer and divider are emitted as siblings of the Row rather than inside it, so where
    // they sit relative to the card depends on the layout of the caller's scope.
    Spacer(modifier = Modifier.height(pxY(15f, heightFraction)))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pxX(15f, widthFraction))
            .height(1.dp)
            .background(Color(0xFF23252B))
    )
}

@Composable
internal fun AdBanner(
    bannerText: String,
    widthFraction: Float,
    heightFraction: Float,
    scale: Float
) {
    // clip follows padding and height, so the corners are rounded on the 100-tall banner itself
    // and the image is cropped to that shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, widthFraction),
                top = pxY(15f, heightFraction),
                end = pxX(15f, widthFraction)
            )
            .height(pxY(100f, heightFraction))
            .clip(RoundedCornerShape(pxX(4f, widthFraction)))
    ) {
        Image(
            painter = painterResource(R.drawable.article_ad_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The text is drawn after the image, so it lies over it in the bottom end corner, inset 4
        // from each of those edges.
        Text(
            text = bannerText,
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(6.sp, scale),
                fontWeight = FontWeight.Medium,
                lineHeight = scaled(6.sp, scale)
            ),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = pxX(4f, widthFraction),
                    bottom = pxY(4f, heightFraction)
                )
        )
    }
}

/**
 * The item list is fixed, with the first item always marked selected. The fourth passes 0 as
 * iconRes and supplies its art through iconBackgroundRes and overlayIconRes instead.
 */
private fun buildArticleTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem(
        label = "首页",
        iconRes = R.drawable.home_tab_home_selected,
        selected = true,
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
        iconRes = R.drawable.home_tab_novel_unselected,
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

/**
 * The preview size matches the 375 by 812 reference, so widthFraction, heightFraction and scale
 * all come out as exactly 1.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun ArticleListPreview() {
    HappyCommunityTheme {
        // The preview calls ArticleListScreen directly, bypassing the route and the view model,
        // and feeds it content from the mock data.
        ArticleListScreen(uiState = ArticleListUiState(content = ArticleListMockData.content()))
    }
}

/*
 * Draws a theater ranking page from a view model's UI state: a search bar, a filter row with text
 * tabs, a section title, a two-column grid of ranked cards, and a bottom tab bar laid over the
 * list. The route collects the state and hands it, with the click callbacks, to the screen, which
 * draws nothing until content is present. The screen derives horizontal, vertical and font scale
 * factors from the space it gets and threads them through the header, grid and card composables,
 * which pass every design measurement through pxX, pxY or scaled. User actions leave only through
 * the callbacks: search taps, tab bar items, and card taps carrying the card's dramaId.
 */
package bralatix.shequ.feature.theater.ranking.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingCard
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent

/**
 * 剧场排行榜路由。
 */
@Composable
fun TheaterRankingRoute(
    viewModel: TheaterRankingViewModel,
    onTabClick: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCardClick: (Long) -> Unit = {},
) {
    // With the default lifecycle state, collection runs only while the lifecycle is at least
    // STARTED, so state emitted in the background is picked up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    TheaterRankingScreen(
        uiState = uiState,
        onTabClick = onTabClick,
        onSearchClick = onSearchClick,
        onCardClick = onCardClick,
    )
}

/**
 * 剧场排行榜页面主体。
 */
@Composable
fun TheaterRankingScreen(
    uiState: TheaterRankingUiState,
    onTabClick: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCardClick: (Long) -> Unit = {},
) {
    // A null content returns before any layout, so the page shows nothing, not even the dark
    // background or the tab bar, until the state carries content.
    val content = uiState.content ?: return
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors relative to a 375 x 812 design canvas
        val scaleX = maxWidth.value / 375f
        // Width and height scale separately, so horizontal and vertical design values stretch
        // independently on devices with a different aspect ratio.
        val scaleY = maxHeight.value / 812f
        // Text uses the smaller factor so it grows only as far as the tighter dimension allows;
        // e.g. 390 x 844 gives scaleX 1.04 and scaleY about 1.039, so fonts use about 1.039.
        val fontScale = minOf(scaleX, scaleY)

        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The list and the tab bar share this Box, and the bar is drawn later, on top of the
            // list. The 104 design-unit bottom padding gives the end of the list room to scroll up
            // past the bar.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = pxY(104f, scaleY)),
            ) {
                item {
                    TheaterRankingHeader(
                        content = content,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        s = fontScale,
                        onSearchClick = onSearchClick,
                    )
                }
                // The whole grid is a single lazy item, so every card is composed together rather
                // than row by row as the list scrolls.
                item {
                    TheaterRankingGrid(
                        cards = content.cards,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        s = fontScale,
                        onCardClick = onCardClick,
                    )
                }
            }

            // The tab item list is rebuilt on each recomposition of this scope and always marks
            // the theater entry; taps are forwarded unchanged through onTabClick.
            HappyCommunityTabBar(
                items = buildTheaterRankingTabItems(),
                onItemClick = onTabClick,
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Lays out the search bar, the filter-and-tabs row and the section title in one column, inset 15
 * design units on each side and 52 from the top.
 */
@Composable
private fun TheaterRankingHeader(
    content: TheaterRankingContent,
    scaleX: Float,
    scaleY: Float,
    s: Float,
    onSearchClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, scaleX),
                top = pxY(52f, scaleY),
                end = pxX(15f, scaleX),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click modifier sits on the whole 34-unit row, so a tap on the placeholder, the icon
        // or the action text all reach onSearchClick; the action text is pushed to the far end by
        // SpaceBetween.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(34f, scaleY))
                .clickable(onClick = onSearchClick)
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(Color.White.copy(alpha = 0.10f))
                .padding(horizontal = pxX(15f, scaleX)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(R.drawable.theater_home_search_icon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = pxX(17f, scaleX),
                        height = pxY(17f, scaleY),
                    ),
                )
                Text(
                    text = content.searchPlaceholder,
                    modifier = Modifier.padding(start = pxX(10f, scaleX)),
                    color = Color.White.copy(alpha = 0.5f),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(s),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 12.sp.scaled(s),
                    ),
                )
            }

            Text(
                text = content.searchActionText,
                color = Color.White,
                style = TextStyle(
                    fontSize = 12.sp.scaled(s),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp.scaled(s),
                ),
            )
        }

        // The filter label and icon in this row have no click handler, and neither do the tab
        // labels drawn after them.
        Row(
            modifier = Modifier.padding(top = pxY(15f, scaleY)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = Modifier.padding(end = pxX(20f, scaleX)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(R.drawable.theater_home_filter_icon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = pxX(18f, scaleX),
                        height = pxY(18f, scaleY),
                    ),
                )
                Text(
                    text = "筛选",
                    modifier = Modifier.padding(start = pxX(6f, scaleX)),
                    color = Color.White.copy(alpha = 0.7f),
                    style = TextStyle(
                        fontSize = 14.sp.scaled(s),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp.scaled(s),
                    ),
                )
            }

            // Selection is decided by equality with selectedTab, so a tab list holding the same
            // string twice highlights both, and a selectedTab matching no entry highlights none.
            // The selected tab grows from 14 sp to 18 sp, before scaling, and loses its
            // transparency.
            content.tabs.forEach { tab ->
                val selected = tab == content.selectedTab
                Text(
                    text = tab,
                    modifier = Modifier.padding(end = pxX(20f, scaleX)),
                    color = if (selected) {
                        Color.White
                    } else {
                        Color.White.copy(alpha = 0.7f)
                    },
                    style = TextStyle(
                        fontSize = (if (selected) 18.sp else 14.sp).scaled(s),
                        fontWeight = FontWeight.Bold,
                        lineHeight = (if (selected) 18.sp else 14.sp).scaled(s),
                    ),
                )
            }
        }

        // The horizontal gradient brush fades the title from 70% to 20% white across its width
        // instead of using a flat color.
        Text(
            text = content.sectionTitle,
            modifier = Modifier.padding(top = pxY(34f, scaleY)),
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.7f),
                        Color.White.copy(alpha = 0.2f),
                    ),
                ),
                fontSize = 14.sp.scaled(s),
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp.scaled(s),
            ),
        )
    }
}

/**
 * Splits the cards into rows of two, separated by 28 design units, with a 10-unit gap between the
 * cards in a row.
 */
@Composable
private fun TheaterRankingGrid(
    cards: List<TheaterRankingCard>,
    scaleX: Float,
    scaleY: Float,
    s: Float,
    onCardClick: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, scaleX),
                top = pxY(25f, scaleY),
                end = pxX(15f, scaleX),
            ),
        verticalArrangement = Arrangement.spacedBy(pxY(28f, scaleY)),
    ) {
        // Each chunk of two becomes one row; 5 cards give rows [1,2], [3,4] and [5]. The lone last
        // card holds the row's only weight and so takes the full width, and an empty list yields
        // no rows.
        cards.chunked(2).forEach { rowCards ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(pxX(10f, scaleX)),
                verticalAlignment = Alignment.Top,
            ) {
                rowCards.forEach { card ->
                    TheaterRankingCardItem(
                        card = card,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        s = s,
                        onCardClick = onCardClick,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Draws one card: a cover area 230 design units high carrying the image, a bottom shade and the
 * large rank numeral, followed by the title and hot value text.
 */
@Composable
private fun TheaterRankingCardItem(
    card: TheaterRankingCard,
    scaleX: Float,
    scaleY: Float,
    s: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keyed on both the callback and the card, the click lambda keeps its identity across
        // recompositions and is rebuilt only when either of them changes; it reports card.dramaId.
        val onClick = remember(onCardClick, card) { { onCardClick(card.dramaId) } }
        // The card's two gradient colors fill the cover area, so the gradient shows on its own
        // when there is no cover image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(230f, scaleY))
                .clickable(onClick = onClick)
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            card.cardGradientStart,
                            card.cardGradientEnd,
                        ),
                    ),
                ),
        ) {
            // Null, empty or whitespace-only cover values skip the image request entirely;
            // otherwise the image is cropped to fill the whole cover area.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Declared after the image, this 50-unit strip draws over the bottom of the cover. The
            // rank numeral that follows draws over the strip.
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(50f, scaleY))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                card.overlayEndColor,
                                card.overlayStartColor,
                            ),
                        ),
                    ),
            )
            // The rank sits bottom-start and is offset 12 design units downward after layout, so
            // its lower part extends past the cover's bottom edge, where the outer box's clip cuts
            // it. The white-to-transparent brush fades the numeral from top to bottom.
            Text(
                text = card.rank.toString(),
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(start = pxX(2f, scaleX))
                    .offset(y = pxY(12f, scaleY)),
                style = TextStyle(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.White,
                            Color.Transparent,
                        ),
                    ),
                    fontSize = 60.sp.scaled(s),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 60.sp.scaled(s),
                ),
            )
        }
        // Title and hot value sit outside the clipped cover box, so they are not affected by its
        // rounded clip or its click handler.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(6f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 15.sp.scaled(s),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(s),
            ),
        )
        Text(
            text = card.hotValueText,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color.White,
            style = TextStyle(
                fontSize = 11.sp.scaled(s),
                fontWeight = FontWeight.Normal,
                lineHeight = 11.sp.scaled(s),
            ),
        )
    }
}

/**
 * Only the 剧场 entry uses a selected drawable and passes true where the other four entries pass
 * false. The 赚钱 entry passes 0 as its first drawable, supplies two further drawables and ends with
 * two extra sizes.
 */
private fun buildTheaterRankingTabItems(): List<HappyCommunityTabItem> {
    return listOf(
        HappyCommunityTabItem("首页", R.drawable.home_tab_home_unselected, null, null, false, 24.dp, 24.dp),
        HappyCommunityTabItem("剧场", R.drawable.home_tab_theater_selected, null, null, true, 24.dp, 24.dp),
        HappyCommunityTabItem("小说", R.drawable.home_tab_novel_unselected, null, null, false, 19.dp, 18.dp),
        HappyCommunityTabItem("赚钱", 0, R.drawable.home_tab_money_background_unselected, R.drawable.home_tab_money_icon_unselected, false, 24.dp, 24.dp, 6.dp, 10.dp),
        HappyCommunityTabItem("我的", R.drawable.home_tab_profile_unselected, null, null, false, 24.dp, 24.dp),
    )
}

@Preview(showBackground = true)
@Composable
private fun TheaterRankingScreenPreview() {
    HappyCommunityTheme {
    }
}

/*
 * Draws the theater new-releases page from a TheaterNewReleasesUiState. The route collects the
 * view model's state and hands it to a stateless screen, which draws nothing until that state
 * carries content. The screen measures its space once and derives width, height and minimum scale
 * factors. It passes all three down, so the header, the two-column card grid and each card size
 * themselves against the same design grid. Header and grid scroll together in one LazyColumn under
 * a fixed bottom tab bar, and search, tab and card taps go out through callbacks, with cards
 * reporting their dramaId.
 */
package bralatix.shequ.feature.theater.newreleases.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent
import kotlin.math.min

/**
 * Stateful entry point that ties the view model to the stateless screen below; callers that
 * already hold a TheaterNewReleasesUiState, such as previews or tests, can call
 * TheaterNewReleasesScreen directly.
 */
@Composable
fun TheaterNewReleasesRoute(
    viewModel: TheaterNewReleasesViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCardClick: (Long) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted in the background is picked up when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    TheaterNewReleasesScreen(
        uiState = uiState,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onCardClick = onCardClick,
    )
}

@Composable
fun TheaterNewReleasesScreen(
    uiState: TheaterNewReleasesUiState,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCardClick: (Long) -> Unit = {},
) {
    // A null content returns before anything is composed, so during that state there is no dark
    // background and no tab bar either, only an empty slot.
    val content = uiState.content ?: return
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors relative to the 375x812 design size.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        // Text sizes use the smaller factor so type never grows faster than the tighter axis; on a
        // 360x780 screen, widthScale is 0.96, heightScale is about 0.9606, and minScale is 0.96.
        val minScale = min(widthScale, heightScale)

        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn before the tab bar inside the same Box, so the tab bar paints on top of the
            // scrolling list.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = pxY(104f, heightScale)),
            ) {
                item {
                    TheaterNewReleasesHeader(
                        content = content,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        minScale = minScale,
                        onSearchClick = onSearchClick,
                    )
                }
                // The whole grid is a single lazy item, so all cards are composed together
                // whenever this item is in view rather than row by row.
                item {
                    TheaterNewReleasesGrid(
                        list = content.cards,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        minScale = minScale,
                        onCardClick = onCardClick,
                    )
                }
            }

            HappyCommunityTabBar(
                items = buildTheaterNewReleasesTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun TheaterNewReleasesHeader(
    content: TheaterNewReleasesContent,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onSearchClick: () -> Unit,
) {
    // Laid out top to bottom as search bar, filter and tab row, then section title, all sharing
    // the 15-unit side margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = pxX(15f, widthScale), top = pxY(52f, heightScale), end = pxX(15f, widthScale)),
    ) {
        // The entire bar is one click target; there is no text field here, and tapping anywhere in
        // it fires onSearchClick.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(34f, heightScale))
                .clickable(onClick = onSearchClick)
                .clip(RoundedCornerShape(pxX(5f, widthScale)))
                .background(Color.White.copy(alpha = 0.1f))
                .padding(horizontal = pxX(15f, widthScale)),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.theater_home_search_icon),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(17f, widthScale), pxY(17f, heightScale)),
                )
                Text(
                    text = content.searchPlaceholder,
                    modifier = Modifier.padding(start = pxX(10f, widthScale)),
                    color = Color.White.copy(alpha = 0.5f),
                    style = TextStyle(fontSize = scaled(12.sp, minScale), fontWeight = FontWeight.Normal, lineHeight = scaled(12.sp, minScale)),
                )
            }
            Text(
                text = content.searchActionText,
                color = Color.White,
                style = TextStyle(fontSize = scaled(12.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(12.sp, minScale)),
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(top = pxY(15f, heightScale)),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(end = pxX(20f, widthScale)),
            ) {
                Image(
                    painter = painterResource(R.drawable.theater_home_filter_icon),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(18f, widthScale), pxY(18f, heightScale)),
                )
                Text(
                    text = "筛选",
                    modifier = Modifier.padding(start = pxX(6f, widthScale)),
                    color = Color.White.copy(alpha = 0.7f),
                    style = TextStyle(fontSize = scaled(14.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(14.sp, minScale)),
                )
            }

            // Tabs are plain strings matched against selectedTab by equality, so a selectedTab
            // missing from the list highlights nothing, and a repeated label highlights every
            // copy.
            content.tabs.forEach { tab ->
                val selected = tab == content.selectedTab
                Text(
                    text = tab,
                    modifier = Modifier.padding(end = pxX(20f, widthScale)),
                    color = if (selected) Color.White else Color.White.copy(alpha = 0.7f),
                    style = TextStyle(
                        fontSize = scaled(if (selected) 18.sp else 14.sp, minScale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(if (selected) 18.sp else 14.sp, minScale),
                    ),
                )
            }
        }

        Text(
            text = content.sectionTitle,
            modifier = Modifier.padding(top = pxY(34f, heightScale)),
            style = TextStyle(
                brush = Brush.horizontalGradient(colors = listOf(Color.White.copy(alpha = 0.7f), Color.White.copy(alpha = 0.2f))),
                fontSize = scaled(14.sp, minScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, minScale),
            ),
        )
    }
}

@Composable
private fun TheaterNewReleasesGrid(
    list: List<TheaterNewReleaseCard>,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onCardClick: (Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = pxX(15f, widthScale), top = pxY(25f, heightScale), end = pxX(15f, widthScale)),
        verticalArrangement = Arrangement.spacedBy(pxY(28f, heightScale)),
    ) {
        // Cards are paired into rows of two; with five cards the rows hold 2, 2 and 1, and an
        // empty list yields no rows but keeps the column's padding.
        list.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(pxX(10f, widthScale)),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card takes weight 1f, so a lone card in the last row is the only weighted
                // child and stretches to the full row width.
                row.forEach { card ->
                    TheaterNewReleaseCardItem(
                        card = card,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        minScale = minScale,
                        onCardClick = onCardClick,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
private fun TheaterNewReleaseCardItem(
    card: TheaterNewReleaseCard,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Card width comes from the row weight while the height of 230 design units scales with
        // heightScale, so the cover's aspect ratio changes with screen proportions.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(230f, heightScale))
                .clickable(onClick = { onCardClick(card.dramaId) })
                .clip(RoundedCornerShape(pxX(3f, widthScale)))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(card.cardGradientStart, card.cardGradientEnd),
                    ),
                ),
        ) {
            // A null or blank cover URL skips image loading and leaves only the vertical gradient
            // from cardGradientStart to cardGradientEnd visible.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // The tag is pinned to the top-end corner and rounds only its bottom-start corner, so
            // it sits flush against the card's top and right edges.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(bottomStart = pxX(4f, widthScale)))
                    .background(card.tagBackgroundColor)
                    .padding(horizontal = pxX(8f, widthScale), vertical = pxY(5f, heightScale)),
            ) {
                Text(
                    text = card.tagText,
                    color = card.tagTextColor,
                    style = TextStyle(fontSize = scaled(11.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(11.sp, minScale)),
                )
            }

            // A 31-unit strip shading from transparent to black along the bottom edge sits behind
            // the footer text so white text stays readable over bright covers.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(31f, heightScale))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                        ),
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = pxX(10f, widthScale), bottom = pxY(7f, heightScale)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // footerIconRes is nullable; without an icon, the text below drops its 6-unit
                    // start gap and aligns directly with the 10-unit inset.
                    if (card.footerIconRes != null) {
                        Image(
                            painter = painterResource(card.footerIconRes),
                            contentDescription = null,
                            modifier = Modifier.size(pxX(9f, widthScale), pxY(9f, heightScale)),
                        )
                    }
                    Text(
                        text = card.footerText,
                        modifier = Modifier.padding(start = if (card.footerIconRes != null) pxX(6f, widthScale) else 0.dp),
                        color = Color.White,
                        style = TextStyle(fontSize = scaled(12.sp, minScale), fontWeight = FontWeight.Normal, lineHeight = scaled(12.sp, minScale)),
                    )
                }
            }
        }

        // The title sits below the cover with no line limit, so long titles wrap; the row's top
        // alignment keeps the covers of paired cards level when their titles differ in height.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(7f, heightScale)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(15.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(15.sp, minScale)),
        )
    }
}

/**
 * Builds a fixed tab list in display order; only the second entry passes true and uses a selected
 * drawable, while the others pass false.
 */
private fun buildTheaterNewReleasesTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem("首页", R.drawable.home_tab_home_unselected, null, null, false, 24.dp, 24.dp),
    HappyCommunityTabItem("剧场", R.drawable.home_tab_theater_selected, null, null, true, 24.dp, 24.dp),
    HappyCommunityTabItem("小说", R.drawable.home_tab_novel_unselected, null, null, false, 19.dp, 18.dp),
    HappyCommunityTabItem(
        "赚钱",
        0,
        R.drawable.home_tab_money_background_unselected,
        R.drawable.home_tab_money_icon_unselected,
        false,
        24.dp,
        24.dp,
        6.dp,
        10.dp,
    ),
    HappyCommunityTabItem("我的", R.drawable.home_tab_profile_unselected, null, null, false, 24.dp, 24.dp),
)

@Preview
@Composable
private fun TheaterNewReleasesScreenPreview() {
    HappyCommunityTheme {
    }
}

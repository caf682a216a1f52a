/*
 * Renders the theater home page with Jetpack Compose. TheaterHomeRoute collects the view model's
 * uiState and passes it to TheaterHomeScreen, which shows the content, a loading message or an
 * error message. Sizes come from scale factors computed once from the available width and height,
 * and these factors are passed down through the search bar, hero section, category rail and card
 * grid so the pieces scale together. Category changes go up through onCategorySelected, which the
 * route binds to viewModel.selectCategory; both taps and horizontal swipes use it. Hero and card
 * clicks report a Long id through the same onHeroClick callback.
 */
package bralatix.shequ.feature.theater.home.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Brush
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
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.theater.home.domain.model.TheaterCard
import bralatix.shequ.feature.theater.home.domain.model.TheaterCategory
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent
import kotlin.math.abs
import kotlin.math.min

// Screen container layer.
// Collects the view model state and forwards tab, search, filter and hero callbacks to TheaterHomeScreen.
@Composable
fun TheaterHomeRoute(
    viewModel: TheaterHomeViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onHeroClick: (Long) -> Unit = {},
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so the
    // screen stops reading new states while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Tab, search, filter and hero callbacks pass through unchanged; only category selection is
    // wired to the view model here.
    TheaterHomeScreen(
        state = uiState,
        onCategorySelected = viewModel::selectCategory,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onFilterClick = onFilterClick,
        onHeroClick = onHeroClick,
    )
}

// 1. The outer box paints the dark background and handles horizontal swipes between categories.
// 2. The scrolling column hosts the search bar, hero block, and 2-column theater cards.
// 3. The shared HappyCommunityTabBar is pinned to the bottom.
@Composable
fun TheaterHomeScreen(
    state: TheaterHomeUiState,
    onCategorySelected: (String?) -> Unit = {},
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onHeroClick: (Long) -> Unit = {},
) {
    // BoxWithConstraints is needed because the scale factors below are computed from its maxWidth
    // and maxHeight.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background),
    ) {
        // Horizontal scale is the available width in dp divided by 375, so a 390 dp wide window
        // gives 1.04.
        val scaleX = maxWidth.value / 375f
        // Vertical scale is the available height in dp divided by 812, so a 844 dp tall window
        // gives about 1.039.
        val scaleY = maxHeight.value / 812f
        // Font sizes use the smaller of the two factors so text cannot outgrow the tighter
        // dimension; with 1.04 and 0.95 the text scale is 0.95.
        val compactScale = min(scaleX, scaleY)
        // The raw density is needed because drag offsets and the pointer area size are in pixels,
        // not dp.
        val density = LocalDensity.current.density
        // A fixed 48 dp band converted to pixels; at density 3 this is 144 px, measured up from
        // the bottom edge of the gesture area.
        val tabBarHeightPx = 48.dp.value * density

        // The gesture box fills the screen so swipes anywhere above the tab band count.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(state.content?.tabs, state.content?.selectedTabId) {
                    // Horizontal swipes outside the bottom tab bar area step through the categories;
                    // swiping right from the first category opens the filter.
                    var startedOnTabBar = false
                    // Accumulates signed horizontal movement for one drag; negative means the
                    // finger moved left.
                    var dragDistance = 0f
                    // detectHorizontalDragGestures runs inside the pointerInput coroutine, which
                    // restarts when the tabs or selected id change. The lambdas then capture the
                    // current state instead of an older one.
                    detectHorizontalDragGestures(
                        onDragStart = { offset ->
                            startedOnTabBar = offset.y >= size.height - tabBarHeightPx
                            dragDistance = 0f
                        },
                        onDragEnd = {
                            val content = state.content
                            if (!startedOnTabBar && content != null && abs(dragDistance) > viewConfiguration.touchSlop) {
                                // If the selected id is not in the list, indexOfFirst returns -1.
                                // A left swipe then selects the first tab, and a right swipe opens
                                // the filter.
                                val index = content.tabs.indexOfFirst { it.id == content.selectedTabId }
                                // A left swipe moves to the next tab. With tabs [a, b, c], b
                                // selected and a total drag of -60 px past touch slop, this
                                // selects c. On the last tab a left swipe does nothing.
                                if (dragDistance < 0f && index < content.tabs.lastIndex) {
                                    // Only the id is reported; the new selection shows up when the
                                    // view model emits a new state.
                                    onCategorySelected(content.tabs[index + 1].id)
                                } else if (dragDistance > 0f && index > 0) {
                                    // A right swipe moves to the previous tab; from b in [a, b, c]
                                    // it selects a.
                                    onCategorySelected(content.tabs[index - 1].id)
                                } else if (dragDistance > 0f) {
                                    // Reached only on a right swipe when index is 0 or -1, so
                                    // swiping right from the first tab opens the filter instead of
                                    // wrapping around.
                                    onFilterClick()
                                }
                            }
                        },
                        onHorizontalDrag = { _, dragAmount -> dragDistance += dragAmount },
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Content wins over the loading and error flags: when content is present it is shown
            // even if isLoading is also true.
            if (state.content != null) {

                // The bottom padding leaves room so the last cards can scroll up above the tab
                // bar, which is drawn over the bottom of this box.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 95f.pxY(scaleY)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The three sections stack in a fixed order: search bar, hero, then grid.
                    TheaterSearchBar(
                        content = state.content,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        compactScale = compactScale,
                        onSearchClick = onSearchClick,
                    )
                    // The hero section also hosts the category rail, so tab taps and the filter
                    // entry are handled inside it.
                    TheaterHeroSection(
                        content = state.content,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        compactScale = compactScale,
                        onCategorySelected = onCategorySelected,
                        onFilterClick = onFilterClick,
                        onHeroClick = remember(state.content, onHeroClick) {
                            { state.content.heroDramaId?.let(onHeroClick) }
                        },
                    )
                    // Cards reuse onHeroClick, so a card tap and a hero tap go to the same
                    // handler, each with its own Long id.
                    TheaterCardGrid(
                        cards = state.content.cards,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        compactScale = compactScale,
                        onCardClick = onHeroClick,
                        modifier = Modifier.padding(top = 24f.pxY(scaleY)),
                    )
                }
            } else if (state.isLoading) {
                // Shown only when there is no content yet and a load is in progress.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Loading text size is scaled with compactScale like every other text on this
                    // screen.
                    Text(
                        text = "短剧内容加载中...",
                        style = TextStyle(
                            fontSize = 15.sp.scaled(compactScale),
                            lineHeight = 15.sp.scaled(compactScale),
                            fontWeight = FontWeight.Medium,
                        ),
                        color = Color.White.copy(alpha = 0.88f),
                    )
                }
            } else {
                // Reached when content is null and loading has stopped, which is the failure case.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Falls back to a fixed message when the state carries no errorMessage;
                    // horizontal padding keeps long messages off the screen edges.
                    Text(
                        text = state.errorMessage ?: "短剧内容加载失败",
                        modifier = Modifier.padding(
                            horizontal = 24f.pxX(scaleX),
                            vertical = 0.dp,
                        ),
                        style = TextStyle(
                            fontSize = 14.sp.scaled(compactScale),
                            lineHeight = 20.sp.scaled(compactScale),
                            fontWeight = FontWeight.Medium,
                        ),
                        color = Color.White.copy(alpha = 0.88f),
                    )
                }
            }

            // Declared after the content, so it is drawn on top of it; it is aligned to the bottom
            // center of the gesture box.
            HappyCommunityTabBar(
                items = buildTheaterTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Draws the tappable search row. The placeholder and action label come from the content; only the
 * icon is local.
 */
@Composable
private fun TheaterSearchBar(
    content: TheaterHomeContent,
    scaleX: Float,
    scaleY: Float,
    compactScale: Float,
    onSearchClick: () -> Unit,
) {
    // The top padding pushes the search row below the top of the screen, and the side padding
    // matches the 15-unit margin used by the hero and the grid.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15f.pxX(scaleX),
                top = 52f.pxY(scaleY),
                end = 15f.pxX(scaleX),
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Search row: icon and placeholder on the left, action text on the right, both taken from the theater content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(34f.pxY(scaleY))
                .clickable(onClick = onSearchClick)
                .clip(RoundedCornerShape(5f.pxX(scaleX)))
                .background(Color.White.copy(alpha = 0.10f))
                .padding(horizontal = 15f.pxX(scaleX), vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Groups the icon and placeholder so SpaceBetween pushes only the action text to the
            // far right.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so it has no content description; the whole row is
                // already clickable.
                Image(
                    painter = painterResource(R.drawable.theater_home_search_icon),
                    contentDescription = null,
                    modifier = Modifier.size(width = 17f.pxX(scaleX), height = 17f.pxY(scaleY)),
                )
                // Placeholder text is drawn at half opacity to set it apart from the action text.
                Text(
                    text = content.searchPlaceholder,
                    modifier = Modifier.padding(start = 10f.pxX(scaleX)),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(compactScale),
                        lineHeight = 12.sp.scaled(compactScale),
                        fontWeight = FontWeight.Normal,
                    ),
                    color = Color.White.copy(alpha = 0.50f),
                )
            }
            // Action text is bold and fully opaque, on the opposite end from the placeholder.
            Text(
                text = content.searchActionText,
                style = TextStyle(
                    fontSize = 12.sp.scaled(compactScale),
                    lineHeight = 12.sp.scaled(compactScale),
                    fontWeight = FontWeight.Bold,
                ),
                color = Color.White,
            )
        }
    }
}

/**
 * Draws the 400-unit hero block. Layers are stacked in order: cover or fallback gradient, a
 * darkening overlay, the category rail at the top and the headline block at the bottom. The whole
 * block calls onHeroClick, which the screen made a no-op when there is no hero drama id.
 */
@Composable
private fun TheaterHeroSection(
    content: TheaterHomeContent,
    scaleX: Float,
    scaleY: Float,
    compactScale: Float,
    onCategorySelected: (String?) -> Unit,
    onFilterClick: () -> Unit,
    onHeroClick: () -> Unit,
) {
    // clickable comes before padding, so the top padding area also accepts hero taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(400f.pxY(scaleY))
            .clickable(onClick = onHeroClick)
            .padding(top = 14f.pxY(scaleY)),
        contentAlignment = Alignment.TopStart,
    ) {
        // A blank or null cover URL falls back to a gradient instead of starting an image request.
        if (!content.heroCoverImage.isNullOrBlank()) {
            // Crop fills the hero area and trims the overflow rather than letterboxing.
            AsyncImage(
                model = content.heroCoverImage,
                contentDescription = content.heroTitle,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Fallback background used only when there is no cover image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF283644),
                                Color(0x330F1116),
                                Color(0xFF0F1116),
                            ),
                        ),
                    ),
            )
        }

        // Dark fade over the cover, opaque at the bottom behind the headline block.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0x55283644),
                            Color(0x330F1116),
                            Color(0xFF0F1116),
                        ),
                    ),
                ),
        )

        // Category rail sits at the top of the hero area, above the bottom headline block.
        TheaterCategoryTabs(
            tabs = content.tabs,
            selectedTabId = content.selectedTabId,
            scaleX = scaleX,
            scaleY = scaleY,
            compactScale = compactScale,
            onCategorySelected = onCategorySelected,
            onFilterClick = onFilterClick,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = 15f.pxX(scaleX),
                    top = 14f.pxY(scaleY),
                ),
        )

        // The headline block is anchored to the bottom, so it sits over the opaque end of the
        // overlay gradient, 32 units above the hero's bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = 15f.pxX(scaleX),
                    top = 0.dp,
                    end = 15f.pxX(scaleX),
                    bottom = 32f.pxY(scaleY),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The hero title is the largest text on the screen, at 28 scaled units.
            Text(
                text = content.heroTitle,
                style = TextStyle(
                    fontSize = 28.sp.scaled(compactScale),
                    lineHeight = 28.sp.scaled(compactScale),
                    fontWeight = FontWeight.Bold,
                ),
                color = Color.White,
            )
            // One line of metadata under the title: badge, category, a thin divider, and episode
            // info.
            Row(
                modifier = Modifier.padding(top = 8f.pxY(scaleY)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The badge uses the theme primary color with a small rounded corner.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2f.pxX(scaleX)))
                        .background(HappyCommunityColors.primary)
                        .padding(horizontal = 8f.pxX(scaleX), vertical = 4f.pxY(scaleY)),
                ) {
                    // Badge text is drawn in a fixed dark color for contrast on the primary
                    // background.
                    Text(
                        text = content.heroBadgeText,
                        style = TextStyle(
                            fontSize = 9.sp.scaled(compactScale),
                            lineHeight = 9.sp.scaled(compactScale),
                            fontWeight = FontWeight.Bold,
                        ),
                        color = Color(0xFF161E31),
                    )
                }
                // The category text follows the badge after an 8-unit gap.
                Text(
                    text = content.heroCategoryText,
                    modifier = Modifier.padding(start = 8f.pxX(scaleX)),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(compactScale),
                        lineHeight = 12.sp.scaled(compactScale),
                        fontWeight = FontWeight.Bold,
                    ),
                    color = Color.White,
                )
                // A 1-unit-wide vertical bar at 30% white that separates category and episode
                // text.
                Box(
                    modifier = Modifier
                        .padding(start = 8f.pxX(scaleX))
                        .width(1f.pxX(scaleX))
                        .height(8f.pxY(scaleY))
                        .background(Color.White.copy(alpha = 0.3f)),
                )
                // Episode text closes the metadata line.
                Text(
                    text = content.heroEpisodeText,
                    modifier = Modifier.padding(start = 8f.pxX(scaleX)),
                    style = TextStyle(
                        fontSize = 12.sp.scaled(compactScale),
                        lineHeight = 12.sp.scaled(compactScale),
                        fontWeight = FontWeight.Bold,
                    ),
                    color = Color.White,
                )
            }
        }
    }
}

/**
 * Builds the horizontally scrollable category rail. A fixed filter entry comes first, followed by
 * one label per category. Tapping a label reports that category's id. The selected label is white
 * and larger; the other labels are dimmer.
 */
@Composable
private fun TheaterCategoryTabs(
    tabs: List<TheaterCategory>,
    selectedTabId: String?,
    scaleX: Float,
    scaleY: Float,
    compactScale: Float,
    onCategorySelected: (String?) -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The incoming modifier keeps the caller's alignment and padding, and horizontal scroll is
    // added on top so long tab lists can slide sideways.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed filter entry always comes first, before the category tabs.
        Row(
            modifier = Modifier
                .padding(end = 20f.pxX(scaleX))
                .noRippleClickable(onClick = onFilterClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filter icon has no content description; the label next to it carries the
            // meaning.
            Image(
                painter = painterResource(R.drawable.theater_home_filter_icon),
                contentDescription = null,
                modifier = Modifier.size(width = 18f.pxX(scaleX), height = 18f.pxY(scaleY)),
            )
            // The filter label uses the same 70% white and 14-unit size as unselected tabs.
            Text(
                text = "筛选",
                modifier = Modifier.padding(start = 6f.pxX(scaleX)),
                style = TextStyle(
                    fontSize = 14.sp.scaled(compactScale),
                    lineHeight = 14.sp.scaled(compactScale),
                    fontWeight = FontWeight.Bold,
                ),
                color = Color.White.copy(alpha = 0.70f),
            )
        }

        // The index is used only to find the last tab for the dimmer color.
        tabs.forEachIndexed { index, tab ->
            val isSelected = tab.id == selectedTabId
            // The color is chosen in order, so a selected last tab is still white.
            val tabColor = when {
                // The selected tab is the one whose id equals selectedTabId; when selectedTabId is
                // null, no tab is highlighted.
                isSelected -> Color.White
                // An unselected last tab is dimmed to 35% white, which is lower than the other
                // unselected tabs.
                index == tabs.lastIndex -> Color.White.copy(alpha = 0.35f)
                else -> Color.White.copy(alpha = 0.70f)
            }
            // The size switches between 18 and 14 before scaling, so the selected tab stands out
            // at any compactScale.
            val fontSize = if (isSelected) 18.sp else 14.sp
            // Each label has 20 units of end padding, which spaces the tabs evenly after the
            // filter entry.
            Text(
                text = tab.name,
                modifier = Modifier
                    .padding(end = 20f.pxX(scaleX))
                    .noRippleClickable(
                        onClick = remember(tab, onCategorySelected) {
                            { onCategorySelected(tab.id) }
                        },
                    ),
                style = TextStyle(
                    fontSize = fontSize.scaled(compactScale),
                    lineHeight = fontSize.scaled(compactScale),
                    fontWeight = FontWeight.Bold,
                ),
                color = tabColor,
            )
        }
    }
}

/**
 * Lays cards out two per row, with 10 units between columns and 28 units between rows. Each tap
 * reports the card's shortplayId through onCardClick.
 */
@Composable
private fun TheaterCardGrid(
    cards: List<TheaterCard>,
    scaleX: Float,
    scaleY: Float,
    compactScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The horizontal padding matches the 15-unit page margin used by the search bar and hero.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15f.pxX(scaleX), vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(28f.pxY(scaleY)),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(2) splits five cards into rows of 2, 2 and 1; an empty list draws no rows.
        cards.chunked(2).forEach { rowCards ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10f.pxX(scaleX)),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card takes weight 1, so two cards split the row width equally after the
                // spacing.
                rowCards.forEach { card ->
                    TheaterCardItem(
                        card = card,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        compactScale = compactScale,
                        onClick = remember(card, onCardClick) {
                            { onCardClick(card.shortplayId) }
                        },
                        modifier = Modifier.weight(1f),
                    )
                }
                // A row with a single card gets an empty weighted box, so that card keeps half the
                // width instead of stretching across the row.
                if (rowCards.size == 1) {
                    // This empty box is only a spacer and draws nothing.
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws one card: a 230-unit cover area with an optional image, a darkening overlay, a tag in the
 * top-right corner and a heat strip at the bottom, followed by the title and badges. The whole
 * column uses onClick.
 */
@Composable
private fun TheaterCardItem(
    card: TheaterCard,
    scaleX: Float,
    scaleY: Float,
    compactScale: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // noRippleClickable is applied to the whole column, so taps on the title and badges also open
    // the card.
    Column(
        modifier = modifier.noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card's own gradient is the background, so it shows through when there is no cover
        // and while an image loads.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(230f.pxY(scaleY))
                .clip(RoundedCornerShape(3f.pxX(scaleX)))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(card.cardGradientStart, card.cardGradientEnd),
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Remote cover is drawn only when present; otherwise the gradient background shows.
            if (!card.coverImage.isNullOrBlank()) {
                // Crop keeps every cover at the same 230-unit height regardless of the image's
                // aspect ratio.
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // matchParentSize follows the cover box size without changing it; the overlay is clear
            // for its first two thirds and darkens toward the bottom.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color(0xA6000000),
                            ),
                        ),
                    ),
            )

            // The tag is rounded only at its bottom-left corner, so it sits flush in the top-right
            // corner of the clipped cover.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(bottomStart = 4f.pxX(scaleX)))
                    .background(card.tagBackgroundColor)
                    .padding(horizontal = 8f.pxX(scaleX), vertical = 5f.pxY(scaleY)),
            ) {
                // Tag text and background colors come from the card, so each card can style its
                // tag differently.
                Text(
                    text = card.tagText,
                    style = TextStyle(
                        fontSize = 11.sp.scaled(compactScale),
                        lineHeight = 11.sp.scaled(compactScale),
                        fontWeight = FontWeight.Bold,
                    ),
                    color = card.tagTextColor,
                )
            }

            // A 31-unit strip at the bottom fades from transparent to black behind the heat text.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(31f.pxY(scaleY))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                        ),
                    ),
            ) {
                // The heat row sits 10 units from the left and 7 units from the bottom of the
                // strip.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 10f.pxX(scaleX),
                            bottom = 7f.pxY(scaleY),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The heat icon is decorative, at 9 by 9 units.
                    Image(
                        painter = painterResource(R.drawable.theater_home_heat_icon),
                        contentDescription = null,
                        modifier = Modifier.size(width = 9f.pxX(scaleX), height = 9f.pxY(scaleY)),
                    )
                    // heatText is shown as given by the card, with no formatting here.
                    Text(
                        text = card.heatText,
                        modifier = Modifier.padding(start = 6f.pxX(scaleX)),
                        style = TextStyle(
                            fontSize = 12.sp.scaled(compactScale),
                            lineHeight = 12.sp.scaled(compactScale),
                            fontWeight = FontWeight.Normal,
                        ),
                        color = Color.White,
                    )
                }
            }
        }

        // The title sits 7 units below the cover area.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = 7f.pxY(scaleY)),
            style = TextStyle(
                fontSize = 15.sp.scaled(compactScale),
                lineHeight = 15.sp.scaled(compactScale),
                fontWeight = FontWeight.Bold,
            ),
            color = Color.White,
        )

        // The metadata badge row always shows the main badge, and adds the extra label when there
        // is one.
        Row(
            modifier = Modifier.padding(top = 7f.pxY(scaleY)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The badge background and text colors are supplied per card.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(2f.pxX(scaleX)))
                    .background(card.metaBadgeBackgroundColor)
                    .padding(horizontal = 6f.pxX(scaleX), vertical = 2f.pxY(scaleY)),
            ) {
                // The badge text is drawn at 11 scaled units.
                Text(
                    text = card.metaBadgeText,
                    style = TextStyle(
                        fontSize = 11.sp.scaled(compactScale),
                        lineHeight = 11.sp.scaled(compactScale),
                        fontWeight = FontWeight.Normal,
                    ),
                    color = card.metaBadgeTextColor,
                )
            }
            // A null or empty extraLabelText skips the second badge entirely, so no empty pill is
            // drawn.
            if (card.extraLabelText?.isNotEmpty() == true) {
                // The extra label is set 8 units after the main badge and styled with its own
                // per-card colors.
                Box(
                    modifier = Modifier
                        .padding(start = 8f.pxX(scaleX))
                        .clip(RoundedCornerShape(2f.pxX(scaleX)))
                        .background(card.extraLabelBackgroundColor)
                        .padding(horizontal = 6f.pxX(scaleX), vertical = 2f.pxY(scaleY)),
                ) {
                    // Inside this branch extraLabelText is known to be non-null, so it can be
                    // passed directly as the text.
                    Text(
                        text = card.extraLabelText,
                        style = TextStyle(
                            fontSize = 11.sp.scaled(compactScale),
                            lineHeight = 11.sp.scaled(compactScale),
                            fontWeight = FontWeight.Normal,
                        ),
                        color = card.extraLabelTextColor,
                    )
                }
            }
        }
    }
}

// Bottom navigation items with the theater tab active.
private fun buildTheaterTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem(
        label = "首页",
        iconRes = R.drawable.home_tab_home_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "剧场",
        iconRes = R.drawable.home_tab_theater_selected,
        selected = true,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "小说",
        iconRes = R.drawable.home_tab_novel_unselected,
        iconWidth = 19.dp,
        iconHeight = 18.dp,
    ),
    HappyCommunityTabItem(
        label = "赚钱",
        iconRes = 0,
        iconBackgroundRes = R.drawable.home_tab_money_background_unselected,
        overlayIconRes = R.drawable.home_tab_money_icon_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
        overlayWidth = 6.dp,
        overlayHeight = 10.dp,
    ),
    HappyCommunityTabItem(
        label = "我的",
        iconRes = R.drawable.home_tab_profile_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
)

/**
 * The preview is labeled and given a dark background so the white text stays visible in the
 * editor.
 */
@Preview(
    name = "剧场首页（四屏壳层）",
    showBackground = true,
    backgroundColor = 0xFF111111,
)
/**
 * Preview entry point; it takes no state and no view model.
 */
@Composable
private fun TheaterHomeScreenPreview() {
    // Wrapped in the app theme so the theme-based colors used by the screen can be resolved in the
    // preview.
    HappyCommunityTheme {
        // The preview body comes from ComposableSingletons.previewContent, drawn inside the theme.
        ComposableSingletons.previewContent()
    }
}

/*
 * Renders the filter page: a back button and title, rows of selectable filter options and a
 * three-column grid of drama cards. FilterRoute collects the view model's state and passes it to
 * the stateless FilterScreen, which picks a loading, content or error body from that state. The
 * view model owns the selection: a tap sends the category title and option up through
 * onOptionSelected, and the new selectedOptions map comes back down to set the highlight. Sizes
 * are written as values for a 375 by 812 layout and go through pxX, pxY and scaled with scale
 * factors from the screen's actual size.
 */
package bralatix.shequ.feature.search.filter.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.filter.domain.model.FilterCategory
import bralatix.shequ.feature.search.filter.domain.model.FilterDramaCard
import kotlin.math.min

@Composable
fun FilterRoute(
    viewModel: FilterViewModel,
    onBackClick: () -> Unit = {},
    onDramaClick: (Long) -> Unit = {},
) {
    // Lifecycle-aware collection gathers state only while the lifecycle is at least STARTED, so a
    // screen in the background does not recompose on every emission.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    FilterScreen(
        uiState = uiState,
        onBackClick = onBackClick,
        onOptionSelected = viewModel::selectOption,
        onDramaClick = onDramaClick,
    )
}

@Composable
fun FilterScreen(
    uiState: FilterUiState,
    onBackClick: () -> Unit = {},
    onOptionSelected: (String, String) -> Unit = { _, _ -> },
    onDramaClick: (Long) -> Unit = {},
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // The divisors are the preview's design size, so both factors are 1 at 375 by 812 dp. On a
        // 750 by 812 dp screen, widthScale is 2 and heightScale is 1.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        // Text uses the smaller factor so it grows only as much as the tighter dimension allows.
        // In the 750 by 812 example, textScale is 1 and the text keeps its design size while
        // horizontal spacing doubles.
        val textScale = min(widthScale, heightScale)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24f.pxY(heightScale)),
        ) {
            // The header is always the first item, in all three states. While loading, or after a
            // failure, the title falls back to the fixed text because content has no title yet.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 30f.pxX(widthScale),
                            top = 76f.pxY(heightScale),
                            end = 30f.pxX(widthScale),
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.filter_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20f.pxX(widthScale))
                            .clickable(onClick = onBackClick),
                    )
                    Text(
                        text = uiState.content?.title ?: "筛选",
                        modifier = Modifier.padding(start = 104f.pxX(widthScale)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 17.sp.scaled(textScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 17.sp.scaled(textScale),
                        ),
                    )
                }
            }
            // Loading is checked first, so a refresh that keeps the old content still shows only
            // the loading text until isLoading turns false.
            if (uiState.isLoading) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 180f.pxY(heightScale)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "筛选内容加载中...",
                            color = Color.White.copy(alpha = 0.82f),
                            style = TextStyle(
                                fontSize = 15.sp.scaled(textScale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 15.sp.scaled(textScale),
                            ),
                        )
                    }
                }
            } else if (uiState.content != null) {
                val content = uiState.content
                // Each category is a separate lazy item. Only the first row gets 20 units of top
                // padding; every later row gets 24, which keeps the gap below the header smaller
                // than the gaps between rows.
                content.categories.forEachIndexed { index, category ->
                    item {
                        // The selection is looked up by category title. Two categories with the
                        // same title would share one selection, and a title missing from the map
                        // gives null, so no option in that row is highlighted.
                        FilterCategoryRow(
                            category = category,
                            selectedOption = uiState.selectedOptions[category.title],
                            widthScale = widthScale,
                            heightScale = heightScale,
                            textScale = textScale,
                            onOptionClick = { option -> onOptionSelected(category.title, option) },
                            modifier = Modifier.padding(
                                start = 15f.pxX(widthScale),
                                top = (if (index == 0) 20f else 24f).pxY(heightScale),
                                end = 15f.pxX(widthScale),
                            ),
                        )
                    }
                }
                // The whole card grid is one lazy item, so every card is composed together when
                // the grid scrolls into view, rather than row by row.
                item {
                    FilterCardGrid(
                        cards = content.cards,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        textScale = textScale,
                        onDramaClick = onDramaClick,
                        modifier = Modifier.padding(
                            start = 15f.pxX(widthScale),
                            top = 40f.pxY(heightScale),
                            end = 15f.pxX(widthScale),
                        ),
                    )
                }
            } else {
                // This branch runs when loading has finished and there is no content. It shows the
                // state's error message, or a fixed fallback text if the message is null.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 24f.pxX(widthScale),
                                top = 180f.pxY(heightScale),
                                end = 24f.pxX(widthScale),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = uiState.errorMessage ?: "筛选内容加载失败",
                            color = Color.White.copy(alpha = 0.82f),
                            style = TextStyle(
                                fontSize = 14.sp.scaled(textScale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 22.sp.scaled(textScale),
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one category: a fixed title chip, then the category's options in a row that scrolls
 * sideways. The row does not track selection; an option is highlighted only when its text equals
 * the selectedOption passed in.
 */
@Composable
private fun FilterCategoryRow(
    category: FilterCategory,
    selectedOption: String?,
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    onOptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title chip sits outside the scrolling row, so it stays in place while the options
        // scroll.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4f.pxX(widthScale)))
                .background(Color(0xFF23252B))
                .padding(
                    horizontal = 16f.pxX(widthScale),
                    vertical = 8f.pxY(heightScale),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = category.title,
                color = Color(0xFF26B320),
                style = TextStyle(
                    fontSize = 12.sp.scaled(textScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp.scaled(textScale),
                ),
            )
        }
        // Horizontal scroll lets a long list of options go past the screen edge instead of being
        // squeezed. Each row keeps its own scroll state.
        Row(
            modifier = Modifier
                .padding(start = 15f.pxX(widthScale))
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(18f.pxX(widthScale)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            category.options.forEach { option ->
                val isSelected = option == selectedOption
                // The modifier order matters. clip comes before background and clickable, so the
                // fill and the ripple follow the rounded corners. padding comes last, so the tap
                // area and the highlight include the padding around the text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4f.pxX(widthScale)))
                        .background(if (isSelected) Color(0xFF26B320) else Color.Transparent)
                        .clickable { onOptionClick(option) }
                        .padding(
                            horizontal = 8f.pxX(widthScale),
                            vertical = 6f.pxY(heightScale),
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = option,
                        color = if (isSelected) Color(0xFF161E31) else Color.White,
                        style = TextStyle(
                            fontSize = 12.sp.scaled(textScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 12.sp.scaled(textScale),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Splits the cards into rows of three. The rows are stacked 32 units apart and the cards in a row
 * are 9 units apart.
 */
@Composable
private fun FilterCardGrid(
    cards: List<FilterDramaCard>,
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    onDramaClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32f.pxY(heightScale)),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(3) leaves a shorter last row when the count is not a multiple of three. For
        // example, 7 cards give rows of 3, 3 and 1. An empty list gives no rows.
        cards.chunked(3).forEach { rowCards ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(9f.pxX(widthScale)),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) shares a row's width among the cards actually in it. In the 7-card
                // example, the lone card in the last row takes the full width, while each card in
                // a full row takes about a third after the two 9-unit gaps.
                rowCards.forEach { card ->
                    FilterCardItem(
                        card = card,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        textScale = textScale,
                        onClick = { onDramaClick(card.shortplayId) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Draws one clickable card. It stacks a cover area of fixed height, with the image, a darkening
 * overlay, an optional tag and a heat label, above the title text. The click reports only
 * card.shortplayId, through the lambda the grid builds.
 */
@Composable
private fun FilterCardItem(
    card: FilterDramaCard,
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card's own two-color gradient fills the cover area and shows whenever there is no
        // image, or until the image draws over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150f.pxY(heightScale))
                .clip(RoundedCornerShape(3f.pxX(widthScale)))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            card.cardGradientStart,
                            card.cardGradientEnd,
                        ),
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // AsyncImage is skipped when the URL is null, empty or only whitespace, so a blank
            // cover does not start a load.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // This overlay is drawn after the image, so it sits on top of it. It stays clear over
            // the top two thirds and shades to partly transparent black at the bottom.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Transparent,
                                Color(0x99000000),
                            ),
                        ),
                    ),
            )
            // The tag is shown only when tagText is non-empty. A tag made only of spaces still
            // passes this check, unlike the cover check above, which uses isNullOrBlank. After the
            // check, tagText is treated as a non-null String.
            if (!card.tagText.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(bottomStart = 4f.pxX(widthScale)))
                        .background(card.tagBackgroundColor)
                        .padding(
                            horizontal = 8f.pxX(widthScale),
                            vertical = 4f.pxY(heightScale),
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = card.tagText,
                        color = card.tagTextColor,
                        style = TextStyle(
                            fontSize = 9.sp.scaled(textScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 9.sp.scaled(textScale),
                        ),
                    )
                }
            }
            // The 31-unit strip has its own gradient to solid black. This darkens the bottom once
            // more, behind the heat row, so the white text stays readable over bright covers.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(31f.pxY(heightScale))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                        ),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 10f.pxX(widthScale),
                            bottom = 7f.pxY(heightScale),
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.theater_home_heat_icon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 9f.pxX(widthScale),
                            height = 9f.pxY(heightScale),
                        ),
                    )
                    Text(
                        text = card.heatText,
                        modifier = Modifier.padding(start = 6f.pxX(widthScale)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 10.sp.scaled(textScale),
                            fontWeight = FontWeight.Normal,
                            lineHeight = 10.sp.scaled(textScale),
                        ),
                    )
                }
            }
        }
        // The title sits below the cover area. It is given no line limit, so a long title wraps
        // and makes that card taller. Row items are top-aligned, so cards in the same row keep
        // their covers level.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = 5f.pxY(heightScale)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 14.sp.scaled(textScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp.scaled(textScale),
            ),
        )
    }
}

/**
 * The preview size matches the 375 by 812 base used for the scale factors, so every factor is 1
 * here.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun FilterScreenPreview() {
    HappyCommunityTheme {
        // The preview passes no content and does not set isLoading. It therefore shows the loading
        // text or the error message, depending on the default value of isLoading in FilterUiState.
        FilterScreen(
            uiState = FilterUiState(
                content = null,
                selectedOptions = emptyMap(),
                errorMessage = "老师没有数据",
            ),
        )
    }
}

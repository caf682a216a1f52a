/*
 * Draws the search result page from a SearchResultUiState: a top bar with a back button, a query
 * field and an action row, then a featured row of cards and a two-row ranking grid, stacked as
 * three items of one LazyColumn. SearchResultRoute collects the view model's state and sends query
 * edits and search submits back to the view model. Back, ranking, new-release, filter and
 * drama-card taps go to callbacks supplied by the caller. SearchResultScreen draws only when the
 * state carries content, then derives width, height and font scale factors from the space it is
 * given, measured against a 375x812 design frame. Dimensions are written in design-frame units and
 * passed through pxX, pxY or scaled together with one of those factors.
 */
package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import kotlin.math.min
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.core.ui.theme.HappyCommunityTheme

/**
 * Entry point that binds the screen to SearchResultViewModel: state flows in from the view model,
 * and only query editing and search submission flow back to it; every navigation tap is forwarded
 * to the caller's lambdas, which default to doing nothing.
 */
@Composable
fun SearchResultRoute(
    viewModel: SearchResultViewModel,
    onBackClick: () -> Unit = {},
    onRankingClick: () -> Unit = {},
    onNewReleasesClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onDramaClick: (Long) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so the screen keeps the last value it saw while in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    SearchResultScreen(
        uiState = uiState,
        onQueryChange = viewModel::onQueryChange,
        onSearchClick = viewModel::search,
        onBackClick = onBackClick,
        onRankingClick = onRankingClick,
        onNewReleasesClick = onNewReleasesClick,
        onFilterClick = onFilterClick,
        onDramaClick = onDramaClick,
    )
}

/**
 * Stateless form of the screen that takes the state and callbacks directly, so it can be shown in
 * previews without a view model.
 */
@Composable
fun SearchResultScreen(
    uiState: SearchResultUiState,
    onQueryChange: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onRankingClick: () -> Unit = {},
    onNewReleasesClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onDramaClick: (Long) -> Unit = {},
) {
    // While content is null the function returns before emitting anything, so not even the dark
    // background is drawn until content arrives.
    val content = uiState.content ?: return
    // BoxWithConstraints supplies maxWidth and maxHeight, which SearchResultBody reads as a scope
    // receiver to compute its scale factors.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        SearchResultBody(
            content = content,
            state = uiState,
            onTopBarInput = onQueryChange,
            onBackClick = onBackClick,
            onSearchClick = onSearchClick,
            onRankingClick = onRankingClick,
            onNewReleasesClick = onNewReleasesClick,
            onFilterClick = onFilterClick,
            onItemClick = onDramaClick,
        )
    }
}

/**
 * Builds the list body inside the constraints scope, so each recomposition with new bounds
 * recomputes the scale factors from the current maxWidth and maxHeight.
 */
@Composable
private fun BoxWithConstraintsScope.SearchResultBody(
    content: SearchResultContent,
    state: SearchResultUiState,
    onTopBarInput: (String) -> Unit,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRankingClick: () -> Unit,
    onNewReleasesClick: () -> Unit,
    onFilterClick: () -> Unit,
    onItemClick: (Long) -> Unit,
) {
    // Scale factors against a 375x812 design frame.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    // The smaller of the two factors scales text, so fonts follow the tighter axis; for example,
    // 390x844 dp gives widthScale 1.04 and heightScale about 1.039, so text uses about 1.039.
    val scale = min(widthScale, heightScale)
    // Bottom padding of 32 design units, scaled by height, keeps the last ranking row clear of the
    // screen's bottom edge.
    val contentPadding = PaddingValues(bottom = pxY(32f, heightScale))
    // The list-building lambda is remembered against every input it captures, so a new lambda is
    // built whenever any of them changes; state is a key, so each query edit yields a lambda that
    // carries the new queryText to the top bar.
    val listScope = remember<LazyListScope.() -> Unit>(
        content,
        state,
        widthScale,
        heightScale,
        scale,
        onTopBarInput,
        onBackClick,
        onSearchClick,
        onRankingClick,
        onNewReleasesClick,
        onFilterClick,
        onItemClick,
    ) {
        {
            // The top bar is a list item rather than a fixed header, so it scrolls away together
            // with the results.
            item {
                SearchResultTopBar(
                    content,
                    state.queryText,
                    widthScale,
                    heightScale,
                    scale,
                    onSearchTextChange = onTopBarInput,
                    onSearch = onSearchClick,
                    onBack = onBackClick,
                    onRank = onRankingClick,
                    onNew = onNewReleasesClick,
                    onFilter = onFilterClick,
                )
            }

            // Featured section, the second list item, placed between the top bar and the ranking
            // section.
            item {
                SearchFeaturedSection(
                    content,
                    widthScale,
                    heightScale,
                    scale,
                    onItemClick,
                )
            }

            // Ranking section, the last of the three items in the list.
            item {
                SearchRankingSection(
                    content,
                    widthScale,
                    heightScale,
                    scale,
                    onItemClick,
                )
            }
        }
    }

    // The LazyColumn receives the remembered lambda as its content, so its items are described
    // again only when that lambda instance changes.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        content = listScope,
    )
}

// Top bar of the search result screen: the back button, the search field and the top action row.
@Composable
private fun SearchResultTopBar(
    content: SearchResultContent,
    searchText: String,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onSearchTextChange: (String) -> Unit,
    onSearch: () -> Unit,
    onBack: () -> Unit,
    onRank: () -> Unit,
    onNew: () -> Unit,
    onFilter: () -> Unit
) {

    // The focus manager is used to clear focus on search, which takes focus away from the text
    // field.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the text field across recompositions; the
    // tap handler on the surrounding Box uses it.
    val focusRequester = remember { FocusRequester() }

    // A remembered interaction source, passed with indication = null, lets the Box around the text
    // field take taps without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Outer column with 30 design units on each side and 53 at the top, holding the search row
    // above the action row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 30f.pxX(scaleX),
                top = 53f.pxY(scaleY),
                end = 30f.pxX(scaleX)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Search row with the back icon on the left and the rounded search pill filling the rest
        // of the width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon is 20 design units on each side, both sized from the width factor, and
            // calls onBack when tapped.
            Image(
                painter = painterResource(R.drawable.search_result_back),
                contentDescription = null,
                modifier = Modifier
                    .size(20f.pxX(scaleX))
                    .clickable(onClick = onBack)
            )
            // Search pill: weight(1f) gives it all width left after the back icon, the modifiers
            // are ordered so the clip rounds the translucent background and the inner horizontal
            // padding sits inside it, and SpaceBetween pushes the action text to the right end.
            Row(
                modifier = Modifier
                    .padding(start = 15f.pxX(scaleX))
                    .weight(1f)
                    .height(34f.pxY(scaleY))
                    .clip(RoundedCornerShape(5f.pxX(scaleX)))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = 15f.pxX(scaleX)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighted group holding the search icon and the text field, so the field takes
                // the width the action text does not need.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.theater_home_search_icon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 17f.pxX(scaleX),
                            height = 17f.pxY(scaleY)
                        )
                    )

                    // A tap anywhere in this Box, including the padding around the field, moves
                    // focus into the text field, which makes the touch target larger than the text
                    // itself.
                    Box(
                        modifier = Modifier
                            .padding(start = 10f.pxX(scaleX))
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Moves focus to the text field; the text field has
                                // focusRequester(focusRequester) attached, and without it this
                                // call would have nothing to focus.
                                focusRequester.requestFocus()
                            },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The field shows the query held in the state and reports each edit upward
                        // without keeping text of its own, so the state must change for typed text
                        // to appear; single-line input with the Search IME action.
                        BasicTextField(
                            value = searchText,
                            onValueChange = onSearchTextChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                            textStyle = TextStyle(
                                color = Color.White,
                                fontSize = 12.sp.scaled(fontScale),
                                fontWeight = FontWeight.Normal,
                                lineHeight = 12.sp.scaled(fontScale)
                            ),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                focusManager.clearFocus()
                                onSearch()
                            }),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // The placeholder shows when the query is empty or only
                                    // whitespace, and it is drawn under innerTextField in the same
                                    // Box, so a query of spaces shows both at once.
                                    if (searchText.isBlank()) {
                                        Text(
                                            text = content.searchPlaceholder,
                                            color = Color.White.copy(alpha = 0.5f),
                                            style = TextStyle(
                                                fontSize = 12.sp.scaled(fontScale),
                                                fontWeight = FontWeight.Normal,
                                                lineHeight = 12.sp.scaled(fontScale)
                                            )
                                        )
                                    }
                                    // innerTextField must be called inside decorationBox, or the
                                    // editable text and cursor are not drawn.
                                    innerTextField()
                                }
                            })

                    }
                }

                // Search action text at the pill's right end; like the IME Search key, it clears
                // focus before calling onSearch, so the keyboard closes before the search runs.
                Text(
                    text = content.searchActionText,
                    modifier = Modifier
                        .clickable {
                            focusManager.clearFocus()
                            onSearch()
                        },
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 12.sp.scaled(fontScale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 12.sp.scaled(fontScale)
                    )
                )
            }
        }

        // Action row below the search bar; SpaceBetween spreads the actions and their dividers
        // across the full width.
        Row(
            modifier = Modifier
                .padding(start = 20f.pxX(scaleX), top = 28f.pxY(scaleY), end = 20f.pxX(scaleX))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taps are routed by the action's label text: "筛选" calls onFilter, "排行" calls onRank
            // and "上新" calls onNew, and any other label does nothing, so changing a label's text
            // changes which callback it reaches.
            content.topActions.forEachIndexed { index, action ->
                SearchTopActionItem(
                    action = action,
                    widthScale = scaleX,
                    heightScale = scaleY,
                    fontScale = fontScale,
                    onClick = {
                        when (action.label) {
                            "筛选" -> onFilter()
                            "排行" -> onRank()
                            "上新" -> onNew()
                            else -> Unit
                        }
                    }
                )

                // Divider between neighbouring actions
                if (index != content.topActions.lastIndex) {
                    // A divider 1 design unit wide and 16 tall is emitted after each action except
                    // the last one, so n actions get n-1 dividers.
                    Box(
                        modifier = Modifier
                            .height(16f.pxY(scaleY))
                            .size(
                                width = 1f.pxX(scaleX),
                                height = 16f.pxY(scaleY)
                            )
                            .background(Color(0xFF7E838F))
                    )
                }
            }
        }
    }
}

/**
 * One tappable action: a 15-unit icon followed by its bold label, with the icon and text together
 * forming one click target.
 */
@Composable
private fun SearchTopActionItem(
    action: SearchTopAction,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onClick: () -> Unit,
) {
    // The click modifier sits on the whole Row, so both the icon and the label start the action.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(action.iconRes),
            contentDescription = null,
            modifier = Modifier.size(
                width = pxX(15f, widthScale),
                height = pxY(15f, heightScale),
            ),
        )
        Text(
            text = action.label,
            modifier = Modifier.padding(start = pxX(6f, widthScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, fontScale),
                fontWeight = FontWeight(700),
                lineHeight = scaled(14.sp, fontScale),
            ),
        )
    }
}

/**
 * Featured block: a title row with an arrow icon, then every featured card in one row that shares
 * the width evenly.
 */
@Composable
private fun SearchFeaturedSection(
    content: SearchResultContent,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
) {
    // Horizontal padding of 15 units and a top gap of 40 units set this section apart from the top
    // bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, widthScale),
                top = pxY(40f, heightScale),
                end = pxX(15f, widthScale),
            ),
    ) {
        // The title is on the left and the arrow icon on the right; the icon has no click handler.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = content.featuredSectionTitle,
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(15.sp, fontScale),
                    fontWeight = FontWeight(700),
                    lineHeight = scaled(15.sp, fontScale),
                ),
            )
            Image(
                painter = painterResource(R.drawable.search_result_arrow),
                contentDescription = null,
                modifier = Modifier.size(pxX(15f, widthScale)),
            )
        }

        // Each card has weight(1f) and there is a 9-unit gap between cards, so with three cards
        // each gets a third of the width left after two gaps; with no cards the row is empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(16f, heightScale)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, widthScale)),
            verticalAlignment = Alignment.Top,
        ) {
            // Each card's click passes through to onCardClick with that card's drama id.
            content.featuredCards.forEach { card ->
                SearchFeaturedCardItem(
                    card = card,
                    scaleX = widthScale,
                    scaleY = heightScale,
                    fontScale = fontScale,
                    onCardClick = onCardClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

// Featured card item: a gradient card with cover image, optional tag, heat line,
// followed by title and subtitle.
@Composable
private fun SearchFeaturedCardItem(
    card: SearchFeaturedCard,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's weight modifier goes on the outer column, so the cover and the two text lines
    // share the card's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cover box 150 units tall; clickable comes before clip in the chain, and the gradient
        // drawn from the card's two colours is what shows when no cover image is loaded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(150f, scaleY))
                .clickable { searchFeaturedCardItemClick(onCardClick, card) }
                .clip(RoundedCornerShape(pxX(3f, scaleX)))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(card.cardGradientStart, card.cardGradientEnd),
                    ),
                ),
        ) {
            // The image is requested only for a non-blank URL, so a blank or null cover leaves the
            // gradient visible.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The tag badge is drawn for any non-empty tagText, blank text included, in the
            // top-end corner with only its bottom-start corner rounded.
            if (!card.tagText.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(bottomStart = pxX(4f, scaleX)))
                        .background(card.tagBackgroundColor)
                        .padding(horizontal = pxX(8f, scaleX), vertical = pxY(4f, scaleY)),
                ) {
                    Text(
                        text = card.tagText,
                        color = card.tagTextColor,
                        style = TextStyle(
                            fontSize = 9.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 9.sp.scaled(fontScale),
                        ),
                    )
                }
            }
            // A bottom strip 31 units tall fading from transparent to black keeps the white heat
            // text readable over the cover.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(31f, scaleY))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                        ),
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = pxX(10f, scaleX), bottom = pxY(7f, scaleY)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The heat icon and heat text sit 10 units from the left and 7 units above the
                    // bottom of the strip.
                    Image(
                        painter = painterResource(R.drawable.theater_home_heat_icon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = pxX(9f, scaleX),
                            height = pxY(9f, scaleY),
                        ),
                    )
                    Text(
                        text = card.heatText,
                        modifier = Modifier.padding(start = pxX(6f, scaleX)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 10.sp.scaled(fontScale),
                            fontWeight = FontWeight.Normal,
                            lineHeight = 10.sp.scaled(fontScale),
                        ),
                    )
                }
            }
        }
        // Title under the cover in grey bold 14 sp, scaled by the font factor.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 14.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp.scaled(fontScale),
            ),
        )
        // Subtitle in white 11 sp, placed 5 units below the title.
        Text(
            text = card.subtitle,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color.White,
            style = TextStyle(
                fontSize = 11.sp.scaled(fontScale),
                fontWeight = FontWeight.Normal,
                lineHeight = 11.sp.scaled(fontScale),
            ),
        )
    }
}

/**
 * Forwards a featured card tap as that card's dramaId, the same id type that SearchResultRoute
 * passes on to onDramaClick.
 */
private fun searchFeaturedCardItemClick(onDramaClick: (Long) -> Unit, card: SearchFeaturedCard) {
    onDramaClick(card.dramaId)
}

/**
 * Ranking block: a two-line heading, then the first three cards in one row and every later card in
 * a second row.
 */
@Composable
private fun SearchRankingSection(
    content: SearchResultContent,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onDramaClick: (Long) -> Unit,
) {
    // Uses the same 15-unit sides and 40-unit top gap as the featured section, so the two sections
    // line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = pxX(15f, scaleX), end = pxX(15f, scaleX), top = pxY(40f, scaleY)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First heading line in white bold text.
        Text(
            text = content.rankingSectionPrefix,
            style = TextStyle(
                fontSize = 15.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(fontScale),
            ),
            color = Color.White,
        )
        // Second heading line in green, 2 units below the first, drawn as a separate Text rather
        // than a styled span.
        Text(
            text = content.rankingSectionHighlight,
            style = TextStyle(
                fontSize = 15.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(fontScale),
            ),
            color = Color(0xFF26B320),
            modifier = Modifier.padding(top = pxY(2f, scaleY)),
        )

        // First three ranking cards go in the top row, the rest in the row below.
        Row(
            modifier = Modifier.padding(top = pxY(22f, scaleY)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, scaleX)),
            verticalAlignment = Alignment.Top,
        ) {
            // take(3) keeps at most three cards; with fewer than three, those cards still share
            // the row width equally.
            content.rankingCards.take(3).forEach { card ->
                SearchRankingCardItem(
                    card = card,
                    scaleX = scaleX,
                    scaleY = scaleY,
                    fontScale = fontScale,
                    onCardClick = onDramaClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        // This row sits 32 units below the first and has its own weights, so its cards are sized
        // apart from the top row; with five cards, the two here each take half of the width left
        // after one gap.
        Row(
            modifier = Modifier.padding(top = pxY(32f, scaleY)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, scaleX)),
            verticalAlignment = Alignment.Top,
        ) {
            // drop(3) yields every card after the third; with three cards or fewer, this row is
            // empty.
            content.rankingCards.drop(3).forEach { card ->
                SearchRankingCardItem(
                    card = card,
                    scaleX = scaleX,
                    scaleY = scaleY,
                    fontScale = fontScale,
                    onCardClick = onDramaClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * A ranking card: a cover box with the rank number over a shaded bottom strip, then the title and
 * hot value.
 */
@Composable
private fun SearchRankingCardItem(
    card: SearchRankingCard,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The cover box is 150 units tall with corners rounded by 5 units; clip is applied before
        // background, so the children drawn inside the box are clipped to its rounded shape as
        // well.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(150f, scaleY))
                .clickable { onCardClick(card.dramaId) }
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(
                    Brush.verticalGradient(
                        listOf(card.cardGradientStart, card.cardGradientEnd)
                    )
                )
        ) {
            // As with featured cards, a cover that is null or blank leaves only the gradient
            // showing.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Bottom shade behind the rank number
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(35f, scaleY))
                    .background(
                        Brush.verticalGradient(
                            listOf(card.overlayEndColor, card.overlayStartColor)
                        )
                    )
            )
            // The large rank number fades from white to transparent through a text brush, and
            // offset moves it 10 units down without affecting layout, so its lower part crosses
            // the box's bottom edge and is cut off by the clip.
            Text(
                text = card.rank.toString(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = pxX(2f, scaleX))
                    .offset(y = pxY(10f, scaleY)),
                style = TextStyle(
                    brush = Brush.verticalGradient(listOf(Color.White, Color.Transparent)),
                    fontSize = scaled(50.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(50.sp, fontScale)
                )
            )
        }
        // Title under the cover in grey bold 14 sp, the same style the featured cards use.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = scaled(14.sp, fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, fontScale)
            )
        )
        // hotValueText is shown as given, in white 11 sp, 5 units below the title.
        Text(
            text = card.hotValueText,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(11.sp, fontScale),
                fontWeight = FontWeight.Normal,
                lineHeight = scaled(11.sp, fontScale)
            )
        )
    }
}

/**
 * Preview of the stateless screen; the screen only draws when this default state carries content.
 */
@Preview
@Composable
private fun SearchResultScreenPreview() {
    // The screen is wrapped in the app theme so that the Material Text composables pick up the
    // theme's defaults.
    HappyCommunityTheme {
        SearchResultScreen(
            SearchResultUiState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

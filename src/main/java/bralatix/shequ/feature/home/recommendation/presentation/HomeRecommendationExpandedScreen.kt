/*
 * Draws the expanded home recommendation screen. The route collects the view model's UI state and
 * hands it to a stateless screen. That screen layers a full-size background, top channel tabs, a
 * side comment action, an info panel, a watch bar and the bottom tab bar. The drama id and the
 * like and favorite flags come from the shared SelectedContentStore and ProfileInteractionStore,
 * with the recommendation content as the fallback. Sizes are scaled from a 375x812 design frame:
 * each axis by its own factor and text by the smaller factor. A like or favorite click writes to
 * ProfileInteractionStore first and then launches the matching episode call.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent
import kotlinx.coroutines.launch

/**
 * Stateful entry point that connects the view model to the stateless screen and forwards every
 * callback unchanged, so the screen can be shown with a hand-built state.
 */
@Composable
fun HomeRecommendationExpandedRoute(
    viewModel: HomeRecommendationExpandedViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onNewsTabClick: () -> Unit = {},
    onActionHintClick: () -> Unit = {},
    onWatchClick: () -> Unit = {},
    onCommentClick: () -> Unit = {}
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state updates arrive while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    HomeRecommendationExpandedScreen(
        uiState = uiState,
        onTabSelected = onTabSelected,
        onNewsTabClick = onNewsTabClick,
        onActionHintClick = onActionHintClick,
        onWatchClick = onWatchClick,
        onCommentClick = onCommentClick
    )
}

/**
 * Stateless screen: it derives the drama id, episode index and like/favorite flags from the state
 * and the shared stores, then lays out every piece on a Box scaled to the design frame.
 */
@Composable
fun HomeRecommendationExpandedScreen(
    uiState: HomeRecommendationExpandedUiState,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onNewsTabClick: () -> Unit = {},
    onActionHintClick: () -> Unit = {},
    onWatchClick: () -> Unit = {},
    onCommentClick: () -> Unit = {}
) {
    // The scope is remembered before the early return below and is cancelled when this screen
    // leaves composition, which also cancels any like or favorite call still running in it.
    val scope = rememberCoroutineScope()
    // With no content the composable returns at once and draws nothing, not even the background or
    // the tab bar.
    val content = uiState.content ?: return
    val context = LocalContext.current
    val selectedDrama by SelectedContentStore.selectedDrama.collectAsStateWithLifecycle()
    // Reading this version is what makes the like and favorite flags below recompute: each new
    // value triggers recomposition, which queries the store again.
    val interactionVersion by ProfileInteractionStore.version.collectAsStateWithLifecycle()
    // A selected drama wins over the content's own id; with neither, -1 is used, which makes both
    // flags false and turns the like and favorite clicks into no-ops because of the dramaId > 0
    // guards.
    val dramaId = selectedDrama?.dramaId ?: content.dramaId ?: -1L
    // The selected drama's start episode is floored at 1; without a selection the number is read
    // from the episode label. The value goes to the log lines and the drama service calls below.
    val episodeIndex = selectedDrama?.startEpisode?.coerceAtLeast(1) ?: parseEpisodeIndex(content.episodeLabel)
    // The version check also pulls interactionVersion into this expression; a negative version, or
    // an id of 0 or below, yields false without querying the store.
    val liked = interactionVersion >= 0L && dramaId > 0L && ProfileInteractionStore.isDramaLiked(context, dramaId)
    val favorited = interactionVersion >= 0L && dramaId > 0L && ProfileInteractionStore.isDramaFavorited(context, dramaId)

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background)
    ) {
        // Scale factors relative to the 375x812 design frame.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        // Text uses the smaller factor so fonts shrink with whichever axis is tighter; a 360x640
        // screen gives widthScale 0.96, heightScale about 0.788 and minScale about 0.788.
        val minScale = minOf(widthScale, heightScale)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.home_recommend_background_expanded),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Only the top tab labelled "资讯" reacts, by calling onNewsTabClick; other top tabs do
            // nothing here, and the screen's onTabSelected serves only the bottom tab bar.
            TopChannelTabs(
                tabs = content.tabs,
                selectedTab = content.selectedTab,
                onTabSelected = {
                    if (it == "资讯") {
                        onNewsTabClick()
                    }
                },
                scaleX = widthScale,
                scaleY = heightScale,
                scale = minScale,
                onOpenSearch = {},
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxY(70f, heightScale))
            )

            // Pinned to the top-right with a negative x offset, so it sits inside the right edge;
            // it shares onCommentClick with the message icon in the info panel.
            ExpandedTopAction(
                content = content,
                widthScale = widthScale,
                heightScale = heightScale,
                minScale = minScale,
                onClick = onCommentClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = pxX(-7f, widthScale), y = pxY(352f, heightScale))
            )

            // Anchored bottom-left and lifted by a negative y offset so it stays above the watch
            // bar and the tab bar.
            ExpandedInfoPanel(
                content = content,
                widthScale = widthScale,
                heightScale = heightScale,
                minScale = minScale,
                onActionHintClick = onActionHintClick,
                onCommentClick = onCommentClick,
                liked = liked,
                favorited = favorited,
                onLikeClick = {
                    if (dramaId > 0) {
                        // The target is computed from the liked value of the last composition; two
                        // quick taps before a recomposition both send the same target.
                        val target = !liked
                        Log.d("HomeRecommendExpand", "toggleLike clicked dramaId=$dramaId episode=$episodeIndex current=$liked target=$target title=${content.title}")
                        ProfileInteractionStore.setDramaLike(
                            context = context,
                            dramaId = dramaId,
                            title = content.title,
                            coverImage = content.coverImage,
                            enabled = target
                        )
                        // The store write above has already run on the click; the launched
                        // coroutine also sends the like to the drama service.
                        scope.launch {
                            Log.d("HomeRecommendExpand", "toggleLike launched dramaId=$dramaId episode=$episodeIndex target=$target")
                            toggleLikeEpisode(dramaId, episodeIndex, target)
                        }
                    }
                },
                onFavoriteClick = {
                    if (dramaId > 0) {
                        // Same order as the like handler: compute the target from favorited, write
                        // it to the store, then log and launch toggleFavoriteEpisode in the
                        // remembered scope.
                        val target = !favorited
                        Log.d("HomeRecommendExpand", "toggleFavorite clicked dramaId=$dramaId episode=$episodeIndex current=$favorited target=$target title=${content.title}")
                        ProfileInteractionStore.setDramaFavorite(
                            context = context,
                            dramaId = dramaId,
                            title = content.title,
                            coverImage = content.coverImage,
                            enabled = target
                        )
                        scope.launch {
                            Log.d("HomeRecommendExpand", "toggleFavorite launched dramaId=$dramaId episode=$episodeIndex target=$target")
                            toggleFavoriteEpisode(dramaId, episodeIndex, target)
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(y = pxY(-126f, heightScale))
                    .padding(start = pxX(15f, widthScale), end = pxX(15f, widthScale))
            )

            // Both the watch bar and the tab bar are bottom-centered, and the watch bar is offset
            // upward so the two do not overlap.
            WatchFullBar(
                text = content.watchButtonText,
                scaleX = widthScale,
                scaleY = heightScale,
                scale = minScale,
                onClick = onWatchClick,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = pxY(-83f, heightScale))
            )

            // Bottom navigation; item clicks go straight to the caller's onTabSelected.
            HappyCommunityTabBar(
                items = buildSelectedHomeTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Column fixed at 30 design units wide: a comment icon with the view count under it, both
 * clickable as one target without ripple.
 */
@Composable
private fun ExpandedTopAction(
    content: HomeRecommendationContent,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(pxX(30f, widthScale))
            .noRippleClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.home_recommend_comment),
            contentDescription = null,
            modifier = Modifier.size(pxX(30f, widthScale))
        )
        Text(
            text = content.viewCount,
            modifier = Modifier.padding(top = pxY(2f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(10.sp, minScale),
                lineHeight = scaled(10.sp, minScale),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Splits the bottom area into a flexible text column and a fixed 30-unit action column holding the
 * comment, like and favorite controls.
 */
@Composable
private fun ExpandedInfoPanel(
    content: HomeRecommendationContent,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onActionHintClick: () -> Unit,
    onCommentClick: () -> Unit,
    liked: Boolean,
    favorited: Boolean,
    onLikeClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The weight makes this inner row take the full width, and its end padding keeps the
        // action column 18 units in from the outer row's right edge.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = pxX(18f, widthScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ExpandedTextPanel(
                content = content,
                widthScale = widthScale,
                heightScale = heightScale,
                minScale = minScale,
                onActionHintClick = onActionHintClick,
                modifier = Modifier.weight(1f)
            )

            // Fixed-width column, so icons and counts center on one axis whatever the count text
            // lengths are.
            Column(
                modifier = Modifier
                    .padding(top = pxY(10f, heightScale))
                    .width(pxX(30f, widthScale)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ActionIconWithCount(
                    icon = R.drawable.home_recommend_message,
                    text = content.commentCount,
                    widthScale = widthScale,
                    heightScale = heightScale,
                    minScale = minScale,
                    onClick = onCommentClick
                )
                ActionIconWithCount(
                    icon = R.drawable.home_recommend_like,
                    text = content.likeCount,
                    widthScale = widthScale,
                    heightScale = heightScale,
                    minScale = minScale,
                    selected = liked,
                    onClick = onLikeClick,
                    modifier = Modifier.padding(top = pxY(24f, heightScale))
                )

                // Favorite is built as a rounded box rather than an image; the click covers the
                // box and its count together.
                Column(
                    modifier = Modifier
                        .padding(top = pxY(25f, heightScale))
                        .noRippleClickable(onClick = onFavoriteClick),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The box fill and the count text both switch to 0xFF26B320 when favorited,
                    // the same color that ActionIconWithCount uses for a selected like.
                    Box(
                        modifier = Modifier
                            .size(pxX(25f, widthScale), pxY(22f, heightScale))
                            .clip(RoundedCornerShape(pxX(5f, widthScale)))
                            .background(if (favorited) Color(0xFF26B320) else Color.White)
                    )
                    Text(
                        text = content.collectCount,
                        modifier = Modifier.padding(top = pxY(6f, heightScale)),
                        color = if (favorited) Color(0xFF26B320) else Color.White,
                        style = TextStyle(
                            fontSize = scaled(10.sp, minScale),
                            lineHeight = scaled(10.sp, minScale),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Stacks the rank badge, title, cast line, episode/topic/hint row and summary in one column.
 */
@Composable
private fun ExpandedTextPanel(
    content: HomeRecommendationContent,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    onActionHintClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Actor tags are joined with two spaces, so ["A", "B"] becomes "A  B"; an empty list gives an
    // empty line that still keeps its top padding.
    val actorLine = content.actorTags.joinToString("  ")

    // verticalScroll lets the column scroll when its content is taller than the height it is
    // given, instead of clipping the summary.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        RecommendationRankBadge(
            rankingLabel = content.rankingLabel,
            heatLabel = content.heatLabel,
            scaleX = widthScale,
            scaleY = heightScale,
            scale = minScale
        )
        Text(
            text = content.title,
            modifier = Modifier.padding(top = pxY(10f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(17.sp, minScale),
                lineHeight = scaled(23.sp, minScale),
                fontWeight = FontWeight.ExtraBold
            )
        )
        Text(
            text = actorLine,
            modifier = Modifier.padding(top = pxY(6f, heightScale)),
            color = Color.White.copy(alpha = 0.90f),
            style = TextStyle(
                fontSize = scaled(12.sp, minScale),
                lineHeight = scaled(18.sp, minScale),
                fontWeight = FontWeight.Medium
            )
        )
        Row(
            modifier = Modifier.padding(top = pxY(8f, heightScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = content.episodeLabel,
                color = Color.White.copy(alpha = 0.74f),
                style = TextStyle(
                    fontSize = scaled(12.sp, minScale),
                    lineHeight = scaled(12.sp, minScale),
                    fontWeight = FontWeight.Medium
                )
            )
            // A thin vertical rule, 1 wide and 10 tall in design units, with 5 units of space on
            // each side, separating the episode label from the topic label.
            Box(
                modifier = Modifier
                    .padding(horizontal = pxX(5f, widthScale))
                    .width(pxX(1f, widthScale))
                    .height(pxY(10f, heightScale))
                    .background(Color.White.copy(alpha = 0.55f))
            )
            Text(
                text = content.topicLabel,
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(12.sp, minScale),
                    lineHeight = scaled(12.sp, minScale),
                    fontWeight = FontWeight.Bold
                )
            )
            // Modifier order matters: the first padding is an outer gap left out of the pill, clip
            // and background shape the pill, and the padding after the click handler is inside the
            // pill, so the whole tinted area is clickable.
            Text(
                text = content.actionHint,
                modifier = Modifier
                    .padding(start = pxX(10f, widthScale))
                    .clip(RoundedCornerShape(pxX(10f, widthScale)))
                    .background(Color.White.copy(alpha = 0.12f))
                    .noRippleClickable(onClick = onActionHintClick)
                    .padding(horizontal = pxX(10f, widthScale), vertical = pxY(6f, heightScale)),
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(12.sp, minScale),
                    lineHeight = scaled(12.sp, minScale),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Text(
            text = content.summary,
            modifier = Modifier.padding(top = pxY(12f, heightScale)),
            color = Color.White.copy(alpha = 0.82f),
            style = TextStyle(
                fontSize = scaled(13.sp, minScale),
                lineHeight = scaled(21.sp, minScale),
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Icon with a count under it; minScale comes before the axis scales in the parameter list, so
 * callers pass them by name.
 */
@Composable
private fun ActionIconWithCount(
    icon: Int,
    text: String,
    minScale: Float,
    widthScale: Float,
    heightScale: Float,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.noRippleClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(pxX(30f, widthScale))
        )
        // Selection only recolors the count to the highlight color; the icon stays the same.
        Text(
            text = text,
            modifier = Modifier.padding(top = pxY(2f, heightScale)),
            color = if (selected) Color(0xFF26B320) else Color.White,
            style = TextStyle(
                fontSize = scaled(10.sp, minScale),
                lineHeight = scaled(10.sp, minScale),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Reads the first run of digits in the label: "Episode 12 of 40" gives 12; no digits, or a run too
 * large for Int such as "99999999999", gives 1; "EP 0" is raised to 1.
 */
private fun parseEpisodeIndex(label: String): Int {
    return (Regex("\\d+").find(label)?.value?.toIntOrNull() ?: 1).coerceAtLeast(1)
}

/**
 * The preview frame matches the 375x812 design frame, so widthScale and heightScale would both be
 * 1 there.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun HomeRecommendationExpandedScreenPreview() {
    HappyCommunityTheme {
    }
}

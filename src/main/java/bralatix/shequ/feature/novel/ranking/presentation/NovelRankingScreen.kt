/*
 * Renders a novel ranking page in Jetpack Compose: four route composables each collect their own
 * view model's `uiState` and hand it to one shared `NovelRankingScreen`. The screen draws nothing
 * until the state has content. It then derives horizontal and vertical scale factors from the
 * space it is given, and passes them to every child so sizes follow the 375x812 design canvas. A
 * lazy column stacks a header (search bar, title with refresh label, type pills), a two-column
 * ranking grid and a shortcut strip, and a bottom tab bar is drawn over it. Click callbacks flow
 * straight down unchanged; shortcuts and the refresh label get no handler.
 */
package bralatix.shequ.feature.novel.ranking.presentation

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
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
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingContent
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingItem
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingShortcut
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType

/**
 * The four routes differ only in the view model type they accept, so any change to the callback
 * list has to be repeated in each of them.
 */
@Composable
fun RecommendedRankingRoute(
    viewModel: RecommendedRankingViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onTypeSelected: (NovelRankingType) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, so the
    // screen shows the last value it received while in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    NovelRankingScreen(
        uiState = state,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onTypeSelected = onTypeSelected,
        onItemClick = onItemClick
    )
}

@Composable
fun CompletedRankingRoute(
    viewModel: CompletedRankingViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onTypeSelected: (NovelRankingType) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    NovelRankingScreen(
        uiState = state,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onTypeSelected = onTypeSelected,
        onItemClick = onItemClick
    )
}

@Composable
fun ReputationRankingRoute(
    viewModel: ReputationRankingViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onTypeSelected: (NovelRankingType) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    NovelRankingScreen(
        uiState = state,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onTypeSelected = onTypeSelected,
        onItemClick = onItemClick
    )
}

@Composable
fun TopRatedRankingRoute(
    viewModel: TopRatedRankingViewModel,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onTypeSelected: (NovelRankingType) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    NovelRankingScreen(
        uiState = state,
        onTabSelected = onTabSelected,
        onSearchClick = onSearchClick,
        onTypeSelected = onTypeSelected,
        onItemClick = onItemClick
    )
}

@Composable
fun NovelRankingScreen(
    uiState: NovelRankingUiState,
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onTypeSelected: (NovelRankingType) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    // A null `content` returns before `BoxWithConstraints`, so not even the dark background is
    // drawn and no loading placeholder appears.
    val content = uiState.content ?: return
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color(0xFF0F1116))) {
        // Scale factors relative to a 375x812 design canvas
        val sx = maxWidth.value / 375f
        val sy = maxHeight.value / 812f
        // Text is sized by the smaller factor so it fits the tighter axis, for example on an
        // 800x1280 dp tablet sx is 2.133 and sy is 1.576, so text uses 1.576 while widths still
        // stretch by 2.133.
        val minScale = minOf(sx, sy)
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = pxY(104f, sy))
            ) {
                item { NovelRankingHeader(content, sx, sy, minScale, onSearchClick, onTypeSelected) }
                item { NovelRankingGrid(content, sx, sy, minScale, onItemClick) }
                item { NovelRankingShortcuts(content.shortcuts, sx, sy, minScale) }
            }
            // The tab bar is declared after the `LazyColumn` inside the `Box`, so it draws on top
            // of the list, and its item list is rebuilt on each recomposition.
            HappyCommunityTabBar(items = buildNovelRankingTabItems(), onItemClick = onTabSelected, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun NovelRankingHeader(content: NovelRankingContent, sx: Float, sy: Float, minScale: Float, onSearchClick: () -> Unit, onTypeSelected: (NovelRankingType) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = pxX(15f, sx), top = pxY(52f, sy), end = pxX(15f, sx))) {
        // `onSearchClick` is attached to the whole bar, so the icon, placeholder and action text
        // share one tap target with no separate handlers.
        Row(
            modifier = Modifier.fillMaxWidth().height(pxY(34f, sy)).clickable(onClick = onSearchClick).clip(RoundedCornerShape(pxX(5f, sx))).background(Color.White.copy(alpha = 0.1f)).padding(horizontal = pxX(15f, sx)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(content.searchIconRes), null, modifier = Modifier.size(pxX(17f, sx), pxY(17f, sy)))
                Text(content.searchPlaceholder, modifier = Modifier.padding(start = pxX(10f, sx)), color = Color.White.copy(alpha = 0.5f), style = TextStyle(fontSize = scaled(12.sp, minScale), fontWeight = FontWeight.Normal, lineHeight = scaled(12.sp, minScale)))
            }
            Text(content.searchActionText, color = Color.White, style = TextStyle(fontSize = scaled(12.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(12.sp, minScale)))
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = pxY(18f, sy)), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(content.title, color = Color.White, style = TextStyle(fontSize = scaled(18.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(18.sp, minScale)))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(content.refreshLabel, color = Color.White.copy(alpha = 0.8f), style = TextStyle(fontSize = scaled(13.sp, minScale), fontWeight = FontWeight.Normal, lineHeight = scaled(13.sp, minScale)))
                Text("↻", modifier = Modifier.padding(start = pxX(4f, sx), bottom = pxY(2f, sy)), color = Color.White.copy(alpha = 0.8f), style = TextStyle(fontSize = scaled(16.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(16.sp, minScale)))
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = pxY(16f, sy)), horizontalArrangement = Arrangement.spacedBy(pxX(10f, sx)), verticalAlignment = Alignment.Top) {
            // Labels are matched to enum entries by position, so `content.tabs` must have at least
            // as many strings as `NovelRankingType.entries`, or `tabs[index]` throws; a pill is
            // highlighted when its entry equals `selectedTab`.
            NovelRankingType.entries.forEachIndexed { index, type ->
                val selected = type == content.selectedTab
                // Clickable comes after clip and before padding, so the ripple follows the rounded
                // shape and the whole padded pill is tappable, passing the enum entry rather than
                // the index.
                Box(modifier = Modifier.clip(RoundedCornerShape(pxX(4f, sx))).background(Color(if (selected) 0xFF26B320 else 0xFF23252B)).clickable { onTypeSelected(type) }.padding(horizontal = pxX(16f, sx), vertical = pxY(8f, sy)), contentAlignment = Alignment.TopStart) {
                    Text(content.tabs[index], modifier = Modifier.align(Alignment.Center), color = if (selected) Color.White else Color.White.copy(alpha = 0.8f), style = TextStyle(fontSize = scaled(13.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(13.sp, minScale)))
                }
            }
        }
    }
}

@Composable
private fun NovelRankingGrid(content: NovelRankingContent, sx: Float, sy: Float, minScale: Float, onItemClick: (Int) -> Unit) {
    // The left column takes the larger half, which is ceiling division: 5 items give left indices
    // 0 to 2 and right 3 to 4, and an empty list leaves both columns empty while the padded row
    // remains.
    val left = content.items.take((content.items.size + 1) / 2)
    // Items go down each column in list order, not by rank, so the preview's ranks 1, 3, 2, 4 put
    // 1 and 3 on the left and 2 and 4 on the right, reading 1-2 then 3-4 across.
    val right = content.items.drop(left.size)
    Row(modifier = Modifier.fillMaxWidth().padding(start = pxX(15f, sx), top = pxY(20f, sy), end = pxX(15f, sx)), horizontalArrangement = Arrangement.spacedBy(pxX(15f, sx)), verticalAlignment = Alignment.Top) {
        // The two columns are laid out independently with equal weights, so cells on the same
        // visual line drift apart when one title wraps to two lines and the other does not.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(pxY(22f, sy))) { left.forEach { NovelRankingItemCell(it, sx, sy, minScale, onItemClick) } }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(pxY(22f, sy))) { right.forEach { NovelRankingItemCell(it, sx, sy, minScale, onItemClick) } }
    }
}

@Composable
private fun NovelRankingItemCell(
    item: NovelRankingItem,
    sx: Float,
    sy: Float,
    minScale: Float,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row, cover and text, is one tap target that reports `storyId`, not `rank`.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onItemClick(item.storyId) },
        horizontalArrangement = Arrangement.spacedBy(pxX(8f, sx)),
        verticalAlignment = Alignment.Top
    ) {
        val imageModifier = Modifier.size(pxX(48f, sx), pxY(64f, sy)).clip(RoundedCornerShape(pxX(4f, sx)))
        // A non-blank remote cover URL wins over the drawable resource, and with neither a
        // same-sized grey box keeps the text column at a fixed offset.
        when {
            !item.coverImage.isNullOrBlank() -> AsyncImage(
                model = item.coverImage,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
            item.coverRes != null -> Image(painterResource(item.coverRes), null, modifier = imageModifier, contentScale = ContentScale.Crop)
            else -> Box(modifier = imageModifier.background(Color(0xFF23252B)))
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            val title = buildAnnotatedString {
                // Rank and title are separate spans so only the rank is green, joined by a
                // trailing space on the rank.
                withStyle(SpanStyle(color = Color(0xFF26B320), fontSize = scaled(14.sp, minScale))) { append("${item.rank} ") }
                withStyle(SpanStyle(color = Color.White, fontSize = scaled(14.sp, minScale))) { append(item.title) }
            }
            // The bold weight in `TextStyle` applies to both spans, and titles longer than two
            // lines end in an ellipsis.
            Text(title, style = TextStyle(fontWeight = FontWeight.Bold, lineHeight = scaled(20.sp, minScale)), maxLines = 2, overflow = TextOverflow.Ellipsis)
            val meta = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFF2FC6FF), fontSize = scaled(11.sp, minScale))) { append(item.primaryMeta) }
                item.secondaryMeta?.let {
                    withStyle(SpanStyle(color = Color(0xFF7E838F), fontSize = scaled(11.sp, minScale))) {
                        // A space is inserted only when the secondary text does not already start
                        // with a middle dot or space: "连载至 390 章" plus "示例作者一" becomes "连载至 390 章
                        // 示例作者一", while "· X" is appended as is.
                        val separator = if (it.startsWith("·") || it.startsWith(" ")) "" else " "
                        append(separator + it)
                    }
                }
            }
            // The meta line is capped to one line, so a long secondary text is cut with an
            // ellipsis rather than pushing the grid taller.
            Text(meta, modifier = Modifier.padding(top = pxY(6f, sy)), style = TextStyle(fontWeight = FontWeight.Normal, lineHeight = scaled(11.sp, minScale)), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
private fun NovelRankingShortcuts(list: List<NovelRankingShortcut>, sx: Float, sy: Float, minScale: Float) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(start = pxX(15f, sx), top = pxY(28f, sy), end = pxX(15f, sx)).clip(RoundedCornerShape(pxX(8f, sx))).background(Color(0xFF23252B)).padding(vertical = pxY(16f, sy)),
        contentAlignment = Alignment.Center
    ) {
        // `SpaceEvenly` spreads shortcut groups and dividers as equal siblings, so dividers take
        // part in the spacing too.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // An empty list still draws the rounded panel with its vertical padding but no
            // content.
            list.forEachIndexed { index, shortcut ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // `size` gets one width-scaled value, so the icon stays square and does not
                    // follow `sy`.
                    Image(painterResource(shortcut.iconRes), null, modifier = Modifier.size(pxX(20f, sx)))
                    Text(shortcut.label, modifier = Modifier.padding(start = pxX(6f, sx)), color = Color.White, style = TextStyle(fontSize = scaled(14.sp, minScale), fontWeight = FontWeight.Bold, lineHeight = scaled(14.sp, minScale)))
                }
                // The `lastIndex` check puts a divider between shortcuts only, so n shortcuts get
                // n minus 1 dividers.
                if (index != list.lastIndex) {
                    Box(modifier = Modifier.size(pxX(1f, sx), pxY(12f, sy)).background(Color.White.copy(alpha = 0.2f)))
                }
            }
        }
    }
}

/**
 * Bottom navigation entries with the novel tab fixed as the only selected one; the fourth entry
 * passes extra positional resources plus overlay dimensions that the others leave at their
 * defaults.
 */
private fun buildNovelRankingTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem("首页", R.drawable.home_tab_home_unselected, iconWidth = 24.dp, iconHeight = 24.dp),
    HappyCommunityTabItem("剧场", R.drawable.home_tab_theater_unselected, iconWidth = 24.dp, iconHeight = 24.dp),
    HappyCommunityTabItem("小说", R.drawable.home_tab_novel_selected, selected = true, iconWidth = 19.dp, iconHeight = 18.dp),
    HappyCommunityTabItem("赚钱", 0, R.drawable.home_tab_money_background_unselected, R.drawable.home_tab_money_icon_unselected, iconWidth = 24.dp, iconHeight = 24.dp, overlayWidth = 6.dp, overlayHeight = 10.dp),
    HappyCommunityTabItem("我的", R.drawable.home_tab_profile_unselected, iconWidth = 24.dp, iconHeight = 24.dp)
)

/**
 * The preview canvas matches the design size, so sx, sy and minScale all come out as 1.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun NovelRankingScreenPreview() {
    HappyCommunityTheme {
        // The preview feeds `NovelRankingUiState` directly rather than through a view model, so it
        // exercises the drawable-cover branch only, since every `coverImage` is null.
        NovelRankingScreen(
            uiState = NovelRankingUiState(
                content = NovelRankingContent(
                    title = "推荐风行榜",
                    searchIconRes = R.drawable.novel_list_search,
                    searchPlaceholder = "搜索您钟爱的小说",
                    searchActionText = "搜索",
                    selectedTab = NovelRankingType.RECOMMENDED,
                    refreshLabel = "换一换",
                    tabs = listOf("推荐榜", "完本榜", "口碑榜", "高分榜"),
                    items = listOf(
                        NovelRankingItem(666, 1, "外卖库存：送货上门", "连载至 390 章", "示例作者一", null, R.drawable.novel_ranking_cover_3),
                        NovelRankingItem(667, 3, "我在废土世界种廉价蘑菇", "连载至 11 章", "示例作者二", null, R.drawable.novel_ranking_cover_2),
                        NovelRankingItem(668, 2, "从橙月社重生：与橙月情同手足", "连载至 1313 章", "示例作者三", null, R.drawable.novel_ranking_cover_1),
                        NovelRankingItem(669, 4, "未婚夫他姐去世了", "连载至 20 章", "示例作者四的作品", null, R.drawable.novel_ranking_cover_4)
                    ),
                    shortcuts = listOf(
                        NovelRankingShortcut(R.drawable.novel_ranking_shortcut_completed, "推荐"),
                        NovelRankingShortcut(R.drawable.novel_ranking_shortcut_new, "封神"),
                        NovelRankingShortcut(R.drawable.novel_ranking_shortcut_short, "总榜"),
                        NovelRankingShortcut(R.drawable.novel_ranking_shortcut_new, "新书"),
                        NovelRankingShortcut(R.drawable.novel_ranking_shortcut_completed, "书单")
                    )
                )
            )
        )
    }
}

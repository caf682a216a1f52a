/*
 * Holds one composable lambda that draws SearchResultScreen from a fixed, fully loaded
 * SearchResultUiState, so the screen can be shown without a ViewModel or repository. The state is
 * built inline with isLoading false and a non-null SearchResultContent. That content has three top
 * actions, three featured cards and six ranking cards, and each uses drawable resources and color
 * literals. queryText and errorMessage are left at their SearchResultUiState defaults, so
 * errorMessage stays null.
 */
package bralatix.shequ.feature.search.result.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import bralatix.shequ.R
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction

/**
 * 类：ComposableSingletonsSearchResultScreenKt
 *
 * 功能描述：管理Composable集合对象相关能力。
 *
 */
object ComposableSingletonsSearchResultScreenKt {
    /**
     * A new SearchResultUiState and card lists are built each time the lambda runs, because
     * nothing is stored outside it. The second featured card leaves out tagText,
     * tagBackgroundColor and tagTextColor, so it takes the SearchFeaturedCard defaults for those
     * while the other two set all three. Ranking cards 1–3 use color literals for
     * overlayStartColor and cards 4–6 use Color.Black. Every overlay ends in Color.Transparent.
     * Each rank matches the card's place in the list, 1 to 6. dramaId values 1–3 appear in both
     * lists, and several titles repeat.
     */
    internal val previewContent: @Composable () -> Unit = {
        SearchResultScreen(
            uiState = SearchResultUiState(
                isLoading = false,
                content = SearchResultContent(
                    searchPlaceholder = "搜索相关影片",
                    searchActionText = "搜索",
                    topActions = listOf(
                        SearchTopAction(
                            label = "排行",
                            iconRes = R.drawable.search_result_rank
                        ),
                        SearchTopAction(
                            label = "上新",
                            iconRes = R.drawable.search_result_new
                        ),
                        SearchTopAction(
                            label = "筛选",
                            iconRes = R.drawable.search_result_filter
                        )
                    ),
                    featuredSectionTitle = "猜你喜欢",
                    featuredCards = listOf(
                        SearchFeaturedCard(
                            dramaId = 1L,
                            title = "淬火年代",
                            subtitle = "都市爱情 · 全80集",
                            tagText = "新剧",
                            tagBackgroundColor = Color(4280726304L),
                            tagTextColor = Color(4279639601L),
                            heatText = "1249万热度",
                            cardGradientStart = Color(4283126365L),
                            cardGradientEnd = Color(4280099112L)
                        ),
                        SearchFeaturedCard(
                            dramaId = 2L,
                            title = "山楂树之恋",
                            subtitle = "都市爱情 · 全80集",
                            heatText = "1249万热度",
                            cardGradientStart = Color(4283384632L),
                            cardGradientEnd = Color(4280031254L)
                        ),
                        SearchFeaturedCard(
                            dramaId = 3L,
                            title = "拜托了，身体里...",
                            subtitle = "都市爱情 · 全80集",
                            tagText = "爆剧",
                            tagBackgroundColor = Color(4294527899L),
                            tagTextColor = Color.White,
                            heatText = "1249万热度",
                            cardGradientStart = Color(4284302166L),
                            cardGradientEnd = Color(4280096540L)
                        )
                    ),
                    rankingSectionPrefix = "短剧",
                    rankingSectionHighlight = "热搜榜",
                    rankingCards = listOf(
                        SearchRankingCard(
                            dramaId = 1L,
                            rank = 1,
                            title = "我真没想重生啊",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color(2163821467L),
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4284435288L),
                            cardGradientEnd = Color(4280031003L)
                        ),
                        SearchRankingCard(
                            dramaId = 2L,
                            rank = 2,
                            title = "淬火年代",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color(2164245520L),
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4284175169L),
                            cardGradientEnd = Color(4280097301L)
                        ),
                        SearchRankingCard(
                            dramaId = 3L,
                            rank = 3,
                            title = "淬火年代",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color(2150614783L),
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4282800490L),
                            cardGradientEnd = Color(4279704610L)
                        ),
                        SearchRankingCard(
                            dramaId = 4L,
                            rank = 4,
                            title = "我真没想重生啊",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color.Black,
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4283257436L),
                            cardGradientEnd = Color(4279769888L)
                        ),
                        SearchRankingCard(
                            dramaId = 5L,
                            rank = 5,
                            title = "淬火年代",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color.Black,
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4283451715L),
                            cardGradientEnd = Color(4279900182L)
                        ),
                        SearchRankingCard(
                            dramaId = 6L,
                            rank = 6,
                            title = "淬火年代",
                            hotValueText = "553万热搜值",
                            overlayStartColor = Color.Black,
                            overlayEndColor = Color.Transparent,
                            cardGradientStart = Color(4282798427L),
                            cardGradientEnd = Color(4279769888L)
                        )
                    )
                )
            )
        )
    }
}

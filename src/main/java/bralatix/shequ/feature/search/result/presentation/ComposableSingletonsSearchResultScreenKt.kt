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
    internal val lambda1: @Composable () -> Unit = {
        SearchResultScreen(
            state = SearchResultUiState(
                isLoading = false,
                content = SearchResultContent(
                    queryHintText = "搜索相关影片",
                    searchLabel = "搜索",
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
                    featuredTitle = "猜你喜欢",
                    featuredCards = listOf(
                        SearchFeaturedCard(
                            id = 1L,
                            title = "淬火年代",
                            meta = "都市爱情 · 全80集",
                            badge = "新剧",
                            startColor = Color(4280726304L),
                            endColor = Color(4279639601L),
                            heatText = "1249万热度",
                            buttonColor = Color(4283126365L),
                            labelColor = Color(4280099112L)
                        ),
                        SearchFeaturedCard(
                            id = 2L,
                            title = "山楂树之恋",
                            meta = "都市爱情 · 全80集",
                            heatText = "1249万热度",
                            buttonColor = Color(4283384632L),
                            labelColor = Color(4280031254L)
                        ),
                        SearchFeaturedCard(
                            id = 3L,
                            title = "拜托了，身体里...",
                            meta = "都市爱情 · 全80集",
                            badge = "爆剧",
                            startColor = Color(4294527899L),
                            endColor = Color.White,
                            heatText = "1249万热度",
                            buttonColor = Color(4284302166L),
                            labelColor = Color(4280096540L)
                        )
                    ),
                    categoryLabel = "短剧",
                    rankingTitle = "热搜榜",
                    rankingCards = listOf(
                        SearchRankingCard(
                            id = 1L,
                            rank = 1,
                            title = "我真没想重生啊",
                            heatText = "553万热搜值",
                            gradientStart = Color(2163821467L),
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4284435288L),
                            heatColor = Color(4280031003L)
                        ),
                        SearchRankingCard(
                            id = 2L,
                            rank = 2,
                            title = "淬火年代",
                            heatText = "553万热搜值",
                            gradientStart = Color(2164245520L),
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4284175169L),
                            heatColor = Color(4280097301L)
                        ),
                        SearchRankingCard(
                            id = 3L,
                            rank = 3,
                            title = "淬火年代",
                            heatText = "553万热搜值",
                            gradientStart = Color(2150614783L),
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4282800490L),
                            heatColor = Color(4279704610L)
                        ),
                        SearchRankingCard(
                            id = 4L,
                            rank = 4,
                            title = "我真没想重生啊",
                            heatText = "553万热搜值",
                            gradientStart = Color.Black,
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4283257436L),
                            heatColor = Color(4279769888L)
                        ),
                        SearchRankingCard(
                            id = 5L,
                            rank = 5,
                            title = "淬火年代",
                            heatText = "553万热搜值",
                            gradientStart = Color.Black,
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4283451715L),
                            heatColor = Color(4279900182L)
                        ),
                        SearchRankingCard(
                            id = 6L,
                            rank = 6,
                            title = "淬火年代",
                            heatText = "553万热搜值",
                            gradientStart = Color.Black,
                            gradientEnd = Color.Transparent,
                            rankColor = Color(4282798427L),
                            heatColor = Color(4279769888L)
                        )
                    )
                )
            )
        )
    }
}

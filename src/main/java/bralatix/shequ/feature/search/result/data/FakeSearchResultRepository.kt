package bralatix.shequ.feature.search.result.data

import androidx.compose.ui.graphics.Color

import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction

import javax.inject.Inject

class FakeSearchResultRepository @Inject constructor() : SearchResultRepository {
    /**
     * keyword is never read, so every query, including an empty string, gets the same content.
     * Nothing suspends and nothing is fetched, despite the suspend signature.
     */
    override suspend fun fetchContent(keyword: String): AppResult<SearchResultContent> {
        // This always returns Success and never a failure, so callers' error paths are never
        // reached through this class. Ranking ids equal their rank, 1 to 6. Ranks 1 to 3 use a
        // rankColor whose alpha byte 0x80 is 128/255, about 50% opacity, and each fades to
        // Transparent. Ranks 4 to 6 use opaque Black. The second featured card leaves out
        // accentLabel, accentContainer and accentContent, so whatever defaults SearchFeaturedCard
        // declares apply to it. Featured card 1 and ranking cards 2, 3, 5 and 6 all share the name
        // 淬火年代, so only ids tell those entries apart.
        return AppResult.Success(
            SearchResultContent(
                title = "搜索相关影片",
                searchLabel = "搜索",
                topActions = listOf(
                    SearchTopAction(label = "排行", iconRes = R.drawable.search_result_rank),
                    SearchTopAction(label = "上新", iconRes = R.drawable.search_result_new),
                    SearchTopAction(label = "筛选", iconRes = R.drawable.search_result_filter)
                ),
                guessYouLike = "猜你喜欢",
                featuredCards = listOf(
                    SearchFeaturedCard(
                        id = 1L,
                        name = "淬火年代",
                        summary = "都市爱情 · 全80集",
                        accentLabel = "新剧",
                        accentContainer = Color(0xFF26B320),
                        accentContent = Color(0xFF161E31),
                        badgeText = "1249万热度",
                        gradientStart = Color(0xFF4B525D),
                        gradientEnd = Color(0xFF1D2128)
                    ),
                    SearchFeaturedCard(
                        id = 2L,
                        name = "山楂树之恋",
                        summary = "都市爱情 · 全80集",
                        badgeText = "1249万热度",
                        gradientStart = Color(0xFF4F4338),
                        gradientEnd = Color(0xFF1C1816)
                    ),
                    SearchFeaturedCard(
                        id = 3L,
                        name = "拜托了，身体里...",
                        summary = "都市爱情 · 全80集",
                        accentLabel = "爆剧",
                        accentContainer = Color(0xFFF94B9B),
                        accentContent = Color.White,
                        badgeText = "1249万热度",
                        gradientStart = Color(0xFF5D4356),
                        gradientEnd = Color(0xFF1D171C)
                    )
                ),
                shortTitle = "短剧",
                hotRankTitle = "热搜榜",
                rankingCards = listOf(
                    SearchRankingCard(
                        id = 1L,
                        rank = 1,
                        name = "我真没想重生啊",
                        hotLabel = "553万热搜值",
                        rankColor = Color(0x80F94B9B),
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF5F4B58),
                        cardEnd = Color(0xFF1C171B)
                    ),
                    SearchRankingCard(
                        id = 2L,
                        rank = 2,
                        name = "淬火年代",
                        hotLabel = "553万热搜值",
                        rankColor = Color(0x80FFC410),
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF5B5341),
                        cardEnd = Color(0xFF1D1A15)
                    ),
                    SearchRankingCard(
                        id = 3L,
                        rank = 3,
                        name = "淬火年代",
                        hotLabel = "553万热搜值",
                        rankColor = Color(0x802FC6FF),
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF46596A),
                        cardEnd = Color(0xFF171C22)
                    ),
                    SearchRankingCard(
                        id = 4L,
                        rank = 4,
                        name = "我真没想重生啊",
                        hotLabel = "553万热搜值",
                        rankColor = Color.Black,
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF4D525C),
                        cardEnd = Color(0xFF181B20)
                    ),
                    SearchRankingCard(
                        id = 5L,
                        rank = 5,
                        name = "淬火年代",
                        hotLabel = "553万热搜值",
                        rankColor = Color.Black,
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF504943),
                        cardEnd = Color(0xFF1A1816)
                    ),
                    SearchRankingCard(
                        id = 6L,
                        rank = 6,
                        name = "淬火年代",
                        hotLabel = "553万热搜值",
                        rankColor = Color.Black,
                        rankColorEnd = Color.Transparent,
                        cardStart = Color(0xFF46515B),
                        cardEnd = Color(0xFF181B20)
                    )
                )
            )
        )
    }
}

/*
 * Supplies the search result screen's content as fixed in-memory data that satisfies
 * SearchResultRepository, without any network or database access. A single suspend method builds
 * one SearchResultContent from literal values: the search bar texts, three top actions backed by
 * drawable resources, three featured cards and six ranking cards, with every colour given as an
 * opaque or semi-transparent Compose Color. The content does not depend on the keyword, and no
 * state is kept between calls, so calls can come in any order and any number of times with the
 * same result.
 */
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
     * The keyword parameter is never read, so an empty, blank or unmatched keyword returns the
     * same content as any other. No suspending call happens inside, so the function completes
     * without suspending. Each call builds new lists and model instances. The colour literals are
     * 0xAARRGGBB Longs: an alpha byte of FF means opaque, so each card gradient runs between two
     * solid colours. Featured and ranking cards draw dramaIds from the same range, 1 to 3, but the
     * same id does not mean the same title across the two lists. For example, featured id 2 is
     * 山楂树之恋, while ranking id 2 is 淬火年代. Code that looks up a drama by id should therefore not
     * assume the two lists agree. The ranking heading is supplied as two separate strings,
     * rankingSectionPrefix and rankingSectionHighlight, instead of one combined title.
     */
    override suspend fun fetchContent(keyword: String): AppResult<SearchResultContent> {
        // This always returns Success and never a failure, so callers' error paths are never
        // reached through this class. Ranking ids equal their rank, 1 to 6. Ranks 1 to 3 use a
        // overlayStartColor whose alpha byte 0x80 is 128/255, about 50% opacity, and each fades to
        // Transparent. Ranks 4 to 6 use opaque Black. The second featured card leaves out
        // tagText, tagBackgroundColor and tagTextColor, so whatever defaults SearchFeaturedCard
        // declares apply to it. Featured card 1 and ranking cards 2, 3, 5 and 6 all share the name
        // 淬火年代, so only ids tell those entries apart.
        return AppResult.Success(
            SearchResultContent(
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                topActions = listOf(
                    SearchTopAction(label = "排行", iconRes = R.drawable.search_result_rank),
                    SearchTopAction(label = "上新", iconRes = R.drawable.search_result_new),
                    SearchTopAction(label = "筛选", iconRes = R.drawable.search_result_filter)
                ),
                featuredSectionTitle = "猜你喜欢",
                featuredCards = listOf(
                    SearchFeaturedCard(
                        dramaId = 1L,
                        title = "淬火年代",
                        subtitle = "都市爱情 · 全80集",
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF4B525D),
                        cardGradientEnd = Color(0xFF1D2128)
                    ),
                    SearchFeaturedCard(
                        dramaId = 2L,
                        title = "山楂树之恋",
                        subtitle = "都市爱情 · 全80集",
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF4F4338),
                        cardGradientEnd = Color(0xFF1C1816)
                    ),
                    SearchFeaturedCard(
                        dramaId = 3L,
                        title = "拜托了，身体里...",
                        subtitle = "都市爱情 · 全80集",
                        tagText = "爆剧",
                        tagBackgroundColor = Color(0xFFF94B9B),
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF5D4356),
                        cardGradientEnd = Color(0xFF1D171C)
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
                        overlayStartColor = Color(0x80F94B9B),
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF5F4B58),
                        cardGradientEnd = Color(0xFF1C171B)
                    ),
                    SearchRankingCard(
                        dramaId = 2L,
                        rank = 2,
                        title = "淬火年代",
                        hotValueText = "553万热搜值",
                        overlayStartColor = Color(0x80FFC410),
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF5B5341),
                        cardGradientEnd = Color(0xFF1D1A15)
                    ),
                    SearchRankingCard(
                        dramaId = 3L,
                        rank = 3,
                        title = "淬火年代",
                        hotValueText = "553万热搜值",
                        overlayStartColor = Color(0x802FC6FF),
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF46596A),
                        cardGradientEnd = Color(0xFF171C22)
                    ),
                    SearchRankingCard(
                        dramaId = 4L,
                        rank = 4,
                        title = "我真没想重生啊",
                        hotValueText = "553万热搜值",
                        overlayStartColor = Color.Black,
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF4D525C),
                        cardGradientEnd = Color(0xFF181B20)
                    ),
                    SearchRankingCard(
                        dramaId = 5L,
                        rank = 5,
                        title = "淬火年代",
                        hotValueText = "553万热搜值",
                        overlayStartColor = Color.Black,
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF504943),
                        cardGradientEnd = Color(0xFF1A1816)
                    ),
                    SearchRankingCard(
                        dramaId = 6L,
                        rank = 6,
                        title = "淬火年代",
                        hotValueText = "553万热搜值",
                        overlayStartColor = Color.Black,
                        overlayEndColor = Color.Transparent,
                        cardGradientStart = Color(0xFF46515B),
                        cardGradientEnd = Color(0xFF181B20)
                    )
                )
            )
        )
    }
}

/*
 * Builds the content of the search result page from the short-drama service and reports it as an
 * AppResult. fetchContent waits for the service, then makes two calls in sequence: one for
 * suggestions and one for ranking candidates. Each call uses the recommended or full lists when
 * the trimmed keyword is blank, and a keyword search otherwise. The candidates are sorted by
 * popularity and cut to six. The first three suggestions become featured cards and the six
 * candidates become ranked cards, styled by the private helpers by position. Fixed labels and top
 * actions complete the result.
 */
package bralatix.shequ.feature.search.result.data

import androidx.compose.ui.graphics.Color
import com.bytedance.sdk.djx.model.DJXDrama
import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitAllDramas
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.core.pangle.awaitSearchDramas
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException

/**
 * The class has no fields, so every call builds its content only from the service responses.
 */
@Singleton
class RemoteSearchResultRepository @Inject constructor() : SearchResultRepository {
    override suspend fun fetchContent(keyword: String): AppResult<SearchResultContent> {
        // Any exception but cancellation, including the SDK not being ready, becomes
        // AppResult.Error, using a default message when the exception has none.
        return runCatching {
            val service = PangleSdkManager.awaitDramaService().getOrElse {
                error("短剧 SDK 尚未就绪: ${it.message}")
            }
            // Trimming first sends a whitespace-only keyword such as "  " down the blank branches,
            // so it gets recommendations instead of a search.
            val normalizedKeyword = keyword.trim()
            val suggestedDramas = if (normalizedKeyword.isBlank()) {
                service.awaitRecommendedDramas(1, 12)
            } else {
                service.awaitSearchDramas(normalizedKeyword, true, 1, 12)
            }
            val rankingCandidates = if (normalizedKeyword.isBlank()) {
                service.awaitAllDramas(1, 24, false)
            } else {
                service.awaitSearchDramas(normalizedKeyword, true, 1, 24)
            }
                .sortedWith(
                    compareByDescending<DJXDrama> { it.favoriteCount }
                        .thenByDescending { it.actionTime }
                )
                .take(6)

            val topActions = listOf(
                SearchTopAction(label = "排行", iconRes = R.drawable.search_result_rank),
                SearchTopAction(label = "上新", iconRes = R.drawable.search_result_new),
                SearchTopAction(label = "筛选", iconRes = R.drawable.search_result_filter)
            )

            // Because take(3) comes first, index is only 0–2 here, and featuredGradientFor never
            // wraps around.
            val featuredCards = suggestedDramas
                .take(3)
                .mapIndexed { index, drama ->
                    val gradient = featuredGradientFor(index)
                    SearchFeaturedCard(
                        dramaId = drama.id,
                        title = drama.title.orEmpty().ifBlank { "未命名短剧" },
                        subtitle = buildSubtitle(drama),
                        coverImage = drama.coverImage?.ifBlank { null },
                        tagText = when {
                            drama.status == 0 -> "完结"
                            drama.isPotential -> "爆剧"
                            else -> "新剧"
                        },
                        tagBackgroundColor = when {
                            drama.status == 0 -> Color(0xFF26B320)
                            drama.isPotential -> Color(0xFFF94B9B)
                            else -> Color(0xFF2FC6FF)
                        },
                        tagTextColor = when {
                            drama.status == 0 -> Color(0xFF161E31)
                            else -> Color.White
                        },
                        heatText = "${formatCount(drama.favoriteCount)}热度",
                        cardGradientStart = gradient.first,
                        cardGradientEnd = gradient.second
                    )
                }

            // index follows the sorted order, so rank 1 goes to the candidate with the highest
            // favoriteCount.
            val rankingCards = rankingCandidates.mapIndexed { index, drama ->
                val gradient = rankingGradientFor(index)
                SearchRankingCard(
                    dramaId = drama.id,
                    rank = index + 1,
                    title = drama.title.orEmpty().ifBlank { "未命名短剧" },
                    hotValueText = "${formatCount(drama.favoriteCount)}热搜值",
                    coverImage = drama.coverImage?.ifBlank { null },
                    overlayStartColor = rankingOverlayFor(index),
                    overlayEndColor = Color.Transparent,
                    cardGradientStart = gradient.first,
                    cardGradientEnd = gradient.second
                )
            }

            SearchResultContent(
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                topActions = topActions,
                featuredSectionTitle = "猜你喜欢",
                featuredCards = featuredCards,
                rankingSectionPrefix = "短剧",
                rankingSectionHighlight = "热搜榜",
                rankingCards = rankingCards
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "搜索聚合页加载失败", it)
            }
        )
    }

    /**
     * A drama with type "X" and total 40 gives "X · 全40集". A null or blank type uses the default
     * type label, and a total of zero or less uses the ongoing label.
     */
    private fun buildSubtitle(drama: DJXDrama): String {
        val type = drama.type.orEmpty().ifBlank { "短剧" }
        val totalLabel = drama.total.takeIf { it > 0 }?.let { "全${it}集" } ?: "更新中"
        return "$type · $totalLabel"
    }

    /**
     * The index wraps modulo 3, so index 3 would reuse the first pair. The list is rebuilt on each
     * call.
     */
    private fun featuredGradientFor(index: Int): Pair<Color, Color> = listOf(
        Color(0xFF4B525D) to Color(0xFF1D2128),
        Color(0xFF4F4338) to Color(0xFF1C1816),
        Color(0xFF5D4356) to Color(0xFF1D171C)
    )[index % 3]

    /**
     * Six pairs match the at most six ranking cards, so each rank gets its own gradient.
     */
    private fun rankingGradientFor(index: Int): Pair<Color, Color> = listOf(
        Color(0xFF5F4B58) to Color(0xFF1C171B),
        Color(0xFF5B5341) to Color(0xFF1D1A15),
        Color(0xFF46596A) to Color(0xFF171C22),
        Color(0xFF4D525C) to Color(0xFF181B20),
        Color(0xFF504943) to Color(0xFF1A1816),
        Color(0xFF46515B) to Color(0xFF181B20)
    )[index % 6]

    /**
     * Only the first three ranks get translucent tinted overlays. Index 3 and above gets opaque
     * black.
     */
    private fun rankingOverlayFor(index: Int): Color = when (index) {
        0 -> Color(0x80F94B9B)
        1 -> Color(0x80FFC410)
        2 -> Color(0x802FC6FF)
        else -> Color.Black
    }

    /**
     * 12,345 becomes 1.2345 and is formatted to one decimal as "1.2万". 9,999 stays "9999", and
     * zero or negative values give "0". String.format uses the default locale, so the decimal
     * separator can vary.
     */
    private fun formatCount(value: Int): String = when {
        value >= 10_000 -> "%.1f万".format(value / 10_000f)
        value > 0 -> value.toString()
        else -> "0"
    }
}

/*
 * Builds the new-releases page from the drama SDK. It waits for the SDK's drama service, fetches a
 * batch of up to 24 dramas, keeps the eight newest by createTime, and maps each one to a card.
 * Each card's tag, footer, icon and gradient depend on its position in the list. Any failure
 * becomes AppResult.Error, except coroutine cancellation, which is rethrown so that cancelling the
 * caller still works.
 */
package bralatix.shequ.feature.theater.newreleases.data

import androidx.compose.ui.graphics.Color
import com.bytedance.sdk.djx.model.DJXDrama
import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitAllDramas
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException

@Singleton
class RemoteTheaterNewReleasesRepository @Inject constructor() : TheaterNewReleasesRepository {

    override suspend fun fetchContent(): AppResult<TheaterNewReleasesContent> =
        runCatching {
            // If the service is not ready, error() throws IllegalStateException, and runCatching
            // turns it into an Error result that carries this message.
            val service = PangleSdkManager.awaitDramaService().getOrElse {
                error("短剧 SDK 尚未就绪: ${it.message}")
            }
            // The sort runs after the fetch, so the eight cards are the newest within this one
            // fetched batch only.
            val dramas = service.awaitAllDramas(1, 24, true)
                .sortedByDescending { it.createTime }.take(8)

            TheaterNewReleasesContent(
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                tabs = listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
                selectedTab = "新剧",
                sectionTitle = "猜你喜欢",
                cards = dramas.mapIndexed { index, drama ->
                    val gradient = gradientFor(index)
                    // Even positions get the "新剧" tag, the heat footer and the heat icon, while
                    // odd positions get "欢乐首发", the "今日上新" footer and no icon. A blank title
                    // becomes a placeholder, and a blank cover becomes null.
                    TheaterNewReleaseCard(
                        dramaId = drama.id,
                        title = drama.title.orEmpty().ifBlank { "未命名短剧" },
                        tagText = if (index % 2 == 0) "新剧" else "欢乐首发",
                        tagBackgroundColor = if (index % 2 == 0) Color(0xFF26B320) else Color(0xFF2FC6FF),
                        tagTextColor = if (index % 2 == 0) Color(0xFF161E31) else Color.White,
                        footerText = buildFooterText(drama, index),
                        coverImage = drama.coverImage?.takeIf { it.isNotBlank() },
                        footerIconRes = if (index % 2 == 0) R.drawable.theater_home_heat_icon else null,
                        cardGradientStart = gradient.first,
                        cardGradientEnd = gradient.second
                    )
                }
            )
        }.fold(
            onSuccess = { content -> AppResult.Success(content) },
            onFailure = { error ->
                if (error is CancellationException) throw error
                AppResult.Error(error.message ?: "短剧上新页加载失败", error)
            }
        )

    /**
     * Falls back to "短剧" when the type is null or blank. For example, index 0 with favoriteCount
     * 12,490,000 and no type gives "1249.0万热度 · 短剧".
     */
    private fun buildFooterText(drama: DJXDrama, index: Int): String {
        val category = drama.type.orEmpty().ifBlank { "短剧" }
        return if (index % 2 == 0) {
            "${formatCount(drama.favoriteCount)}热度 · $category"
        } else {
            "今日上新 · $category"
        }
    }

    private fun gradientFor(index: Int): Pair<Color, Color> {
        val palette = listOf(
            Color(0xFF4B525C) to Color(0xFF1D2128),
            Color(0xFF45566C) to Color(0xFF171C23),
            Color(0xFF5E4955) to Color(0xFF1B171C),
            Color(0xFF374451) to Color(0xFF151A20),
            Color(0xFF4A4338) to Color(0xFF1C1916),
            Color(0xFF47515D) to Color(0xFF191E25)
        )
        // The palette cycles by index mod 6, so cards at index 6 and 7 reuse the first two
        // gradients.
        return palette[index % palette.size]
    }

    private fun formatCount(value: Int): String =
        when {
            // For example, 15,300 becomes 15300 / 10000f = 1.53, which prints as "1.5万". Counts
            // from 1 to 9,999 print as plain numbers, and zero or negative counts print as "0".
            value >= 10000 -> "%.1f万".format(value / 10000f)
            value > 0 -> value.toString()
            else -> "0"
        }
}

/*
 * Loads dramas from the short-drama SDK once its service is available and ranks them by favorite
 * count, with ties broken by action time, both descending. It keeps the top eight and maps each to
 * a card with a 1-based rank, a formatted count label and colors chosen by position. The cards are
 * wrapped with fixed tab and label text. Any failure other than coroutine cancellation becomes an
 * AppResult.Error.
 */
package bralatix.shequ.feature.theater.ranking.data

import androidx.compose.ui.graphics.Color
import com.bytedance.sdk.djx.model.DJXDrama
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.awaitAllDramas
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingCard
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException

@Singleton
class RemoteTheaterRankingRepository @Inject constructor() : TheaterRankingRepository {

    override suspend fun fetchContent(): AppResult<TheaterRankingContent> {
        // runCatching also catches CancellationException, so onFailure rethrows it to keep
        // cancellation propagating instead of turning it into an error result.
        return runCatching {
            // A failed service lookup is rethrown so that it leaves through the error branch,
            // carrying the cause's message.
            val service = PangleSdkManager.awaitDramaService().getOrElse { cause ->
                throw IllegalStateException("短剧 SDK 尚未就绪: ${cause.message}")
            }
            val all = service.awaitAllDramas(1, 24, false)
            val list = all
                .sortedWith(compareByDescending<DJXDrama> { it.favoriteCount }.thenByDescending { it.actionTime })
                .take(8)
            val cards = list.mapIndexed { index, drama ->
                val (gradientStart, gradientEnd) = gradientFor(index)
                TheaterRankingCard(
                    drama.id,
                    index + 1,
                    drama.title?.ifBlank { "未命名短剧" } ?: "未命名短剧",
                    "${formatCount(drama.favoriteCount)}热搜值",
                    drama.coverImage?.takeIf { url -> url.isNotBlank() },
                    overlayColorFor(index),
                    Color.Transparent,
                    gradientStart,
                    gradientEnd,
                )
            }
            TheaterRankingContent(
                "搜索相关影片",
                "搜索",
                listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
                "排行榜",
                "猜你喜欢",
                cards,
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "短剧排行榜加载失败", it)
            },
        )
    }

    // Top three ranks get a tinted overlay, the rest fall back to black.
    private fun overlayColorFor(index: Int): Color = when (index) {
        0 -> Color(0x80F94B9B)
        1 -> Color(0x80FFC410)
        2 -> Color(0x802FC6FF)
        else -> Color.Black
    }

    private fun gradientFor(index: Int): Pair<Color, Color> {
        val gradients = listOf(
            Color(0xFF5F4B58) to Color(0xFF1C171B),
            Color(0xFF5B5341) to Color(0xFF1D1A15),
            Color(0xFF46596A) to Color(0xFF171C22),
            Color(0xFF4E535C) to Color(0xFF181B21),
            Color(0xFF5F5450) to Color(0xFF1E1A18),
            Color(0xFF4A4F58) to Color(0xFF181B20),
        )
        // The index wraps around the six pairs, so index 7 gives 7 % 6 = 1, the second pair.
        return gradients[index % gradients.size]
    }

    /**
     * 12345 gives "1.2万", and zero or a negative value gives "0".
     */
    private fun formatCount(value: Int): String {
        if (value >= 10000) {
            return String.format("%.1f万", value / 10000f)
        }
        if (value > 0) {
            return value.toString()
        }
        return "0"
    }
}

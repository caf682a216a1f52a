/*
 * Builds the filter page from the short-drama SDK. It waits for the service, loads and cleans the
 * theme list, then fetches a 36-item base list (recommended, or for the selected theme). It then
 * fetches 12 items for each of up to six sampled themes in parallel. The merged dramas are
 * deduplicated by id and ranked by favoriteCount. The option groups are derived from those dramas,
 * and each card gets filter tokens that use the same strings as those options. Callback APIs
 * become suspending calls through the private await helpers. Failures become AppResult.Error,
 * while cancellation propagates.
 */
package bralatix.shequ.feature.search.filter.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.graphics.Color
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.search.filter.domain.model.FilterCategory
import bralatix.shequ.feature.search.filter.domain.model.FilterContent
import bralatix.shequ.feature.search.filter.domain.model.FilterDramaCard
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Turns the callback API into a suspending call. onError resumes with an IllegalStateException
 * carrying error.msg, which fetchContent catches and turns into AppResult.Error.
 */
private suspend fun IDJXService.awaitDramaCategoryList(): List<String> =
    suspendCancellableCoroutine { continuation ->
        requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(data: List<String>, others: DJXOthers) {
                continuation.resume(data)
            }

            override fun onError(error: DJXError) {
                continuation.resumeWithException(IllegalStateException(error.msg))
            }
        })
    }

/**
 * page and total go straight to the SDK; fetchContent always asks for page 1 with 36 items.
 */
private suspend fun IDJXService.awaitRecommendedDrama(
    page: Int,
    total: Int,
): List<DJXDrama> =
    suspendCancellableCoroutine { continuation ->
        requestAllDramaByRecommend(page, total, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>, others: DJXOthers) {
                continuation.resume(data)
            }

            override fun onError(error: DJXError) {
                continuation.resumeWithException(IllegalStateException(error.msg))
            }
        })
    }

/**
 * Same bridge for a single category; every caller here passes order = 1 and page = 1.
 */
private suspend fun IDJXService.awaitDramaByCategory(
    category: String,
    order: Int,
    page: Int,
    total: Int,
): List<DJXDrama> =
    suspendCancellableCoroutine { continuation ->
        requestDramaByCategory(category, order, page, total, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>, others: DJXOthers) {
                continuation.resume(data)
            }

            override fun onError(error: DJXError) {
                continuation.resumeWithException(IllegalStateException(error.msg))
            }
        })
    }

/**
 * Holds no mutable state, so one shared instance can serve concurrent fetchContent calls.
 */
@Singleton
class RemoteFilterRepository @Inject constructor() : FilterRepository {
    override suspend fun fetchContent(selectedTheme: String?): AppResult<FilterContent> {
        return try {
            // A failed Result becomes a throw, so the catch below returns Error with the cause's
            // message embedded.
            val service = PangleSdkManager.awaitDramaService().getOrElse {
                throw IllegalStateException("短剧 SDK 尚未就绪: ${it.message}")
            }
            // Names are trimmed and blanks dropped before deduplication: [" 都市", "都市", ""] becomes
            // ["都市"].
            val themes = service.awaitDramaCategoryList()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
            // A theme the SDK does not list counts as no selection. For example, " 古言 " trims to
            // "古言"; if that is absent from themes, the recommended feed is used.
            val activeTheme = selectedTheme?.trim()?.takeIf { it.isNotEmpty() && it in themes }
            val baseDramas = if (activeTheme == null) {
                service.awaitRecommendedDrama(page = 1, total = 36)
            } else {
                service.awaitDramaByCategory(
                    category = activeTheme,
                    order = 1,
                    page = 1,
                    total = 36,
                )
            }
            // With themes [A, B, C, D, E, F, G] and active C, this gives [C, A, B, D, E, F]. With
            // no active theme, it gives [A, B, C, D, E]. The active theme is therefore fetched
            // twice, and the overlap is removed by id below.
            val sampledThemes = buildList {
                activeTheme?.let(::add)
                addAll(themes.filterNot { it == activeTheme }.take(5))
            }.distinct()
            // Fetch a few extra themes in parallel; a failing theme just contributes nothing.
            val supplementalDramas = coroutineScope {
                sampledThemes.map { theme ->
                    async {
                        // A failed category becomes an empty list, so one bad theme cannot fail
                        // the whole page.
                        runCatching {
                            service.awaitDramaByCategory(
                                category = theme,
                                order = 1,
                                page = 1,
                                total = 12,
                            )
                        }.getOrDefault(emptyList())
                    }
                }.awaitAll().flatten()
            }
            // distinctBy keeps the first copy, so base results win over supplemental ones. The
            // sort is stable, so ties keep their merge order.
            val dramas = (baseDramas + supplementalDramas)
                .distinctBy { it.id }
                .sortedByDescending { it.favoriteCount }
            val categories = buildFilterCategories(themes = themes, dramas = dramas)

            AppResult.Success(
                FilterContent(
                    title = "筛选",
                    categories = categories,
                    cards = dramas.mapIndexed { index, drama ->
                        buildDramaCard(index = index, drama = drama)
                    },
                )
            )
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation is not reported as an AppResult.Error.
            throw cancellation
        } catch (throwable: Throwable) {
            // Falls back to a fixed message when the exception has none.
            AppResult.Error(throwable.message ?: "筛选页加载失败", throwable)
        }
    }

    private fun buildFilterCategories(
        themes: List<String>,
        dramas: List<DJXDrama>,
    ): List<FilterCategory> {
        // Sorting on a Boolean puts true last in ascending order, so descending order moves "连载"
        // ahead of "完结".
        val statuses = dramas
            .map { statusText(it) }
            .distinct()
            .sortedByDescending { it == "连载" }
        // Orders by rank: S, then A, then B; unknown labels were already dropped by mapNotNull.
        val levels = dramas
            .mapNotNull { levelLabelText(it.levelLabel) }
            .distinct()
            .sortedBy {
                when (it) {
                    "S级" -> 0
                    "A级" -> 1
                    "B级" -> 2
                    else -> 3
                }
            }
        // Ranks episode counts by frequency, then by value. Totals [80, 80, 60, 60, 100] give
        // counts 80:2, 60:2 and 100:1. The output is "60集", "80集", "100集", capped at six.
        val episodes = dramas
            .map { it.total }
            .filter { it > 0 }
            .groupingBy { it }
            .eachCount()
            .entries
            .sortedWith(compareByDescending<Map.Entry<Int, Int>> { it.value }.thenBy { it.key })
            .map { "${it.key}集" }
            .take(6)
        // The 100000 threshold matches the one that adds the "高热度" token to cards.
        val viewpoints = buildList {
            if (dramas.any { it.isPotential }) add("潜力")
            if (dramas.any { it.favoriteCount >= 100000 }) add("高热度")
        }

        // Empty groups are left out, so the list can be empty; the group order is fixed.
        return buildList {
            if (themes.isNotEmpty()) add(FilterCategory("全部题材", themes))
            if (statuses.isNotEmpty()) add(FilterCategory("全部状态", statuses))
            if (levels.isNotEmpty()) add(FilterCategory("全部评级", levels))
            if (episodes.isNotEmpty()) add(FilterCategory("全部集数", episodes))
            if (viewpoints.isNotEmpty()) add(FilterCategory("全部看点", viewpoints))
        }
    }

    /**
     * The tag prefers "潜力" over status. The token set still adds statusText, so a potential drama
     * matches both "潜力" and its 完结/连载 option.
     */
    private fun buildDramaCard(index: Int, drama: DJXDrama): FilterDramaCard {
        val gradient = gradientFor(index)
        val statusText = when {
            drama.isPotential -> "潜力"
            drama.status == 0 -> "完结"
            else -> "连载"
        }
        val statusColor = when {
            drama.isPotential -> Color(0xFF2FC6FF)
            drama.status == 0 -> Color(0xFF26B320)
            else -> Color(0xFFF94B9B)
        }
        // Dark text only on the finished, non-potential tag; every other tag gets white text.
        val statusTextColor = if (!drama.isPotential && drama.status == 0) {
            Color(0xFF161E31)
        } else {
            Color.White
        }
        // A blank title falls back to "未命名短剧", and a blank cover URL becomes null.
        return FilterDramaCard(
            shortplayId = drama.id,
            title = drama.title.orEmpty().ifBlank { "未命名短剧" },
            coverImage = drama.coverImage?.takeIf { it.isNotBlank() },
            tagText = statusText,
            tagBackgroundColor = statusColor,
            tagTextColor = statusTextColor,
            heatText = formatCount(drama.favoriteCount),
            cardGradientStart = gradient.first,
            cardGradientEnd = gradient.second,
            filterTokens = buildSet {
                // Each token below uses the same string as an option built in
                // buildFilterCategories; for example, total 80 gives "80集", which matches that
                // episode option.
                drama.type?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
                add(statusText(drama))
                levelLabelText(drama.levelLabel)?.let(::add)
                if (drama.total > 0) add("${drama.total}集")
                if (drama.isPotential) add("潜力")
                if (drama.favoriteCount >= 100000) add("高热度")
            },
        )
    }

    /**
     * Maps labels 1–3 to S/A/B; any other value yields no level token or option.
     */
    private fun levelLabelText(levelLabel: Int): String? = when (levelLabel) {
        1 -> "S级"
        2 -> "A级"
        3 -> "B级"
        else -> null
    }

    /**
     * Only status 0 means finished; any other value counts as ongoing.
     */
    private fun statusText(drama: DJXDrama): String = if (drama.status == 0) "完结" else "连载"

    /**
     * Picks colours by display rank, not by id: index 7 gives 7 % 5 = 2, the third pair.
     */
    private fun gradientFor(index: Int): Pair<Color, Color> {
        val palette = listOf(
            Color(0xFF38414C) to Color(0xFF14171D),
            Color(0xFF5A3552) to Color(0xFF1A151C),
            Color(0xFF304457) to Color(0xFF131920),
            Color(0xFF4F4034) to Color(0xFF1D1916),
            Color(0xFF3A4350) to Color(0xFF171A20),
        )
        return palette[index % palette.size]
    }

    private fun formatCount(value: Int): String {
        return when {
            // 12345 gives 1.2345, shown as "1.2万热度"; 19999 rounds to "2.0万热度". Values from 1 to
            // 9999 print as they are, and zero or negatives give "0热度".
            value >= 10000 -> "${String.format("%.1f", value / 10000f)}万热度"
            value > 0 -> "${value}热度"
            else -> "0热度"
        }
    }
}

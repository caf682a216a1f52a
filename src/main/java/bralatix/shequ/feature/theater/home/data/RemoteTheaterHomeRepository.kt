/*
 * Loads theater home content from the short-drama SDK and caches it per category in two layers.
 * fetchContent tries an in-memory map first, then a JSON entry in SharedPreferences, and only then
 * fetchRemote. fetchRemote wraps the SDK's callback API in suspending helpers, maps each drama to
 * a TheaterCard and writes the result to both layers. Both layers share one 30-day TTL but use
 * different clocks. Memory entries use elapsedRealtime, while stored entries use wall-clock time,
 * which still means something after a restart.
 */
package bralatix.shequ.feature.theater.home.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.Context
import android.os.SystemClock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.home.domain.model.TheaterCard
import bralatix.shequ.feature.theater.home.domain.model.TheaterCategory
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Suspends until the SDK answers. An SDK error resumes the caller with an IllegalStateException
 * carrying the SDK message. The SDK must call exactly one callback, once, because resuming a
 * continuation twice throws. No cancellation handler is registered, so cancelling the caller
 * leaves the SDK request running.
 */
private suspend fun IDJXService.awaitDramaCategoryList(): List<String> =
    suspendCancellableCoroutine { continuation ->
        requestDramaCategoryList(
            object : IDJXService.IDJXCallback<List<String>> {
                override fun onSuccess(
                    data: List<String>,
                    others: DJXOthers,
                ) {
                    continuation.resume(data)
                }

                override fun onError(error: DJXError) {
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

/**
 * Same bridge for the recommended feed; fetchRemote always asks for page 1 with 20 items.
 */
private suspend fun IDJXService.awaitRecommendedDrama(
    page: Int,
    total: Int,
): List<DJXDrama> =
    suspendCancellableCoroutine { continuation ->
        requestAllDramaByRecommend(
            page,
            total,
            object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(
                    data: List<DJXDrama>,
                    others: DJXOthers,
                ) {
                    continuation.resume(data)
                }

                override fun onError(error: DJXError) {
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

/**
 * Same bridge for one category's list; fetchRemote passes order 1, page 1 and 20 items.
 */
private suspend fun IDJXService.awaitDramaByCategory(
    category: String,
    order: Int,
    page: Int,
    total: Int,
): List<DJXDrama> =
    suspendCancellableCoroutine { continuation ->
        requestDramaByCategory(
            category,
            order,
            page,
            total,
            object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(
                    data: List<DJXDrama>,
                    others: DJXOthers,
                ) {
                    continuation.resume(data)
                }

                override fun onError(error: DJXError) {
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

/**
 * There is a single app-wide instance, so contentCache is shared by every caller and lasts as long
 * as the process.
 */
@Singleton
class RemoteTheaterHomeRepository @Inject constructor(
    @ApplicationContext context: Context,
) : TheaterHomeRepository {
    private data class CacheEntry(
        val content: TheaterHomeContent,
        val timestampMs: Long,
    )

    private data class PersistedTheaterCard(
        val shortplayId: Long,
        val title: String,
        val coverImage: String?,
        val tagText: String,
        val tagBackgroundColor: Int,
        val tagTextColor: Int,
        val heatText: String,
        val metaBadgeText: String,
        val metaBadgeBackgroundColor: Int,
        val metaBadgeTextColor: Int,
        val metaText: String,
        val extraLabelText: String?,
        val extraLabelBackgroundColor: Int,
        val extraLabelTextColor: Int,
        val extraContentText: String?,
        val cardGradientStart: Int,
        val cardGradientEnd: Int,
    )

    private data class PersistedTheaterHomeContent(
        val searchPlaceholder: String,
        val searchActionText: String,
        val tabs: List<TheaterCategory>,
        val selectedTabId: String?,
        val heroDramaId: Long?,
        val heroTitle: String,
        val heroBadgeText: String,
        val heroCategoryText: String,
        val heroEpisodeText: String,
        val heroCoverImage: String?,
        val cards: List<PersistedTheaterCard>,
    )

    /**
     * Here timestampMs is System.currentTimeMillis. elapsedRealtime restarts from zero at boot, so
     * stored ages measured with it would be meaningless after a reboot.
     */
    private data class PersistedCacheEntry(
        val timestampMs: Long,
        val content: PersistedTheaterHomeContent,
    )

    /**
     * Keyed by the raw categoryId. Null, empty and blank ids are therefore separate memory
     * entries, even though they share one stored key and make the same remote request.
     */
    private val contentCache = mutableMapOf<String?, CacheEntry>()
    private val prefs = context.getSharedPreferences("theater_home_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    override suspend fun fetchContent(categoryId: String?): AppResult<TheaterHomeContent> {
        return try {
            // Memory is a hit only if the entry is at most CACHE_TTL_MS old. An expired entry is
            // not removed here; the next successful load overwrites it.
            val fromMemory = contentCache[categoryId]
                ?.takeIf { SystemClock.elapsedRealtime() - it.timestampMs <= CACHE_TTL_MS }
                ?.content

            // A disk hit is copied into memory with the current time as its stamp. So a disk entry
            // saved 29 days ago can still be served from memory for up to 30 more days in the same
            // process.
            val content = fromMemory
                ?: readPersistedCache(categoryId)?.also { restored ->
                    contentCache[categoryId] = CacheEntry(restored, SystemClock.elapsedRealtime())
                }
                ?: fetchRemote(categoryId)

            AppResult.Success(content)
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // load error.
            throw cancellation
        } catch (throwable: Throwable) {
            // Every failure other than cancellation, including SDK and parse errors, is returned
            // as Error rather than thrown. A message-less throwable gets the default text.
            AppResult.Error(
                message = throwable.message ?: "短剧页加载失败",
                throwable = throwable,
            )
        }
    }

    /**
     * Any SDK failure throws before either cache is written, so older entries stay as they are.
     */
    private suspend fun fetchRemote(categoryId: String?): TheaterHomeContent {
        val service = PangleSdkManager.awaitDramaService().getOrElse { error ->
            throw IllegalStateException("短剧 SDK 尚未就绪: ${error.message}")
        }
        // Names are trimmed and blank ones dropped before distinct, so " A" and "A" collapse into
        // one tab.
        val remoteCategories = service.awaitDramaCategoryList()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        val tabs = listOf(TheaterCategory(id = null, name = "全部")) +
            remoteCategories.map { category -> TheaterCategory(id = category, name = category) }
        // Null, empty and blank ids all get the recommended feed. Any other id goes to the SDK
        // untrimmed, unlike the tab names.
        val items = if (!categoryId.isNullOrBlank()) {
            service.awaitDramaByCategory(categoryId, 1, 1, 20)
        } else {
            service.awaitRecommendedDrama(page = 1, total = 20)
        }
        // The hero is the first returned drama, so it also appears as the first card. An empty
        // list puts every hero field on its fallback text.
        val feature = items.firstOrNull()
        // Example: a drama with status 0, favoriteCount 12,490,000, type "都市" and levelLabel 1. It
        // gets the status-0 tag text and colors, heat text "1249.0万 收藏", badge "都市 · S级" with the
        // level-1 colors, and the gradient pair at index % 5.
        val cards = items.mapIndexed { index, item ->
            val gradient = gradientFor(index)
            // desc feeds metaText, which is empty when desc is missing, and extraContentText,
            // which is null when desc is blank. The extra-label colors are filled even when
            // extraLabelText is null.
            TheaterCard(
                shortplayId = item.id,
                title = item.title.orEmpty().ifBlank { "未命名短剧" },
                coverImage = item.coverImage.orEmpty().ifBlank { null },
                tagText = if (item.status == 0) "完结" else "连载",
                tagBackgroundColor = if (item.status == 0) Color(0xFF26B320) else Color(0xFFF94B9B),
                tagTextColor = if (item.status == 0) Color(0xFF161E31) else Color.White,
                heatText = "${formatCount(item.favoriteCount)} 收藏",
                metaBadgeText = buildMetaBadgeText(item.type, item.levelLabel),
                metaBadgeBackgroundColor = badgeBackgroundFor(item.levelLabel),
                metaBadgeTextColor = badgeTextColorFor(item.levelLabel),
                metaText = item.desc.orEmpty(),
                extraLabelText = if (item.isPotential) "潜力" else null,
                extraLabelBackgroundColor = Color(0x1A26B320),
                extraLabelTextColor = Color(0xFF52E16D),
                extraContentText = item.desc.orEmpty().takeIf(String::isNotBlank),
                cardGradientStart = gradient.first,
                cardGradientEnd = gradient.second,
            )
        }

        // Each hero field falls back to fixed text on its own: a missing or blank title or type,
        // or a total that is missing or not positive. With a total of 88, the episode line reads
        // "共88集".
        val content = TheaterHomeContent(
            searchPlaceholder = "搜索相关影片",
            searchActionText = "搜索",
            tabs = tabs,
            selectedTabId = categoryId,
            heroDramaId = feature?.id,
            heroTitle = feature?.title?.takeIf(String::isNotBlank) ?: "暂无短剧",
            heroBadgeText = when {
                feature == null -> "推荐"
                feature.status == 0 -> "完结"
                else -> "连载"
            },
            heroCategoryText = feature?.type?.takeIf(String::isNotBlank) ?: "热门推荐",
            heroEpisodeText = if ((feature?.total ?: 0) > 0) "共${feature?.total}集" else "暂无更新",
            heroCoverImage = feature?.coverImage?.takeIf(String::isNotBlank),
            cards = cards,
        )
        contentCache[categoryId] = CacheEntry(content, SystemClock.elapsedRealtime())
        // SharedPreferences.apply updates the in-memory preferences at once and writes the file
        // asynchronously.
        writePersistedCache(categoryId, content)
        return content
    }

    /**
     * Joins the non-blank type and the level text with " · ". For example, ("都市", 2) gives "都市 ·
     * A级" and (null, 1) gives "S级", while ("", 0) falls back to the default text.
     */
    private fun buildMetaBadgeText(typeName: String?, levelLabel: Int): String {
        val levelText = when (levelLabel) {
            1 -> "S级"
            2 -> "A级"
            3 -> "B级"
            else -> null
        }
        val parts = listOfNotNull(
            typeName?.takeIf(String::isNotBlank),
            levelText,
        )
        return parts.joinToString(" · ").ifBlank { "短剧推荐" }
    }

    /**
     * Levels 1 to 3 follow the same mapping as buildMetaBadgeText and badgeTextColorFor. Any other
     * level, including 0, gets the last branch.
     */
    private fun badgeBackgroundFor(levelLabel: Int): Color {
        return when (levelLabel) {
            1 -> Color(0x1AFFC410)
            2 -> Color(0x1A5ED3FF)
            3 -> Color(0x1AF94B9B)
            else -> Color(0x1AFFFFFF)
        }
    }

    private fun badgeTextColorFor(levelLabel: Int): Color {
        return when (levelLabel) {
            1 -> Color(0xFFFFC410)
            2 -> Color(0xFF5ED3FF)
            3 -> Color(0xFFF94B9B)
            else -> Color.White
        }
    }

    /**
     * Values of 10,000 or more are shown in units of 10,000 with one decimal, so 25,000 gives
     * "2.5万". Zero and negative values give "0". String.format uses the default locale, so the
     * decimal separator follows the device.
     */
    private fun formatCount(value: Int): String {
        return when {
            value >= 10000 -> String.format("%.1f万", value / 10000f)
            value > 0 -> value.toString()
            else -> "0"
        }
    }

    /**
     * Returns null when the key is missing, the JSON can't be parsed, or the entry is older than
     * CACHE_TTL_MS. An expired entry stays in preferences until a later write for that key
     * replaces it.
     */
    private fun readPersistedCache(categoryId: String?): TheaterHomeContent? {
        val raw = prefs.getString(storageKey(categoryId), null) ?: return null
        val cache = runCatching { gson.fromJson(raw, PersistedCacheEntry::class.java) }.getOrNull() ?: return null
        if (System.currentTimeMillis() - cache.timestampMs > CACHE_TTL_MS) return null
        return cache.content.toDomain()
    }

    private fun writePersistedCache(categoryId: String?, content: TheaterHomeContent) {
        val persistedCache = PersistedCacheEntry(
            timestampMs = System.currentTimeMillis(),
            content = content.toPersisted(),
        )
        prefs.edit().putString(storageKey(categoryId), gson.toJson(persistedCache)).apply()
    }

    /**
     * Null and blank ids share one key: null gives "theater_home_all", and "悬疑" gives
     * "theater_home_悬疑".
     */
    private fun storageKey(categoryId: String?): String {
        val key = categoryId?.takeIf(String::isNotBlank) ?: "all"
        return "theater_home_$key"
    }

    /**
     * Copies field by field. toArgb converts each color to an sRGB int.
     */
    private fun TheaterHomeContent.toPersisted(): PersistedTheaterHomeContent {
        return PersistedTheaterHomeContent(
            searchPlaceholder = searchPlaceholder,
            searchActionText = searchActionText,
            tabs = tabs,
            selectedTabId = selectedTabId,
            heroDramaId = heroDramaId,
            heroTitle = heroTitle,
            heroBadgeText = heroBadgeText,
            heroCategoryText = heroCategoryText,
            heroEpisodeText = heroEpisodeText,
            heroCoverImage = heroCoverImage,
            cards = cards.map { card ->
                PersistedTheaterCard(
                    shortplayId = card.shortplayId,
                    title = card.title,
                    coverImage = card.coverImage,
                    tagText = card.tagText,
                    tagBackgroundColor = card.tagBackgroundColor.toArgb(),
                    tagTextColor = card.tagTextColor.toArgb(),
                    heatText = card.heatText,
                    metaBadgeText = card.metaBadgeText,
                    metaBadgeBackgroundColor = card.metaBadgeBackgroundColor.toArgb(),
                    metaBadgeTextColor = card.metaBadgeTextColor.toArgb(),
                    metaText = card.metaText,
                    extraLabelText = card.extraLabelText,
                    extraLabelBackgroundColor = card.extraLabelBackgroundColor.toArgb(),
                    extraLabelTextColor = card.extraLabelTextColor.toArgb(),
                    extraContentText = card.extraContentText,
                    cardGradientStart = card.cardGradientStart.toArgb(),
                    cardGradientEnd = card.cardGradientEnd.toArgb(),
                )
            },
        )
    }

    private fun PersistedTheaterHomeContent.toDomain(): TheaterHomeContent {
        return TheaterHomeContent(
            searchPlaceholder = searchPlaceholder,
            searchActionText = searchActionText,
            tabs = tabs,
            selectedTabId = selectedTabId,
            heroDramaId = heroDramaId,
            heroTitle = heroTitle,
            heroBadgeText = heroBadgeText,
            heroCategoryText = heroCategoryText,
            heroEpisodeText = heroEpisodeText,
            heroCoverImage = heroCoverImage,
            cards = cards.map { card ->
                TheaterCard(
                    shortplayId = card.shortplayId,
                    title = card.title,
                    coverImage = card.coverImage,
                    tagText = card.tagText,
                    tagBackgroundColor = Color(card.tagBackgroundColor),
                    tagTextColor = Color(card.tagTextColor),
                    heatText = card.heatText,
                    metaBadgeText = card.metaBadgeText,
                    metaBadgeBackgroundColor = Color(card.metaBadgeBackgroundColor),
                    metaBadgeTextColor = Color(card.metaBadgeTextColor),
                    metaText = card.metaText,
                    extraLabelText = card.extraLabelText,
                    extraLabelBackgroundColor = Color(card.extraLabelBackgroundColor),
                    extraLabelTextColor = Color(card.extraLabelTextColor),
                    extraContentText = card.extraContentText,
                    cardGradientStart = Color(card.cardGradientStart),
                    cardGradientEnd = Color(card.cardGradientEnd),
                )
            },
        )
    }

    /**
     * Cycles through five pairs by list position. For example, index 7 uses the third pair because
     * 7 % 5 = 2.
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

    private companion object {
        /**
         * 30 days in milliseconds is 2,592,000,000. The 30L keeps the product a Long, since the
         * value is larger than Int.MAX_VALUE (2,147,483,647).
         */
        const val CACHE_TTL_MS = 30L * 24 * 60 * 60 * 1000
    }
}

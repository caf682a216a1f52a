/*
 * Loads the novel list screen from the short-story SDK and keeps each result in two caches, keyed
 * by category and app login state. fetchContent first checks an in-memory map and then a Gson copy
 * in SharedPreferences, and each is valid for 30 days. Only when both miss does it ask the SDK for
 * categories, stories and, if the SDK session is logged in, reading history. It then writes the
 * result to both caches. The await helpers at the bottom turn the SDK's callback requests into
 * suspending calls that throw on error, and fetchContent turns every failure except cancellation
 * into AppResult.Error.
 */
package bralatix.shequ.feature.novel.list.data

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.list.domain.model.NovelCategoryTab
import bralatix.shequ.feature.novel.list.domain.model.NovelFeaturedBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class RemoteNovelListRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager,
) : NovelListRepository {
    /**
     * In-memory entries are stamped with SystemClock.elapsedRealtime and are lost when the process
     * ends, unlike the prefs copy.
     */
    private val contentCache = mutableMapOf<CacheKey, CacheEntry>()
    private val prefs = context.getSharedPreferences("novel_list_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    override suspend fun fetchContent(categoryId: Int?): AppResult<NovelListContent> {
        // runCatching is inline, so the returns on cache hits leave fetchContent directly and skip
        // the fold. The fold rethrows CancellationException rather than wrapping it.
        return runCatching {
            val isLoggedIn = authSessionStore.current().isLoggedIn
            // Login state is part of the key, so category 3 as a guest and category 3 while logged
            // in are cached separately.
            val cacheKey = CacheKey(categoryId, isLoggedIn)
            // An expired entry is not removed. It is skipped here and later overwritten.
            contentCache[cacheKey]
                ?.takeIf { SystemClock.elapsedRealtime() - it.timestampMs <= CACHE_TTL_MS }
                ?.let { return AppResult.Success(it.content) }
            // A disk hit is copied into memory with the current time as its stamp, so its
            // in-memory 30 days start now, however old the persisted copy is.
            readPersistedCache(cacheKey)?.let { content ->
                contentCache[cacheKey] = CacheEntry(content, SystemClock.elapsedRealtime())
                return AppResult.Success(content)
            }
            val service = NovSdk.service() ?: error("短故事 SDK Service 不可用")
            val categories = service.awaitCategoryList()
            // Only children of top-level categories become tabs. Ids of zero or below are dropped,
            // a repeated id keeps its first occurrence, and a null name becomes an empty label.
            val novCategories = categories
                .flatMap { it.children ?: emptyList() }
                .filter { it.id > 0 }
                .distinctBy { it.id }
                .map { NovelCategoryTab(id = it.id, name = it.name.orEmpty()) }
            val categoryTabs = listOf(NovelCategoryTab(id = null, name = "推荐")) + novCategories

            if (isLoggedIn) {
                // If binding throws, the whole load ends as AppResult.Error before any stories are
                // requested.
                novUserBindingManager.bindCurrentUserIfNeeded()
            }
            val stories = if (categoryId == null) {
                service.awaitStoryFeed(order = 1, total = 20, page = 1)
            } else {
                service.awaitStoryByCategory(categoryId = categoryId, order = 1, total = 20, page = 1)
            }
            // History depends on the SDK's own login check, not on the app login used in the cache
            // key.
            val history = if (service.isLogin()) {
                service.awaitStoryHistory(page = 1, total = 20)
            } else {
                emptyList()
            }

            // Featured books are the first six stories; fewer stories give fewer cards. A blank
            // cover URL becomes null.
            val featuredBooks = stories.take(6).map { story ->
                NovelFeaturedBook(
                    id = story.id,
                    coverImage = story.coverImage.takeIf(String::isNotBlank),
                    category = buildCategoryLabel(story),
                    title = story.title,
                )
            }

            val sectionTitle = if (history.isNotEmpty()) "阅读记录" else "猜你喜欢"
            // With history present, the list shows up to 12 history items. Otherwise it starts at
            // the fourth story, so with 20 stories it shows stories 4 to 15, and stories 4 to 6
            // also appear in the featured row. history.contains is true for each history item and
            // false when history is empty.
            val books = (if (history.isNotEmpty()) history else stories.drop(3))
                .take(12)
                .map { story ->
                    NovelListBook(
                        id = story.id,
                        coverImage = story.coverImage.takeIf(String::isNotBlank),
                        title = story.title,
                        category = buildCategoryLabel(story),
                        summary = story.desc.ifBlank { story.content.orEmpty().ifBlank { "暂无简介" } },
                        readingCount = buildReadingLabel(story, history.contains(story)),
                    )
                }

            NovelListContent(
                searchPlaceholder = "搜索短故事",
                searchActionText = "搜索",
                tabs = categoryTabs,
                selectedTabId = categoryId,
                refreshLabel = "换一换",
                featuredBooks = featuredBooks,
                recommendationTitle = sectionTitle,
                books = books,
            ).also {
                // The memory stamp uses elapsedRealtime. The disk stamp uses wall-clock time
                // because elapsedRealtime restarts at boot.
                contentCache[cacheKey] = CacheEntry(it, SystemClock.elapsedRealtime())
                writePersistedCache(cacheKey, it)
            }
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "短故事内容加载失败", it)
            },
        )
    }

    /**
     * Joins category and author with " · " and skips blank parts; if both are blank, it falls back
     * to the generic short-story label.
     */
    private fun buildCategoryLabel(story: NovStory): String {
        val categoryName = story.categoryName.takeIf { it.isNotBlank() }
        val authorName = story.author.takeIf { it.isNotBlank() }
        return listOfNotNull(categoryName, authorName).joinToString(" · ").ifBlank { "短故事" }
    }

    /**
     * History items and stories with a positive index show chapter progress, with index 0 shown as
     * chapter 1 and index 7 as chapter 7. All others show the reader count.
     */
    private fun buildReadingLabel(story: NovStory, isHistory: Boolean): String {
        return when {
            isHistory || story.index > 0 -> "已读至第${story.index.coerceAtLeast(1)}章"
            else -> "${formatCount(story.statsCount)}人在读"
        }
    }

    /**
     * For example, 12345 gives 1.2万, 9999 gives 9999, and zero or a negative value gives 0.
     */
    private fun formatCount(value: Int): String {
        return when {
            value >= 10000 -> String.format("%.1f万", value / 10000f)
            value > 0 -> value.toString()
            else -> "0"
        }
    }

    /**
     * Returns null when the key is absent, when the JSON fails to parse, or when the entry is
     * older than CACHE_TTL_MS by wall-clock time.
     */
    private fun readPersistedCache(cacheKey: CacheKey): NovelListContent? {
        val raw = prefs.getString(cacheKey.toStorageKey(), null) ?: return null
        val persisted = runCatching {
            gson.fromJson(raw, PersistedCacheEntry::class.java)
        }.getOrNull() ?: return null
        return persisted.content.takeIf { System.currentTimeMillis() - persisted.timestampMs <= CACHE_TTL_MS }
    }

    private fun writePersistedCache(cacheKey: CacheKey, content: NovelListContent) {
        val entry = PersistedCacheEntry(
            timestampMs = System.currentTimeMillis(),
            content = content,
        )
        // apply writes in the background, so fetchContent does not wait for the disk write.
        prefs.edit().putString(cacheKey.toStorageKey(), gson.toJson(entry)).apply()
    }

    private fun CacheKey.toStorageKey(): String {
        // For example, category 3 while logged in gives novel_list_3_login, and a null category as
        // a guest gives novel_list_recommend_guest.
        return "novel_list_${categoryId?.toString() ?: "recommend"}_${if (isLoggedIn) "login" else "guest"}"
    }

    private companion object {
        /**
         * 30 days is 2,592,000,000 ms, which is above Int.MAX_VALUE, so Long literals keep the
         * product from overflowing.
         */
        private const val CACHE_TTL_MS: Long = 30L * 24L * 60L * 60L * 1000L
    }

    private data class CacheEntry(
        val content: NovelListContent,
        val timestampMs: Long,
    )

    private data class CacheKey(
        val categoryId: Int?,
        val isLoggedIn: Boolean,
    )

    private data class PersistedCacheEntry(
        val timestampMs: Long,
        val content: NovelListContent,
    )
}

/**
 * Suspends until the SDK callback fires. onSuccess resumes with the data, and onError resumes with
 * an IllegalStateException carrying the SDK message, which becomes the AppResult.Error message in
 * fetchContent. The three helpers below follow the same pattern.
 */
private suspend fun INovService.awaitCategoryList(): List<NovCategory> = suspendCancellableCoroutine { continuation ->
    requestCategoryList(
        object : INovCallback<List<NovCategory>> {
            override fun onSuccess(
                data: List<NovCategory>,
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
 * Loads the unfiltered feed, used when no category is selected.
 */
private suspend fun INovService.awaitStoryFeed(
    order: Int,
    total: Int,
    page: Int,
): List<NovStory> = suspendCancellableCoroutine { continuation ->
    requestStoryFeed(
        order,
        total,
        page,
        object : INovCallback<List<NovStory>> {
            override fun onSuccess(
                data: List<NovStory>,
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

private suspend fun INovService.awaitStoryByCategory(
    categoryId: Int,
    order: Int,
    total: Int,
    page: Int,
): List<NovStory> = suspendCancellableCoroutine { continuation ->
    requestStoryByCategory(
        categoryId,
        order,
        page,
        total,
        object : INovCallback<List<NovStory>> {
            override fun onSuccess(
                data: List<NovStory>,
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
 * fetchContent calls this only when service.isLogin() is true.
 */
private suspend fun INovService.awaitStoryHistory(
    page: Int,
    total: Int,
): List<NovStory> = suspendCancellableCoroutine { continuation ->
    getStoryHistory(
        page,
        total,
        object : INovCallback<List<NovStory>> {
            override fun onSuccess(
                data: List<NovStory>,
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

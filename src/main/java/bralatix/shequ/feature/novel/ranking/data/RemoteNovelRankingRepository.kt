/*
 * Builds the content of one novel ranking screen from the short-story SDK service. When the
 * session store reports a login, it first asks the binding manager to bind the user. It then
 * fetches a feed page, the reading history (only when the SDK itself reports a login) and the
 * category tree, and sorts the stories according to the ranking type. Private extension helpers
 * supply the title, the per-item meta text, an estimated score and the count formatting. Apart
 * from the injected collaborators, no state is kept between calls.
 */
package bralatix.shequ.feature.novel.ranking.data

import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import bralatix.shequ.R
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.core.pangle.awaitNovelCategories
import bralatix.shequ.core.pangle.awaitNovelFeed
import bralatix.shequ.core.pangle.awaitNovelHistory
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingContent
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingItem
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingShortcut
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException

@Singleton
class RemoteNovelRankingRepository @Inject constructor(
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager,
) : NovelRankingRepository {
    override suspend fun fetchContent(type: NovelRankingType): AppResult<NovelRankingContent> {
        // Any exception but cancellation, including a missing SDK service, becomes AppResult.Error
        // with its message or the fallback text.
        return runCatching {
            // A null service makes checkNotNull throw IllegalStateException, so this text becomes
            // the error message returned to the caller.
            val service = checkNotNull(NovSdk.service()) { "短故事 SDK Service 不可用" }
            // This runs before the isLogin() check below, so a binding made here can affect
            // whether history is fetched.
            if (authSessionStore.current().isLoggedIn) {
                novUserBindingManager.bindCurrentUserIfNeeded()
            }
            val feed = service.awaitNovelFeed(1, 40, 1)
            val history = if (service.isLogin()) {
                service.awaitNovelHistory(1, 20)
            } else {
                emptyList()
            }
            val categories = service.awaitNovelCategories()
            // Only the top level and its direct children are mapped; deeper descendants are not.
            // When ids repeat, associateBy keeps the last name seen, and null names become empty
            // strings.
            val categoryNamesById = categories
                .flatMap { category -> listOf(category) + category.children.orEmpty() }
                .associateBy({ it.id }, { it.name.orEmpty() })
            // Every branch is cut to its first 8 stories, which become ranks 1 to 8. The sorts are
            // stable, so ties keep their feed order.
            val ranked = when (type) {
                NovelRankingType.RECOMMENDED -> feed.sortedByDescending { it.statsCount }
                NovelRankingType.COMPLETED -> feed.sortedWith(
                    compareByDescending<NovStory> { it.total }.thenByDescending { it.statsCount }
                )
                // History comes first, so for a story that appears in both lists, distinctBy keeps
                // the history entry.
                NovelRankingType.REPUTATION -> (history + feed)
                    .distinctBy { it.id }
                    .sortedWith(compareByDescending<NovStory> { it.progress }.thenByDescending { it.statsCount })
                NovelRankingType.TOP_RATED -> feed.sortedByDescending { it.scoreFor() }
            }.take(8)
            NovelRankingContent(
                title = type.title(),
                searchIconRes = if (type == NovelRankingType.TOP_RATED) {
                    R.drawable.novel_ranking_search_alt
                } else {
                    R.drawable.novel_list_search
                },
                searchPlaceholder = "搜索相关小说",
                searchActionText = "搜索",
                selectedTab = type,
                refreshLabel = "换一换",
                tabs = listOf("推荐榜", "完本榜", "口碑榜", "高分榜"),
                items = ranked.mapIndexed { index, story ->
                    NovelRankingItem(
                        storyId = story.id,
                        rank = index + 1,
                        title = story.title.ifBlank { "未命名短故事" },
                        primaryMeta = type.primaryMetaFor(story, categoryNamesById[story.categoryId]),
                        secondaryMeta = type.secondaryMetaFor(story),
                        coverImage = story.coverImage.ifBlank { null },
                    )
                },
                shortcuts = listOf(
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_completed, "完本"),
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_new, "新书"),
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_short, "短篇"),
                ),
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "小说榜单加载失败", it)
            },
        )
    }

    /**
     * These strings must stay identical to the fixed tabs list built in fetchContent, or a renamed
     * title will no longer match its tab.
     */
    private fun NovelRankingType.title(): String {
        return when (this) {
            NovelRankingType.RECOMMENDED -> "推荐榜"
            NovelRankingType.COMPLETED -> "完本榜"
            NovelRankingType.REPUTATION -> "口碑榜"
            NovelRankingType.TOP_RATED -> "高分榜"
        }
    }

    private fun NovelRankingType.primaryMetaFor(story: NovStory, categoryName: String?): String {
        return when (this) {
            // A category that is missing from the map or has a blank name falls back to the
            // generic label.
            NovelRankingType.RECOMMENDED -> categoryName?.takeIf { it.isNotBlank() } ?: "短故事"
            NovelRankingType.COMPLETED -> "${story.statsCount.formatCount()}人气"
            NovelRankingType.REPUTATION -> "${story.statsCount.formatCount()}人在读"
            // The number is formatted with the default locale, so the decimal separator can differ
            // from a dot.
            NovelRankingType.TOP_RATED -> "%.1f分".format(story.scoreFor())
        }
    }

    /**
     * Only the recommended ranking has a second meta line; the other types return null.
     */
    private fun NovelRankingType.secondaryMetaFor(story: NovStory): String? {
        return when (this) {
            NovelRankingType.RECOMMENDED -> "· ${story.statsCount.formatHeat()}热度"
            else -> null
        }
    }

    // Estimated score from popularity and read progress, capped at 9.9.
    private fun NovStory.scoreFor(): Double {
        // Negative inputs are clamped to 0, so the floor is 8.2. For example, 100,000 readers and
        // progress 50 give 8.2 + 0.5 + 0.5 = 9.2. With 300,000 readers and progress 40 the sum is
        // 10.1, which is capped to 9.9.
        return (8.2 + statsCount.coerceAtLeast(0).toDouble() / 200_000.0 + progress.coerceAtLeast(0f) / 100f)
            .coerceAtMost(9.9)
    }

    private fun Int.formatCount(): String {
        return when {
            // For example, 12,345 becomes "1.2万", while zero and negative counts become "0".
            this >= 10_000 -> "%.1f万".format(this / 10_000f)
            this > 0 -> toString()
            else -> "0"
        }
    }

    private fun Int.formatHeat(): String {
        return when {
            // For example, 150,000,000 becomes "1.500亿". Dividing as a Float can lose precision
            // for very large counts.
            this >= 100_000_000 -> "%.3f亿".format(this / 100_000_000f)
            this >= 10_000 -> "%.1f万".format(this / 10_000f)
            this > 0 -> toString()
            else -> "0"
        }
    }
}

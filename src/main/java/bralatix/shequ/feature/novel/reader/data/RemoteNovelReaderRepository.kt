/*
 * Builds the novel reader's screens from the story chosen in SelectedContentStore. Every fetch
 * except fetchSettings goes through fetchSelectedStory, which binds a logged-in user, loads the
 * story through the callback bridge at the bottom and records reading history, so each such call
 * repeats the request and the history write. The chapter is then resolved and clamped per call and
 * passed to shared formatting helpers. Failures become AppResult.Error, except coroutine
 * cancellation, which is rethrown.
 */
package bralatix.shequ.feature.novel.reader.data

import android.content.Context
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.reader.domain.model.ReaderBookSummary
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogChapter
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogVolume
import bralatix.shequ.feature.novel.reader.domain.model.ReaderPageContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderSettingsContent
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no mutable state of its own and rereads the selection from SelectedContentStore on every
 * call.
 */
@Singleton
class RemoteNovelReaderRepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager
) : NovelReaderRepository {
    /**
     * runCatching also catches CancellationException, so onFailure rethrows it to let a cancelled
     * caller stop instead of receiving an error result. The same buildProgressPercent string fills
     * both secondaryMetricValue and progressPercent.
     */
    override suspend fun fetchPreviewSummary(): AppResult<ReaderBookSummary> {
        return runCatching {
            val story = fetchSelectedStory()
            val totalChapters = story.total.coerceAtLeast(1)
            val currentChapter = resolveSelectedChapter(story)
            // Tags hold at most three non-blank entries (category, author, favourite marker). The
            // intro falls back from desc to content to a fixed placeholder.
            ReaderBookSummary(
                storyId = story.id,
                title = story.title,
                author = story.author.ifBlank { "未知作者" },
                coverImage = story.coverImage.ifBlank { null },
                primaryMetricValue = formatCountWithUnit(story.statsCount, "人"),
                primaryMetricLabel = "正在阅读",
                secondaryMetricValue = buildProgressPercent(currentChapter, totalChapters),
                secondaryMetricLabel = "阅读进度",
                tertiaryMetricValue = "共${totalChapters}章",
                tertiaryMetricLabel = "总章节",
                tags = listOfNotNull(
                    story.categoryName.ifBlank { null },
                    story.author.ifBlank { null },
                    if (story.isFavorite) "已收藏" else null,
                ).take(4),
                intro = story.desc.ifBlank { story.content.orEmpty().ifBlank { "暂无简介" } },
                currentChapter = currentChapter,
                totalChapters = totalChapters,
                progressPercent = buildProgressPercent(currentChapter, totalChapters),
                progressChapter = buildProgressChapter(currentChapter),
                isFavorite = story.isFavorite,
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "小说预览加载失败", it)
            },
        )
    }

    /**
     * Line endings in the body are normalised to \n, and a null or blank body falls back to the
     * description, then to a fixed notice. For chapter 3 of 12, progressText is "3/12". clockText
     * is a fixed literal, not the device time.
     */
    override suspend fun fetchReaderPage(): AppResult<ReaderPageContent> {
        return runCatching {
            val story = fetchSelectedStory()
            val totalChapters = story.total.coerceAtLeast(1)
            val currentChapter = resolveSelectedChapter(story)
            ReaderPageContent(
                bookTitle = story.title,
                chapterTitle = "第${currentChapter}章",
                body = story.content?.replace("\r\n", "\n").orEmpty().ifBlank {
                    story.desc.ifBlank { "当前接口暂未返回完整章节正文，先展示故事摘要。" }
                },
                progressText = "$currentChapter/$totalChapters",
                clockText = "9:41",
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "小说阅读页加载失败", it)
            },
        )
    }

    /**
     * Returns the SDK story with index set to the resolved chapter and progress set to the chapter
     * fraction. For example, chapter 3 of 12 gives 0.25, and a total of 0 gives chapter 1 and
     * progress 1.0.
     */
    override suspend fun fetchSelectedStoryInfo(): AppResult<NovStory> {
        return runCatching {
            val story = fetchSelectedStory()
            val totalChapters = story.total.coerceAtLeast(1)
            val currentChapter = resolveSelectedChapter(story)

            story.copy(
                index = currentChapter,
                progress = currentChapter.toFloat() / totalChapters.toFloat(),
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "小说阅读器启动失败", it)
            },
        )
    }

    /**
     * For 120 chapters the volumes are 1-50, 51-100 and 101-120. Only the first volume is expanded
     * unless expanded is true. Every chapter shows the same story-wide word count and date.
     * statusText tests the raw total, not the clamped one.
     */
    override suspend fun fetchCatalog(expanded: Boolean): AppResult<ReaderCatalogContent> {
        return runCatching {
            val story = fetchSelectedStory()
            val totalChapters = story.total.coerceAtLeast(1)
            val allChapterNumbers = (1..totalChapters).toList()
            val currentChapter = resolveSelectedChapter(story)
            val wordCountText = buildWordCountText(story)
            val dateText = buildDateText(story)

            ReaderCatalogContent(
                title = story.title,
                author = story.author.ifBlank { "未知作者" },
                coverImage = story.coverImage.ifBlank { null },
                chapterCount = "共${totalChapters}章",
                statusText = if (story.total > 0) "已完结" else "更新中",
                reverseLabel = "倒序",
                lastReadChapter = currentChapter,
                lastReadProgressText = buildProgressPercent(currentChapter, totalChapters),
                // Chapters are grouped into volumes of 50
                volumes = allChapterNumbers
                    .chunked(50)
                    .mapIndexed { index, chapterNumbers ->
                        ReaderCatalogVolume(
                            volumeNumber = index + 1,
                            title = "第${index + 1}卷",
                            subtitle = if (chapterNumbers.size > 1) {
                                "${chapterNumbers.first()}-${chapterNumbers.last()}章"
                            } else {
                                // A volume holding one chapter, such as chapter 101 of 101, gets
                                // no range subtitle.
                                null
                            },
                            startChapter = chapterNumbers.first(),
                            endChapter = chapterNumbers.last(),
                            expanded = expanded || index == 0,
                            chapters = chapterNumbers.map { chapterNumber ->
                                ReaderCatalogChapter(
                                    chapterNumber = chapterNumber,
                                    title = "第${chapterNumber}章",
                                    wordCount = wordCountText,
                                    dateText = dateText,
                                    progressText = buildProgressPercent(currentChapter, totalChapters)
                                        .takeIf { chapterNumber == currentChapter },
                                    isCurrent = chapterNumber == currentChapter,
                                )
                            },
                        )
                    },
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = {
                if (it is CancellationException) throw it
                AppResult.Error(it.message ?: "小说目录加载失败", it)
            },
        )
    }

    /**
     * Reads only the local selection and never calls the SDK, so it always returns Success. With
     * no selection it uses the store's default brightness and font size.
     */
    override suspend fun fetchSettings(): AppResult<ReaderSettingsContent> {
        val selectedNovel = SelectedContentStore.selectedNovel.value
        return AppResult.Success(
            ReaderSettingsContent(
                brightness = selectedNovel?.brightness ?: SelectedContentStore.DEFAULT_NOVEL_BRIGHTNESS,
                fontSize = selectedNovel?.fontSize ?: SelectedContentStore.DEFAULT_NOVEL_FONT_SIZE,
            ),
        )
    }

    /**
     * Throws IllegalStateException when nothing is selected, the service is unavailable or the SDK
     * returns no story. SDK errors from awaitStoryByIds propagate the same way, and the callers
     * turn all of these into AppResult.Error.
     */
    private suspend fun fetchSelectedStory(): NovStory {
        val selectedNovel = SelectedContentStore.selectedNovel.value
        check(selectedNovel != null) { "请先从小说列表选择内容" }
        val storyId = selectedNovel.storyId

        // Binding is called before the story request, and only for a logged-in session.
        if (authSessionStore.current().isLoggedIn) {
            novUserBindingManager.bindCurrentUserIfNeeded()
        }

        val service = NovSdk.service() ?: error("短故事 SDK Service 不可用")
        val story = service.awaitStoryByIds(listOf(storyId)).firstOrNull() ?: error("未获取到小说内容")
        // History is written only after a story comes back, using the SDK's id and title, with a
        // blank cover stored as null.
        ProfileInteractionStore.recordNovelHistory(
            context = appContext,
            storyId = story.id,
            title = story.title,
            coverImage = story.coverImage.ifBlank { null },
        )
        return story
    }

    /**
     * Prefers the selection's startChapter, which is reread here, over the story's own index, then
     * clamps the result into 1..total. For example, startChapter 0 becomes 1, and 40 in a
     * 30-chapter story becomes 30.
     */
    private fun resolveSelectedChapter(story: NovStory): Int {
        val totalChapters = story.total.coerceAtLeast(1)
        val selectedNovel = SelectedContentStore.selectedNovel.value
        val chapter = selectedNovel?.startChapter ?: story.index
        return chapter.coerceIn(1, totalChapters)
    }

    /**
     * Clamps again so any input is accepted. Integer division truncates: chapter 3 of 7 gives 300
     * / 7 = 42, shown as "42%", and the last chapter always gives "100%".
     */
    private fun buildProgressPercent(currentChapter: Int, totalChapters: Int): String {
        val safeTotal = totalChapters.coerceAtLeast(1)
        val safeCurrent = currentChapter.coerceIn(1, safeTotal)
        val percent = (safeCurrent * 100) / safeTotal
        return "$percent%"
    }

    private fun buildProgressChapter(currentChapter: Int): String {
        return "第${currentChapter.coerceAtLeast(1)}章"
    }

    /**
     * Counts the characters of the content after stripping \r and \n. Empty content reports the
     * fixed 2050 instead.
     */
    private fun buildWordCountText(story: NovStory): String {
        val content = story.content.orEmpty()
            .replace("\r", "")
            .replace("\n", "")
        val length = content.length.takeIf { it > 0 } ?: 2050
        return "${length}字"
    }

    /**
     * Prefers a positive actionTime, then a positive createTime, and otherwise returns the
     * recent-update label. The value goes straight to Date, so it is read as epoch milliseconds. A
     * formatting exception also yields that label.
     */
    private fun buildDateText(story: NovStory): String {
        val timestamp = when {
            story.actionTime > 0L -> story.actionTime
            story.createTime > 0L -> story.createTime
            else -> return "最近更新"
        }
        return runCatching {
            SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(Date(timestamp))
        }.getOrDefault("最近更新")
    }

    /**
     * For example, 12345 becomes "1.2万人" (12345 / 10000 rounded to one decimal). Counts from 1 to
     * 9999 print as is, and zero or negative counts give "0人".
     */
    private fun formatCount(value: Int): String {
        return when {
            value >= 10000 -> "%.1f万人".format(value / 10000f)
            value > 0 -> "${value}人"
            else -> "0人"
        }
    }

    /**
     * Uses the same thresholds with a caller-supplied unit: 15000 gives "1.5万" followed by the
     * unit. String.format uses the default locale, so the decimal separator can change with the
     * device locale.
     */
    private fun formatCountWithUnit(value: Int, unit: String): String {
        return when {
            value >= 10000 -> "%.1f万%s".format(value / 10000f, unit)
            value > 0 -> "$value$unit"
            else -> "0$unit"
        }
    }
}

// Requests all given stories as a single page and suspends until the SDK callback fires.
private suspend fun INovService.awaitStoryByIds(storyIds: List<Int>): List<NovStory> =
    suspendCancellableCoroutine { continuation ->
        requestStoryByIds(
            storyIds,
            1,
            storyIds.size.coerceAtLeast(1),
            object : INovCallback<List<NovStory>> {
                // The others payload is ignored. The list is returned as is, possibly empty, and
                // fetchSelectedStory turns an empty list into an error.
                override fun onSuccess(
                    data: List<NovStory>,
                    others: DJXOthers,
                ) {
                    continuation.resume(data)
                }

                // The SDK message becomes the exception message and so the AppResult.Error text. A
                // method's own fallback text shows only when that message is null.
                override fun onError(error: DJXError) {
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

/*
 * Builds the swipe screen's content for the drama picked earlier in SelectedContentStore by
 * querying the Pangle drama SDK. fetchContent waits for the SDK service, then requests the drama
 * and after that the category list, through two extensions that turn SDK callbacks into suspending
 * calls. Failures other than cancellation come back as AppResult.Error.
 */
package bralatix.shequ.feature.theater.swipe.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Singleton
class RemoteTheaterSwipeInteractionRepository
    @Inject
    constructor() : TheaterSwipeInteractionRepository {
        // runCatching covers every step, so error(...) calls and SDK exceptions all reach fold;
        // CancellationException is rethrown there to keep cancellation working, and anything else
        // becomes AppResult.Error with its message or a default text.
        override suspend fun fetchContent(): AppResult<TheaterSwipeInteractionContent> =
            runCatching {
                val content =
                    SelectedContentStore.selectedDrama.value
                        ?: error("请先从剧场列表选择短剧")
                // awaitDramaService yields a Result; its failure is rethrown with the cause's
                // message appended.
                val service =
                    PangleSdkManager
                        .awaitDramaService()
                        .getOrElse { error("短剧 SDK 尚未就绪: ${it.message}") }
                val drama = service.awaitDrama(content.dramaId)
                val categories = service.awaitDramaCategoryList()
                // Names are trimmed, blanks dropped and duplicates removed in first-seen order, so
                // [" A", "A", "", "B"] gives [A, B]. If none remain, the drama type, or a default
                // when it is blank, becomes the only tag, so tags.first() cannot throw.
                val tags =
                    categories
                        .asSequence()
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .distinct()
                        .toList()
                        .ifEmpty { listOf(drama.type.orEmpty().ifBlank { "推荐" }) }

                // startEpisode uses the stored episode if positive, else the drama index if
                // positive, else 1: stored 0 with index 3 gives 3. selectedTab is the trimmed type
                // only when it is a tag, else the first tag.
                TheaterSwipeInteractionContent(
                    dramaId = drama.id,
                    startEpisode = content.startEpisode.takeIf { it > 0 } ?: drama.index.takeIf { it > 0 } ?: 1,
                    searchPlaceholder = "搜索相关影片",
                    searchActionText = "搜索",
                    tabs = tags,
                    selectedTab =
                        drama.type
                            .orEmpty()
                            .trim()
                            .takeIf { it in tags } ?: tags.first(),
                )
            }.fold(
                onSuccess = { AppResult.Success(it) },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    AppResult.Error(
                        throwable.message ?: "短剧内容加载失败",
                        throwable,
                    )
                },
            )
    }

private suspend fun IDJXService.awaitDramaCategoryList(): List<String> = suspendCancellableCoroutine { cont ->
    requestDramaCategoryList(
        object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(data: List<String>, others: DJXOthers?) {
                cont.resume(data)
            }

            override fun onError(error: DJXError) {
                cont.resumeWithException(IllegalStateException(error.msg))
            }
        },
    )
}

/**
 * Requests a one-id list and suspends until the callback answers; only the first drama returned is
 * used.
 */
private suspend fun IDJXService.awaitDrama(dramaId: Long): DJXDrama = suspendCancellableCoroutine { cont ->
    requestDrama(
        listOf(dramaId),
        object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
                val first = data.firstOrNull()
                // An empty reply becomes an exception, so fetchContent reports an error instead of
                // building content.
                if (first == null) {
                    cont.resumeWithException(IllegalStateException("短剧内容为空"))
                } else {
                    cont.resume(first)
                }
            }

            override fun onError(error: DJXError) {
                cont.resumeWithException(IllegalStateException(error.msg))
            }
        },
    )
}

package bralatix.shequ.feature.theater.swipe.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RemoteTheaterSwipeInteractionRepository @Inject constructor(
    private val theaterService: IDJXService?,
) : TheaterSwipeInteractionRepository {

    override suspend fun fetchContent(): AppResult<TheaterSwipeInteractionContent> {
        // A missing service fails straight away without calling the service.
        val service = theaterService ?: return AppResult.Error("短剧服务未初始化")
        // Any failure thrown inside, including a service error, is returned as AppResult.Error
        // with its message, or the fixed text when there is none.
        return runCatching {
            val categories = service.awaitDramaCategoryList()
            // Fall back to fixed tabs when the service returns none; otherwise make sure the featured tab leads.
            val tabs = if (categories.isEmpty()) {
                listOf("精选", "新剧", "热播", "独播", "逆袭", "作品")
            } else {
                val ordered = categories.toMutableList()
                // An existing category containing the featured text keeps its position. Otherwise
                // it is put first, so seven categories become eight before the cut.
                if (ordered.none { it.contains("精选") }) {
                    ordered.add(0, "精选")
                }
                // At most six tabs are kept, so the categories after the sixth are dropped.
                ordered.take(6)
            }
            // tabs always has at least one entry here, so first() cannot throw.
            val selected = tabs.firstOrNull { it.contains("精选") } ?: tabs.first()

            TheaterSwipeInteractionContent(
                dramaId = -1L,
                startEpisode = 1,
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                tabs = tabs,
                selectedTab = selected,
            )
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = { AppResult.Error(it.message ?: "短剧配置加载失败") },
        )
    }
}

/**
 * Suspends until the callback fires. Errors are wrapped so that their message reaches
 * fetchContent.
 */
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

private suspend fun IDJXService.awaitDrama(dramaId: Long): DJXDrama = suspendCancellableCoroutine { cont ->
    requestDrama(
        listOf(dramaId),
        object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
                // An empty result counts as a failure instead of resuming with null.
                val first = data.firstOrNull()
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

package bralatix.shequ.feature.novel.list.data

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridges the callback API to a suspend call. Cancelling the caller does not stop the SDK request,
 * and a callback arriving after cancellation is ignored by the continuation.
 */
private suspend fun INovService.awaitCategoryList(): List<NovCategory> = suspendCancellableCoroutine { continuation ->
    requestCategoryList(
        object : INovCallback<List<NovCategory>> {
            override fun onSuccess(
                data: List<NovCategory>,
                others: DJXOthers,
            ) {
                // The DJXOthers payload is dropped in every wrapper here, so only the list reaches
                // callers.
                continuation.resume(data)
            }

            override fun onError(error: DJXError) {
                // Only the SDK message survives; the DJXError itself is not attached, so callers
                // catch a plain IllegalStateException carrying that text.
                continuation.resumeWithException(IllegalStateException(error.msg))
            }
        },
    )
}

/**
 * Same bridging and error rules as awaitCategoryList; order, total and page are forwarded
 * unchanged.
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

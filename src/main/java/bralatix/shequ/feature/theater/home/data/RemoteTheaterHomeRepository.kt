package bralatix.shequ.feature.theater.home.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns the callback request into a suspend call. Each callback must fire at most once, since
 * resuming the continuation twice throws.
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
                    // Only the error message is kept, so callers get an IllegalStateException and
                    // lose the other DJXError fields.
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

/**
 * No cancellation handler is registered, so cancelling the caller does not stop the request; a
 * later result is dropped.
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
 * Arguments go to requestDramaByCategory unchanged and in the same order; errors become
 * IllegalStateException as above.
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

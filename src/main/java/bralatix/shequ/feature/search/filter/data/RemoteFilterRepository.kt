package bralatix.shequ.feature.search.filter.data

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Cancelling the coroutine does not cancel the SDK request. A callback that arrives afterwards is
 * dropped.
 */
private suspend fun IDJXService.awaitDramaCategoryList(): List<String> =
    suspendCancellableCoroutine { continuation ->
        requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(data: List<String>, others: DJXOthers) {
                continuation.resume(data)
            }

            override fun onError(error: DJXError) {
                // Only error.msg is kept. The rest of DJXError is lost, so callers cannot branch
                // on the error type.
                continuation.resumeWithException(IllegalStateException(error.msg))
            }
        })
    }

/**
 * page and total are passed to the SDK unchanged and are not checked here.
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
 * category, order, page and total go to the SDK as given. A continuation resumes only once, so an
 * SDK that calls back twice will throw.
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

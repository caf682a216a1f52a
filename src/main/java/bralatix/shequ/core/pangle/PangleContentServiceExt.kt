/*
 * Turns the callback-based drama (IDJXService) and novel (INovService) SDK requests into suspend
 * functions that a coroutine can await. Each function starts one SDK request and hands it an
 * anonymous callback. The callback resumes the suspended caller with the data on success. On
 * failure it throws an IllegalStateException that carries only the SDK error message. All wrappers
 * use suspendCancellableCoroutine, so if the caller is cancelled before the callback fires, the
 * later resume is ignored and the caller sees a CancellationException.
 */
package bralatix.shequ.core.pangle

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The category list is returned exactly as the SDK delivers it, so an empty list comes back as an
 * empty result, not an error.
 */
suspend fun IDJXService.awaitDramaCategoryListForApp(): List<String> = suspendCancellableCoroutine { continuation ->
    requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
        override fun onSuccess(data: List<String>, others: DJXOthers?) {
            continuation.resume(data)
        }

        // Only error.msg survives the conversion, so any other detail on the DJXError is lost;
        // callers that need to react to failures must catch IllegalStateException.
        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * Novel categories come back as NovCategory objects, unlike the plain strings the drama category
 * request returns.
 */
suspend fun INovService.awaitNovelCategories(): List<NovCategory> = suspendCancellableCoroutine { continuation ->
    requestCategoryList(object : INovCallback<List<NovCategory>> {
        override fun onSuccess(data: List<NovCategory>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * page and pageSize are forwarded to the SDK unchanged, with no range check, so paging rules such
 * as the first page number are whatever the SDK expects.
 */
suspend fun IDJXService.awaitRecommendedDramas(page: Int, pageSize: Int): List<DJXDrama> = suspendCancellableCoroutine { continuation ->
    requestAllDramaByRecommend(page, pageSize, object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * The arguments reach the SDK in the same order as declared here: order, then pageSize, then page.
 */
suspend fun INovService.awaitNovelFeed(order: Int, pageSize: Int, page: Int): List<NovStory> = suspendCancellableCoroutine { continuation ->
    requestStoryFeed(order, pageSize, page, object : INovCallback<List<NovStory>> {
        override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * includeFlag is passed straight through; the wrapper does not read it or filter the returned
 * list.
 */
suspend fun IDJXService.awaitAllDramas(page: Int, pageSize: Int, includeFlag: Boolean): List<DJXDrama> = suspendCancellableCoroutine { continuation ->
    requestAllDrama(page, pageSize, includeFlag, object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * The category string is forwarded as given, so a value taken from awaitDramaCategoryListForApp
 * can be used here directly.
 */
suspend fun IDJXService.awaitDramasByCategory(category: String, order: Int, page: Int, pageSize: Int): List<DJXDrama> = suspendCancellableCoroutine { continuation ->
    requestDramaByCategory(category, order, page, pageSize, object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * Same success and error mapping as the other novel wrappers; an empty page resumes with an empty
 * list.
 */
suspend fun INovService.awaitStoriesByCategory(categoryId: Int, order: Int, pageSize: Int, page: Int): List<NovStory> = suspendCancellableCoroutine { continuation ->
    requestStoryByCategory(categoryId, order, page, pageSize, object : INovCallback<List<NovStory>> {
        override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * Fetches one drama by wrapping the id in a single-element list and keeping only the first result.
 * For example, if the request for id 42 returns an empty list, the caller gets an
 * IllegalStateException instead of a null. If the list has extra entries, they are ignored.
 */
suspend fun IDJXService.awaitDrama(dramaId: Long): DJXDrama = suspendCancellableCoroutine { continuation ->
    requestDrama(listOf(dramaId), object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
            val drama = data.firstOrNull()
            if (drama == null) {
                continuation.resumeWithException(IllegalStateException("短剧内容为空"))
                // The return stops onSuccess from resuming the continuation a second time after it
                // has already been resumed with the exception.
                return
            }
            continuation.resume(drama)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * freeSet is forwarded as is; the returned status list is not checked against the drama's episode
 * count.
 */
suspend fun IDJXService.awaitEpisodeStatuses(dramaId: Long, freeSet: Int): List<DJXEpisodeStatus> = suspendCancellableCoroutine { continuation ->
    getEpisodesStatus(dramaId, freeSet, object : IDJXService.IDJXCallback<List<DJXEpisodeStatus>> {
        override fun onSuccess(data: List<DJXEpisodeStatus>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * The callback is typed Any and its payload is discarded. The explicit Unit type argument is
 * needed because no returned value is available to infer the result type from.
 */
suspend fun IDJXService.awaitLikeEpisode(dramaId: Long, episodeNumber: Int, like: Boolean) = suspendCancellableCoroutine<Unit> { continuation ->
    likeEpisode(dramaId, episodeNumber, like, object : IDJXService.IDJXCallback<Any> {
        override fun onSuccess(data: Any?, others: DJXOthers?) {
            continuation.resume(Unit)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * Works like awaitLikeEpisode: success resumes with Unit, whatever data the SDK sends, and failure
 * throws.
 */
suspend fun IDJXService.awaitFavorDrama(dramaId: Long, episodeNumber: Int, favor: Boolean) = suspendCancellableCoroutine<Unit> { continuation ->
    favorDrama(dramaId, episodeNumber, favor, object : IDJXService.IDJXCallback<Any> {
        override fun onSuccess(data: Any?, others: DJXOthers?) {
            continuation.resume(Unit)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * keyword and isFuzzy go to the SDK untouched, so an empty keyword is not rejected here.
 */
suspend fun IDJXService.awaitSearchDramas(keyword: String, isFuzzy: Boolean, page: Int, pageSize: Int): List<DJXDrama> = suspendCancellableCoroutine { continuation ->
    searchDrama(keyword, isFuzzy, page, pageSize, object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

suspend fun INovService.awaitSearchStories(keyword: String, isFuzzy: Boolean, page: Int, pageSize: Int): List<NovStory> = suspendCancellableCoroutine { continuation ->
    searchStory(keyword, isFuzzy, page, pageSize, object : INovCallback<List<NovStory>> {
        override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

/**
 * Reads the novel reading history one page at a time; no results yield an empty list rather than
 * an error.
 */
suspend fun INovService.awaitNovelHistory(page: Int, pageSize: Int): List<NovStory> = suspendCancellableCoroutine { continuation ->
    getStoryHistory(page, pageSize, object : INovCallback<List<NovStory>> {
        override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resumeWithException(IllegalStateException(error.msg))
        }
    })
}

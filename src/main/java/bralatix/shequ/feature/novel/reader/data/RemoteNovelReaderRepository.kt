package bralatix.shequ.feature.novel.reader.data

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.model.NovStory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// Requests all given stories as a single page and suspends until the SDK callback fires.
private suspend fun INovService.awaitStoryByIds(storyIds: List<Int>): List<NovStory> =
    suspendCancellableCoroutine { continuation ->
        requestStoryByIds(
            storyIds,
            1,
            storyIds.size.coerceAtLeast(1),
            object : INovCallback<List<NovStory>> {
                // Page 1 with a size equal to the id count fetches every story in one response;
                // for an empty list the size stays at 1.
                override fun onSuccess(
                    data: List<NovStory>,
                    others: DJXOthers,
                ) {
                    // The SDK must call back only once, because resuming the same continuation
                    // twice throws.
                    continuation.resume(data)
                }

                override fun onError(error: DJXError) {
                    // SDK errors become an IllegalStateException carrying only error.msg, so the
                    // awaiting coroutine throws.
                    continuation.resumeWithException(IllegalStateException(error.msg))
                }
            },
        )
    }

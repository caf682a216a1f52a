/*
 * Wraps the WindMill SDK native ad for one placement: load builds a WMNativeAd that asks for one
 * or more ad data items, and the caller reads them back through ads() to render them. Load results
 * reach the event callback through the NativeAdLoadListener passed to loadAd, and auto-load
 * results come through the listener set on the ad. It takes a Context and runs only the SDK check,
 * with no activity check.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import android.content.Context
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRequest

class SigmobNativeAdSlot(placementId: String) :
    SigmobBaseSlot(adType = SigmobAdType.NATIVE, placementId = placementId) {

    /**
     * Null before the first load and after destroy; each load destroys and replaces it.
     */
    private var nativeAd: WMNativeAd? = null

    fun load(
        context: Context,
        userId: String = Config.userId,
        adCount: Int = 1,
        options: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        // Bound before the check, so even a load that returns false has already switched event
        // delivery to this onEvent.
        bindEventListener(onEvent)
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED)) {
            return false
        }
        // Frees the previous native ad and its data before the new request is built.
        destroy()

        // Counts below one are raised to one, so 0 or -3 both ask for a single ad.
        val request = WMNativeAdRequest(placementId, userId, adCount.coerceAtLeast(1), toRequestOptions(options))
        val ad = WMNativeAd(context, request).apply {
            setAutoLoadListener(object : AutoAdLoadListener {
                override fun onAutoAdLoadSuccess(requestId: String) {
                    emit(
                        stage = SigmobAdStage.AUTO_LOAD_SUCCESS,
                        message = "原生广告自动加载成功",
                        extras = mapOf("requestId" to requestId)
                    )
                }

                override fun onAutoAdLoadFail(error: WindMillError, detail: String) {
                    emit(
                        stage = SigmobAdStage.AUTO_LOAD_FAILED,
                        message = "原生广告自动加载失败: ${errorMessage(error, detail)}"
                    )
                }
            })
        }

        nativeAd = ad
        emit(SigmobAdStage.LOAD_REQUESTED, "原生广告开始请求")
        // Success reports the number of data items the ad now holds as a string, e.g. "3" when
        // three came back; a false return means the request never started.
        val started = ad.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onError(error: WindMillError, detail: String) {
                emit(
                    stage = SigmobAdStage.LOAD_FAILED,
                    message = "原生广告加载失败: ${errorMessage(error, detail)}"
                )
            }

            override fun onFeedAdLoad(requestId: String) {
                emit(
                    stage = SigmobAdStage.LOAD_SUCCESS,
                    message = "原生广告加载成功",
                    extras = mapOf(
                        "requestId" to requestId,
                        "adCount" to ad.nativeADDataList.size.toString()
                    )
                )
            }
        })
        if (!started) {
            emit(SigmobAdStage.LOAD_FAILED, "原生广告发起加载失败")
        }
        return started
    }

    /**
     * Returns an empty list when no ad is held rather than null.
     */
    fun ads(): List<WMNativeAdData> = nativeAd?.nativeADDataList ?: emptyList()

    /**
     * True if at least one item is ready; an empty list gives false.
     */
    fun isReady(): Boolean = ads().any { it.isReady }

    /**
     * Clearing the reference also makes ads() return an empty list and isReady false.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }
}

/*
 * Wraps the WindMill SDK interstitial ad for one placement and turns its SDK callbacks into
 * SigmobAdEvent stages through emit. load must come before show: load binds the event callback,
 * replaces any held WMInterstitialAd with a new one and starts the request, and show uses that
 * held instance only once it reports isReady. Play, click, close, error and auto-load callbacks
 * all arrive on listeners attached in load, so events from a later show reach the callback bound
 * by the most recent load. destroy releases the held ad and clears the reference, so the next load
 * starts from nothing.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo

class SigmobInterstitialAdSlot(placementId: String) :
    SigmobBaseSlot(adType = SigmobAdType.INTERSTITIAL, placementId = placementId) {

    /**
     * The one ad instance this slot holds: load replaces it, show reads it and destroy clears it,
     * so it is null before the first load and after destroy.
     */
    private var interstitialAd: WMInterstitialAd? = null

    fun load(
        activity: Activity,
        userId: String = Config.userId,
        options: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        // Bound before the guards, so a load that returns false early has still switched event
        // delivery to this onEvent.
        bindEventListener(onEvent)
        // Both checks are given LOAD_FAILED as the stage; if either returns false, load stops
        // before destroy runs, so the previously held ad is kept.
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED) || !ensureActivityAlive(activity, SigmobAdStage.LOAD_FAILED)) {
            return false
        }
        // Releases the earlier ad before the new one is built, so the slot never holds two
        // instances or two sets of listeners.
        destroy()

        val request = WMInterstitialAdRequest(placementId, userId, toRequestOptions(options))
        val ad = WMInterstitialAd(activity, request).apply {
            setInterstitialAdListener(object : WMInterstitialAdListener {
                override fun onInterstitialAdLoadSuccess(requestId: String) {
                    emit(
                        stage = SigmobAdStage.LOAD_SUCCESS,
                        message = "插屏广告加载成功",
                        extras = mapOf("requestId" to requestId)
                    )
                }

                override fun onInterstitialAdPlayStart(adInfo: AdInfo) {
                    emit(
                        stage = SigmobAdStage.SHOW_SUCCESS,
                        message = "插屏广告展示成功",
                        adInfo = adInfo
                    )
                }

                override fun onInterstitialAdPlayEnd(adInfo: AdInfo) {
                    emit(
                        stage = SigmobAdStage.PLAY_ENDED,
                        message = "插屏广告播放结束",
                        adInfo = adInfo
                    )
                }

                override fun onInterstitialAdClicked(adInfo: AdInfo) {
                    emit(
                        stage = SigmobAdStage.CLICKED,
                        message = "插屏广告被点击",
                        adInfo = adInfo
                    )
                }

                override fun onInterstitialAdClosed(adInfo: AdInfo) {
                    emit(
                        stage = SigmobAdStage.CLOSED,
                        message = "插屏广告关闭",
                        adInfo = adInfo
                    )
                }

                override fun onInterstitialAdLoadError(error: WindMillError, detail: String) {
                    emit(
                        stage = SigmobAdStage.LOAD_FAILED,
                        message = "插屏广告加载失败: ${errorMessage(error, detail)}"
                    )
                }

                override fun onInterstitialAdPlayError(error: WindMillError, detail: String) {
                    emit(
                        stage = SigmobAdStage.SHOW_FAILED,
                        message = "插屏广告播放失败: ${errorMessage(error, detail)}"
                    )
                }
            })
            setAutoLoadListener(object : AutoAdLoadListener {
                override fun onAutoAdLoadSuccess(requestId: String) {
                    emit(
                        stage = SigmobAdStage.AUTO_LOAD_SUCCESS,
                        message = "插屏广告自动加载成功",
                        extras = mapOf("requestId" to requestId)
                    )
                }

                override fun onAutoAdLoadFail(error: WindMillError, detail: String) {
                    emit(
                        stage = SigmobAdStage.AUTO_LOAD_FAILED,
                        message = "插屏广告自动加载失败: ${errorMessage(error, detail)}"
                    )
                }
            })
        }

        // Stored before loadAd is called, so the instance stays held even when starting the load
        // returns false; the next load or destroy releases it.
        interstitialAd = ad
        emit(SigmobAdStage.LOAD_REQUESTED, "插屏广告开始请求")
        // True only means the request began; the outcome comes later through
        // onInterstitialAdLoadSuccess or onInterstitialAdLoadError.
        val started = ad.loadAd()
        if (!started) {
            emit(SigmobAdStage.LOAD_FAILED, "插屏广告发起加载失败")
        }
        return started
    }

    fun show(
        activity: Activity,
        sceneId: String? = null,
        sceneDesc: String? = null,
        options: Map<String, String> = emptyMap()
    ): Boolean {
        // Both guards get SHOW_FAILED as the stage; show binds no listener of its own, so every
        // event it causes goes to the callback from the last load.
        if (!ensureSdkReady(SigmobAdStage.SHOW_FAILED) || !ensureActivityAlive(activity, SigmobAdStage.SHOW_FAILED)) {
            return false
        }
        val ad = interstitialAd
        // Rejects both cases: no ad held (never loaded, or destroyed) and a held ad that the SDK
        // does not yet report as ready.
        if (ad == null || !ad.isReady) {
            emit(SigmobAdStage.SHOW_FAILED, "插屏广告未就绪，无法展示")
            return false
        }

        emit(SigmobAdStage.SHOW_REQUESTED, "插屏广告开始展示")
        // toShowOptions combines the scene id, description and extra string options; false means
        // the show call itself was refused, while play results still arrive through the listener
        // set in load.
        val started = ad.show(activity, toShowOptions(sceneId, sceneDesc, options))
        if (!started) {
            emit(SigmobAdStage.SHOW_FAILED, "插屏广告调用展示失败")
        }
        return started
    }

    /**
     * Compares with true so that a null reference gives false instead of null.
     */
    fun isReady(): Boolean = interstitialAd?.isReady == true

    /**
     * Calling it a second time finds null and skips the SDK destroy.
     */
    override fun destroy() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}

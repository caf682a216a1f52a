/*
 * Wraps one WindMill rewarded video ad and turns each SDK callback into a SigmobAdEvent tagged
 * with a stage. load destroys any previous ad, builds a fresh WMRewardAd, wires its play and
 * auto-load listeners and starts the request. show then plays that ad only if it reports ready.
 * loadAndShow chains the two by watching the event stream for the first LOAD_SUCCESS. The single
 * rewardAd field is the state that load, show, isReady and destroy share.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

class SigmobRewardAdSlot(
    placementId: String
) : SigmobBaseSlot(SigmobAdType.REWARDED, placementId) {

    /**
     * Holds the ad from the latest load; it is null before any load and after destroy, and in that
     * state show fails and isReady returns false.
     */
    private var rewardAd: WMRewardAd? = null

    fun load(
        activity: Activity,
        userId: String = Config.userId,
        options: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        // Binding comes before the guards, so the new onEvent replaces any earlier one even when a
        // guard below returns false.
        bindEventListener(onEvent)
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED)) return false
        if (!ensureActivityAlive(activity, SigmobAdStage.LOAD_FAILED)) return false

        // Destroying the previous ad before replacing it keeps at most one live ad per slot;
        // otherwise the old instance would be dropped without its destroy call.
        destroy()
        val request = WMRewardAdRequest(
            placementId,
            userId,
            toRequestOptions(options)
        )
        val ad = WMRewardAd(activity, request)
        ad.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(requestId: String) {
                emit(SigmobAdStage.LOAD_SUCCESS, "激励视频加载成功", extras = mapOf("requestId" to requestId))
            }

            override fun onVideoAdLoadError(error: WindMillError, detail: String) {
                emit(SigmobAdStage.LOAD_FAILED, "激励视频加载失败: ${errorMessage(error, detail)}")
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                emit(SigmobAdStage.SHOW_SUCCESS, "激励视频展示成功", adInfo = adInfo)
            }

            override fun onVideoAdPlayError(error: WindMillError, detail: String) {
                emit(SigmobAdStage.SHOW_FAILED, "激励视频播放失败: ${errorMessage(error, detail)}")
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                emit(SigmobAdStage.PLAY_ENDED, "激励视频播放结束", adInfo = adInfo)
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                emit(SigmobAdStage.CLICKED, "激励视频被点击", adInfo = adInfo)
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                emit(SigmobAdStage.CLOSED, "激励视频关闭", adInfo = adInfo)
            }

            // This callback builds its event directly instead of going through emit, so that it
            // can attach rewardInfo. It fires even when reward verification failed, so consumers
            // must check isReward, which is also copied into extras as a string; null ids become
            // empty strings.
            override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo) {
                emitEvent(
                    SigmobAdEvent(
                        adType = SigmobAdType.REWARDED,
                        stage = SigmobAdStage.REWARDED,
                        placementId = this@SigmobRewardAdSlot.placementId,
                        message = if (rewardInfo.isReward) "激励回调成功" else "激励回调到达但奖励校验失败",
                        adInfo = adInfo,
                        rewardInfo = rewardInfo,
                        extras = mapOf(
                            "isReward" to rewardInfo.isReward.toString(),
                            "transId" to rewardInfo.trans_id.orEmpty(),
                            "thirdTransId" to rewardInfo.third_trans_id.orEmpty(),
                            "userId" to rewardInfo.user_id.orEmpty()
                        )
                    )
                )
            }
        })
        // Auto-load results get their own stages, so loadAndShow, which waits only for
        // LOAD_SUCCESS, never shows in response to them.
        ad.setAutoLoadListener(object : AutoAdLoadListener {
            override fun onAutoAdLoadSuccess(requestId: String) {
                emit(SigmobAdStage.AUTO_LOAD_SUCCESS, "激励视频自动加载成功", extras = mapOf("requestId" to requestId))
            }

            override fun onAutoAdLoadFail(error: WindMillError, detail: String) {
                emit(SigmobAdStage.AUTO_LOAD_FAILED, "激励视频自动加载失败: ${errorMessage(error, detail)}")
            }
        })
        // The ad is stored before loadAd is called, so show and isReady refer to this instance
        // from the moment the request starts.
        rewardAd = ad
        emit(SigmobAdStage.LOAD_REQUESTED, "激励视频开始请求")
        // A false result means the request could not even be started; a successful load arrives
        // later through onVideoAdLoadSuccess.
        val result = ad.loadAd()
        if (!result) {
            emit(SigmobAdStage.LOAD_FAILED, "激励视频发起加载失败")
        }
        return result
    }

    fun show(
        activity: Activity,
        sceneId: String? = null,
        sceneDesc: String? = null,
        options: Map<String, String> = emptyMap()
    ): Boolean {
        if (!ensureSdkReady(SigmobAdStage.SHOW_FAILED)) return false
        if (!ensureActivityAlive(activity, SigmobAdStage.SHOW_FAILED)) return false
        // Copying to a local makes the null check, the isReady check and the show call all apply
        // to the same instance.
        val ad = rewardAd
        if (ad == null || !ad.isReady) {
            emit(SigmobAdStage.SHOW_FAILED, "激励视频未就绪，无法展示")
            return false
        }
        emit(SigmobAdStage.SHOW_REQUESTED, "激励视频开始展示")
        // toShowOptions merges the scene id, the description and the extra options; a false result
        // from the SDK is reported as SHOW_FAILED and returned as is.
        val result = ad.show(activity, toShowOptions(sceneId, sceneDesc, options))
        if (!result) {
            emit(SigmobAdStage.SHOW_FAILED, "激励视频调用展示失败")
        }
        return result
    }

    fun loadAndShow(
        activity: Activity,
        userId: String = Config.userId,
        requestOptions: Map<String, Any> = emptyMap(),
        sceneId: String? = null,
        sceneDesc: String? = null,
        showOptions: Map<String, String> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        // Show only once, on the first successful load
        var triggered = false
        // The lambda captures triggered and forwards every event to the caller before deciding
        // whether to show. The returned Boolean only says whether the load request started, not
        // whether the ad was shown.
        return load(activity, userId, requestOptions) { event ->
            onEvent(event)
            if (!triggered && event.stage == SigmobAdStage.LOAD_SUCCESS) {
                triggered = true
                show(activity, sceneId, sceneDesc, showOptions)
            }
        }
    }

    fun isReady(): Boolean = rewardAd?.isReady == true

    /**
     * load calls this before every new request, and it does nothing when rewardAd is already null.
     */
    override fun destroy() {
        rewardAd?.destroy()
        rewardAd = null
    }
}

/*
 * Starts the BeiZi SDK once and shows rewarded videos, reporting each outcome through a (success,
 * message) callback. install must run first, since it sets ready and initMessage, which
 * showRewardVideo checks before loading anything. Each request builds a RewardedVideoAd whose
 * listener sends load, reward, close and error events into a local finish. The ad and its finish
 * are kept in shared fields, so a later request can fail the earlier one.
 */
package bralatix.shequ.core.beizi

import android.app.Activity
import android.app.Application
import android.util.Log
import com.beizi.fusion.BeiZis
import com.beizi.fusion.RewardedVideoAd
import com.beizi.fusion.RewardedVideoAdListener

object BeiziSdkManager {
    private const val TAG = "BeiziSdkManager"

    /**
     * Set before init runs, so a failed init is not retried by later install calls.
     */
    @Volatile
    private var installed = false

    @Volatile
    private var ready = false

    @Volatile
    private var initMessage = "BeiZi SDK not started"

    /**
     * Ad of the request still in progress, paired with its finish below; both are null when
     * nothing is pending.
     */
    private var activeRewardAd: RewardedVideoAd? = null

    private var activeRewardFinish: ((Boolean, String) -> Unit)? = null

    fun install(app: Application) {
        if (installed) return
        installed = true

        runCatching {
            BeiZis.init(app.applicationContext, BeiziConstants.androidAppId)
            ready = true
            initMessage = "BeiZi SDK started"
            Log.d(TAG, "BeiZi SDK started, appId=${BeiziConstants.androidAppId}, version=${BeiZis.getSdkVersion()}")
        }.onFailure { error ->
            ready = false
            // Falls back to fixed text when the thrown error has no message.
            initMessage = error.message ?: "BeiZi SDK init failed"
            Log.e(TAG, "BeiZi SDK init failed", error)
        }
    }

    fun isReady(): Boolean = ready

    fun statusMessage(): String = initMessage

    fun showRewardVideo(
        activity: Activity,
        codeId: String = BeiziConstants.androidRewardVideoSpaceId,
        onResult: (Boolean, String) -> Unit,
    ) {
        // These early failures call onResult directly because no ad or shared state exists yet.
        if (!ready) {
            onResult(false, "倍孜广告未初始化完成: $initMessage")
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            onResult(false, "当前页面已关闭，无法展示激励视频")
            return
        }

        // Only one rewarded ad is tracked, so a new request ends the previous one first and reports
        // failure to its caller.
        activeRewardFinish?.invoke(false, "激励视频请求已被新的请求替代")
        // These locals are captured by finish and the listener. rewardAd is declared before it is
        // assigned so the listener can reach its own ad.
        var callbackSent = false
        var rewardedEarned = false
        var rewardAd: RewardedVideoAd? = null

        // Ensure one negative/positive callback is delivered even when the SDK reports events repeatedly.
        fun finish(success: Boolean, message: String) {
            if (callbackSent) return
            callbackSent = true
            // Passing this request's own ad means a replaced request destroys only its ad and
            // leaves the newer request's fields in place.
            cleanup(rewardAd)
            onResult(success, message)
        }

        rewardAd = RewardedVideoAd(
            activity,
            codeId,
            object : RewardedVideoAdListener {
                override fun onRewardedVideoAdLoaded() {
                    // The page can close while the ad loads, so it is checked again before showAd.
                    if (activity.isFinishing || activity.isDestroyed) {
                        finish(false, "当前页面已关闭，无法展示激励视频")
                        return
                    }
                    val ad = rewardAd
                    if (ad != null && ad.isLoaded) {
                        ad.showAd(activity)
                    } else {
                        finish(false, "激励视频加载完成但资源不可用")
                    }
                }

                override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                    finish(false, "激励视频加载失败: $errorCode")
                }

                override fun onRewardedVideoAdShown() {
                    Log.d(TAG, "Rewarded video shown, codeId=$codeId")
                }

                override fun onRewardedVideoCacheSuccess() = Unit

                override fun onRewarded() {
                    rewardedEarned = true
                    finish(true, "激励视频奖励发放成功")
                }

                // After a reward, finish has already run, so this close is ignored. A close
                // without a reward reports failure.
                override fun onRewardedVideoAdClosed() {
                    if (!rewardedEarned) finish(false, "激励视频已关闭，未获得奖励")
                }

                override fun onRewardedVideoClick() = Unit

                override fun onRewardedVideoComplete() = Unit

                override fun onRewardedVideoPlayError() {
                    finish(false, "激励视频播放失败")
                }
            },
            BeiziConstants.rewardedVideoTimeoutMs,
            BeiziConstants.rewardedVideoTemplateType,
        )

        // Stored before loadAd so that a request made during loading can replace this one.
        activeRewardAd = rewardAd
        activeRewardFinish = { success, message -> finish(success, message) }
        rewardAd.loadAd()
    }

    /**
     * Clears the shared fields only when they still belong to the given ad.
     */
    private fun cleanup(ad: RewardedVideoAd? = activeRewardAd) {
        if (activeRewardAd === ad) {
            activeRewardAd = null
            activeRewardFinish = null
        }
        // Errors from destroy are swallowed so finish still reaches onResult.
        runCatching { ad?.destroy() }
    }
}

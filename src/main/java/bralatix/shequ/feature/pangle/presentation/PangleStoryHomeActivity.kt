/*
 * Hosts the short-story home widget. It builds once both the novel and ad parts of the SDK report
 * ready. The reader is set to custom reward-ad mode with an unlock listener, so when a story needs
 * unlocking the activity loads and shows a reward video itself. It reports the outcome back
 * through the SDK's CustomAdCallback. Unlock start and end events are only logged. If the story
 * widget cannot be created, a failure text is shown instead of a fragment.
 */
package bralatix.shequ.feature.pangle.presentation

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import bralatix.shequ.core.pangle.PangleSdkState

class PangleStoryHomeActivity : PangleStateHostActivity() {
    override fun pageTitle(): String = "穿山甲短故事"

    /**
     * Both parts are needed because unlocking loads ads through TTAdSdk, not only through the
     * novel SDK.
     */
    override fun isReady(state: PangleSdkState): Boolean = state.novel.ready && state.ads.ready

    /**
     * Two lines, story status then ad status, so the user can see which part is still pending.
     */
    override fun statusMessage(state: PangleSdkState): String {
        return "短故事: ${state.novel.message}\n广告: ${state.ads.message}"
    }

    override fun buildContent() {
        val config = NovReaderConfig().apply {
            // Custom mode is paired with onShowCustomAd below, which loads and shows the reward ad
            // itself.
            rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
            setUnlockListener(createUnlockListener())
        }
        // The factory and the widget are reached through safe calls, so a null at any step ends in
        // the failure text below.
        val widget = NovSdk.factory()?.createStoryHome(NovWidgetHomeParams(config))
        val fragment = widget?.fragment
        if (fragment == null) {
            statusView.text = "短故事组件创建失败"
            return
        }
        // Content is built from a polling callback that may fire after state is saved, so it
        // commits with commitAllowingStateLoss to avoid the IllegalStateException a plain commit
        // would throw.
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun createUnlockListener(): INovUnlockListener {
        return object : INovUnlockListener {
            override fun onUnlockStart(storyInfo: NovStory, pageInfo: NovPage) {
                Log.d("PangleActivities", "Story unlock start: $storyInfo, $pageInfo")
            }

            override fun onUnlockEnd(
                isSuccess: Boolean,
                status: INovUnlockListener.UnlockErrorStatus?,
                storyInfo: NovStory?,
                pageInfo: NovPage?
            ) {
                Log.d("PangleActivities", "Story unlock end: $isSuccess, $status")
            }

            /**
             * Each failure path ends in onRewardVerify(false): load error, null ad, video error
             * and skip. onRewardArrived reports its own validity. Only the first result for a
             * shown ad is reported. Click, close and video complete report nothing.
             */
            override fun onShowCustomAd(callback: INovUnlockListener.CustomAdCallback) {
                val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_AD_CODE_ID")
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
                // A new ad loader is created for each unlock request, bound to this activity.
                TTAdSdk.getAdManager().createAdNative(this@PangleStoryHomeActivity)
                    .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                        override fun onError(code: Int, msg: String?) {
                            Toast.makeText(
                                this@PangleStoryHomeActivity,
                                "激励广告加载失败: $code ${msg.orEmpty()}",
                                Toast.LENGTH_SHORT
                            ).show()
                            callback.onRewardVerify(NovRewardAdResult(false))
                        }

                        // Caching events are ignored, because the ad is shown as soon as it loads.
                        override fun onRewardVideoCached() = Unit

                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) = Unit

                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                            if (ad == null) {
                                callback.onRewardVerify(NovRewardAdResult(false))
                                return
                            }
                            // This flag is local to one loaded ad, so each unlock attempt gets its
                            // own single result.
                            var verified = false
                            // Only the first report goes through. For example, if
                            // onRewardArrived(true) and then onSkippedVideo fire, the callback
                            // gets only true.
                            fun verify(valid: Boolean) {
                                if (verified) return
                                verified = true
                                callback.onRewardVerify(NovRewardAdResult(valid))
                            }
                            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                                // Tells the reader the ad is on screen; no extra data is passed.
                                override fun onAdShow() = callback.onShow("")

                                override fun onVideoError() = verify(false)

                                override fun onRewardArrived(
                                    isRewardValid: Boolean,
                                    rewardType: Int,
                                    extraInfo: Bundle
                                ) = verify(isRewardValid)

                                override fun onAdVideoBarClick() = Unit

                                override fun onAdClose() = Unit

                                override fun onVideoComplete() = Unit

                                override fun onSkippedVideo() = verify(false)

                                // This reward callback is ignored; the reward result comes only
                                // from onRewardArrived.
                                override fun onRewardVerify(
                                    rewardVerify: Boolean,
                                    rewardAmount: Int,
                                    rewardName: String,
                                    errorCode: Int,
                                    errorMsg: String
                                ) = Unit
                            })
                            // The listener is set before showing, so no show or reward event can
                            // arrive without it.
                            ad.showRewardVideoAd(this@PangleStoryHomeActivity)
                        }
                    })
            }
        }
    }
}

/*
 * Implements the BEIZI_ADAPTER template. Splash and feed calls immediately report a failed event,
 * and showReward hands the shared reward placement id and the user id to WindMillSdkManager. Its
 * success flag and message are then relayed unchanged as an event.
 */
package bralatix.shequ.core.ad.adsource.source

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import bralatix.shequ.core.ad.adsource.AdSourceCategory
import bralatix.shequ.core.ad.adsource.AdSourceEvent
import bralatix.shequ.core.ad.adsource.AdSourceTemplate
import bralatix.shequ.core.ad.windmill.WindMillConstants
import bralatix.shequ.core.ad.windmill.WindMillSdkManager

/** 样板：承接倍孜来源。 */
internal class BeiziAdapterAdSource : AdSourceTemplate {
    override val source: AdSourceCategory = AdSourceCategory.BEIZI_ADAPTER

    override fun loadSplash(
        activity: Activity,
        container: ViewGroup,
        userId: String,
        onResult: (AdSourceEvent) -> Unit
    ) {
        onResult(event(false, "倍孜来源样板暂未实现开屏，请优先用于激励视频场景"))
    }

    override fun loadFeed(
        context: Context,
        userId: String,
        adCount: Int,
        onResult: (AdSourceEvent) -> Unit
    ) {
        onResult(event(false, "倍孜来源样板暂未实现信息流，请优先用于激励视频场景"))
    }

    /**
     * 激励视频：通过 WindMill SDK 展示。
     */
    override fun showReward(activity: Activity, userId: String, onResult: (AdSourceEvent) -> Unit) {
        // The two fixed strings are passed as they stand alongside the placement id, and the
        // result is wrapped without extras.
        WindMillSdkManager.showRewardVideo(
            activity,
            WindMillConstants.rewardPlacementId,
            userId,
            "beizi_adapter_reward",
            "倍孜适配器激励"
        ) { success, message ->
            onResult(event(success, message))
        }
    }

    /**
     * All of this class's results pass through here, so each carries BEIZI_ADAPTER whether it
     * succeeds or not, and extras default to empty.
     */
    private fun event(
        success: Boolean,
        message: String,
        extras: Map<String, String> = emptyMap()
    ): AdSourceEvent {
        return AdSourceEvent(source, success, message, extras)
    }
}

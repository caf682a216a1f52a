/*
 * Describes one step in an ad's life as a value: the ad type, placement and stage, plus optional
 * SDK info, extras and report record.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardInfo

import bralatix.shequ.core.ad.windmill.sigmob.report.SigmobAdReportRecord

data class SigmobAdEvent(
    val adType: SigmobAdType,
    val stage: SigmobAdStage,
    val placementId: String,
    val message: String = "",
    val adInfo: AdInfo? = null,
    val rewardInfo: WMRewardInfo? = null,
    val extras: Map<String, String> = emptyMap(),
    val reportRecord: SigmobAdReportRecord? = null
) {
    /**
     * True for every stage except the three failure stages, so CLICKED or REWARDED count as
     * success; the set is rebuilt on each read.
     */
    val success: Boolean
        get() = stage !in setOf(
            SigmobAdStage.LOAD_FAILED,
            SigmobAdStage.SHOW_FAILED,
            SigmobAdStage.AUTO_LOAD_FAILED
        )
}

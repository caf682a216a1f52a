/*
 * Callbacks a reward slot raises while loading, preloading and showing. Every method defaults to
 * doing nothing, so callers override only the events they need.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

import com.sigmob.windad.rewardVideo.WindRewardInfo

interface SigmobRewardBiddingListener {
    fun onLoadRequested(placementId: String) = Unit
    fun onLoadSuccess(placementId: String, price: SigmobBiddingPriceSnapshot) = Unit
    /**
     * The slot also raises this itself with code -1 for a blank placement id or a load that did
     * not start.
     */
    fun onLoadFailed(placementId: String, errorCode: Int, message: String) = Unit
    fun onPreloadSuccess(placementId: String, price: SigmobBiddingPriceSnapshot) = Unit
    fun onPreloadFailed(placementId: String, message: String) = Unit
    fun onShowStart(placementId: String) = Unit
    fun onShowEnd(placementId: String) = Unit
    fun onShowFailed(placementId: String, errorCode: Int, message: String) = Unit
    fun onClicked(placementId: String) = Unit
    fun onClosed(placementId: String) = Unit
    fun onRewarded(placementId: String, rewardInfo: WindRewardInfo) = Unit
}

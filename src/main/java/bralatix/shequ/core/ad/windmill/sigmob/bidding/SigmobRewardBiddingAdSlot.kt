/*
 * Wraps one Sigmob reward video ad for a placement. load builds a new SDK ad and forwards its
 * callbacks to a listener. The win and loss methods report bidding results for that ad, and show
 * plays it. The current ad and listener are state that each load replaces, and destroy releases
 * the ad. show and the notifications need a prior load, and show also needs isReady to be true.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener

/**
 * Sigmob 激励视频广告位：加载、竞价上报与展示。
 */
class SigmobRewardBiddingAdSlot internal constructor(
    val placementId: String,
) {
    /**
     * Null before the first load and after destroy; the other methods check it before touching the
     * SDK.
     */
    private var rewardAd: WindRewardVideoAd? = null
    /**
     * Replaced on every load, even one that fails at once, and used by show to report its own
     * failures.
     */
    private var listener: SigmobRewardBiddingListener = NoopListener

    fun load(
        params: SigmobRewardBiddingLoadParams = SigmobRewardBiddingLoadParams(),
        listener: SigmobRewardBiddingListener = NoopListener,
    ): Boolean {
        this.listener = listener
        if (placementId.isBlank()) {
            listener.onLoadFailed(placementId, -1, "placementId 为空")
            return false
        }

        // Any previous ad is destroyed first, so a slot holds at most one SDK ad at a time.
        destroy()
        val request = WindRewardAdRequest(placementId, params.userId, HashMap(params.options))
        val ad = WindRewardVideoAd(request)
        ad.setWindRewardVideoAdListener(object : WindRewardVideoAdListener {
            override fun onRewardAdLoadSuccess(placementId: String) {
                // The price is read from rewardAd when the callback runs, which is this ad unless
                // a later load has replaced it.
                listener.onLoadSuccess(placementId, currentPrice())
            }

            override fun onRewardAdPreLoadSuccess(placementId: String) {
                listener.onPreloadSuccess(placementId, currentPrice())
            }

            override fun onRewardAdPreLoadFail(message: String) {
                // This callback carries no placement id, so the slot's own id is reported.
                listener.onPreloadFailed(this@SigmobRewardBiddingAdSlot.placementId, message)
            }

            override fun onRewardAdPlayStart(placementId: String) {
                listener.onShowStart(placementId)
            }

            override fun onRewardAdPlayEnd(placementId: String) {
                listener.onShowEnd(placementId)
            }

            override fun onRewardAdClicked(placementId: String) {
                listener.onClicked(placementId)
            }

            override fun onRewardAdClosed(placementId: String) {
                listener.onClosed(placementId)
            }

            override fun onRewardAdRewarded(rewardInfo: WindRewardInfo, placementId: String) {
                listener.onRewarded(placementId, rewardInfo)
            }

            override fun onRewardAdLoadError(error: WindAdError, placementId: String) {
                listener.onLoadFailed(
                    placementId,
                    error.errorCode,
                    error.message.orEmpty(),
                )
            }

            override fun onRewardAdPlayError(error: WindAdError, placementId: String) {
                listener.onShowFailed(
                    placementId,
                    error.errorCode,
                    error.message.orEmpty(),
                )
            }
        })

        // A negative floor is sent as 0; a null floor skips setBidFloor.
        params.bidFloor?.let { ad.setBidFloor(it.coerceAtLeast(0)) }
        ad.setCurrency(params.currency.ifBlank { "CNY" })
        // The ad is stored before loadAd, so destroy can still reach it when loading does not
        // start.
        rewardAd = ad
        listener.onLoadRequested(placementId)
        val started = ad.loadAd()
        // A false return is reported to the listener as a load failure with code -1, and false is
        // also returned.
        if (!started) {
            listener.onLoadFailed(placementId, -1, "SDK 未发起加载（loadAd=false）")
        }
        return started
    }

    /**
     * Returns false when no ad is loaded.
     */
    fun isReady(): Boolean = rewardAd?.isReady() == true

    /**
     * Blank SDK strings become null; for example, an ecpm of "" yields ecpm = null.
     */
    fun currentPrice(): SigmobBiddingPriceSnapshot {
        val ad = rewardAd
        return SigmobBiddingPriceSnapshot(
            ecpm = ad?.ecpm?.takeIf { it.isNotBlank() },
            currency = ad?.currency?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * 竞胜上报：[auctionPrice] 为我方出价。
     * [highestLossPrice] 作为 `HIGHEST_LOSS_PRICE` 下发给 SDK。
     * 广告对象为空时返回 false。
     */
    fun sendWinNotification(
        auctionPrice: Int,
        highestLossPrice: Int? = null,
        currency: String = "CNY",
    ): Boolean {
        val ad = rewardAd ?: return false
        // The payload builder clamps the prices and defaults the currency. Returning true means
        // only that the call was made.
        ad.sendWinNotificationWithInfo(
            SigmobBiddingPayloads.winInfo(auctionPrice, highestLossPrice, currency),
        )
        return true
    }

    /**
     * By default this reports a low-price loss against an unidentified ADN (OTHER).
     */
    fun sendLossNotification(
        lossReason: Int = WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code,
        adnId: String = SigmobBiddingAdnId.OTHER,
        auctionPrice: Int? = null,
        currency: String = "CNY",
    ): Boolean {
        val ad = rewardAd ?: return false
        ad.sendLossNotificationWithInfo(
            SigmobBiddingPayloads.lossInfo(
                lossReason = lossReason,
                adnId = adnId,
                auctionPrice = auctionPrice,
                currency = currency,
            ),
        )
        return true
    }

    fun show(params: SigmobRewardBiddingShowParams = SigmobRewardBiddingShowParams()): Boolean {
        val ad = rewardAd
        if (ad == null) {
            listener.onShowFailed(placementId, -1, "广告对象为空，请先 load")
            return false
        }
        if (!ad.isReady()) {
            listener.onShowFailed(placementId, -1, "广告未就绪")
            return false
        }
        // The bid eCPM is applied just before showing and is clamped to 0 if negative.
        params.bidEcpm?.let { ad.setBidEcpm(it.coerceAtLeast(0)) }

        val options = HashMap<String, String>()
        // Blank scene values are dropped. Entries from params.options are added afterwards and
        // override scene_id or scene_desc when they use the same key.
        params.sceneId?.takeIf { it.isNotBlank() }?.let { options["scene_id"] = it }
        params.sceneDesc?.takeIf { it.isNotBlank() }?.let { options["scene_desc"] = it }
        if (params.options.isNotEmpty()) {
            options.putAll(params.options)
        }

        val shown = ad.show(options)
        if (!shown) {
            listener.onShowFailed(placementId, -1, "SDK 展示失败（show=false）")
        }
        return shown
    }

    /**
     * The listener is kept, so a later show reports the empty-ad failure to it.
     */
    fun destroy() {
        rewardAd?.destroy()
        rewardAd = null
    }

    /**
     * Ignores every callback through the interface's Unit defaults.
     */
    private object NoopListener : SigmobRewardBiddingListener
}

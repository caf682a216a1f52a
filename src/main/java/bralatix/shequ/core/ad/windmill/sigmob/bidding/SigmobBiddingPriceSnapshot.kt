/*
 * Holds the eCPM and currency read from an ad, each null when missing or blank.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

data class SigmobBiddingPriceSnapshot(
    val ecpm: String?,
    val currency: String?,
)

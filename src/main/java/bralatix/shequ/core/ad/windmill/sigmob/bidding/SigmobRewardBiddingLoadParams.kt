/*
 * Groups the inputs for a bidding rewarded-ad load request; every field has a default, and
 * currency defaults to CNY.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

data class SigmobRewardBiddingLoadParams(
    val userId: String = "",
    val options: Map<String, Any> = emptyMap(),
    val bidFloor: Int? = null,
    val currency: String = "CNY",
)

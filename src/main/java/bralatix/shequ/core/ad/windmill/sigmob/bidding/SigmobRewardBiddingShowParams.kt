/*
 * Groups the inputs used when showing an ad; every field is optional, with a null or empty
 * default.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

data class SigmobRewardBiddingShowParams(
    val bidEcpm: Int? = null,
    val sceneId: String? = null,
    val sceneDesc: String? = null,
    val options: Map<String, String> = emptyMap(),
)

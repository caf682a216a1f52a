/*
 * Holds one partner's check result; ready needs both classes present.
 */
package bralatix.shequ.core.ad.windmill

data class SigmobPartnerStatus(
    val partnerName: String,
    val adapterReady: Boolean,
    val networkSdkReady: Boolean,
) {
    val ready: Boolean get() = adapterReady && networkSdkReady
}

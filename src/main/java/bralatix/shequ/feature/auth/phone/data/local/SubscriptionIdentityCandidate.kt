/*
 * Per-SIM result used inside LocalPhoneIdentityReader to rank cards by sortPriority.
 */
package bralatix.shequ.feature.auth.phone.data.local

internal data class SubscriptionIdentityCandidate(
    val subscriptionId: Int,
    val carrierText: String?,
    val rawPhoneNumber: String?,
    val sortPriority: Int,
)

/*
 * Immutable outcome of one ad call, stamped with its source category.
 */
package bralatix.shequ.core.ad.adsource

data class AdSourceEvent(
    val source: AdSourceCategory,
    val success: Boolean,
    val message: String,
    val extras: Map<String, String> = emptyMap()
)

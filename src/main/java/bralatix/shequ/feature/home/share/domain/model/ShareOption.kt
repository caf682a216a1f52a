/*
 * Pairs a share target kind with its display label.
 */
package bralatix.shequ.feature.home.share.domain.model

data class ShareOption(
    val type: ShareOptionType,
    val label: String,
)

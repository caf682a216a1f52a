/*
 * Immutable value holding six strings: a title, three text segments and two action labels.
 */
package bralatix.shequ.feature.home.benefits.domain.model

data class BenefitsSecondaryContent(
    val title: String,
    val preLinkText: String,
    val highlightedText: String,
    val postLinkText: String,
    val confirmText: String,
    val dismissText: String,
)

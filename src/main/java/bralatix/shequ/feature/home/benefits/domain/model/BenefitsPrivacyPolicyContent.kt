/*
 * Holds the privacy page's plain-text pieces. Read in order, preLinkText through postLinkText form
 * one passage, and each link text has its own field.
 */
package bralatix.shequ.feature.home.benefits.domain.model

data class BenefitsPrivacyPolicyContent(
    val title: String,
    val preLinkText: String,
    val privacyPolicyText: String,
    val connectorText: String,
    val membershipText: String,
    val middleText: String,
    val postLinkText: String,
    val confirmText: String,
    val dismissText: String
)

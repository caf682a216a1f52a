package bralatix.shequ.feature.home.benefits.domain.model

/**
 * 一级弹窗文案模型，仅承载纯文本。
 */
data class BenefitsPrimaryContent(
    val title: String,
    val introductionText: String,
    val preLinkText: String,
    val serviceTermsText: String,
    val connectorText: String,
    val privacyPolicyText: String,
    val postLinkText: String,
    val confirmText: String,
    val dismissText: String
)

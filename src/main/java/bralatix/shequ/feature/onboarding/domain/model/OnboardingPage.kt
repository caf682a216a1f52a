package bralatix.shequ.feature.onboarding.domain.model

/**
 * 端侧渲染用的强类型启动页模型。
 */
data class OnboardingPage(
    val titleLine1: String,
    val titleLine2: String,
    val brandName: String,
    val time: String,
)

package bralatix.shequ.feature.onboarding.presentation

import bralatix.shequ.feature.onboarding.domain.model.OnboardingPage

/**
 * The pages shown while the app prepares, for the onboarding preview.
 */
internal object OnboardingPreparationRules {
    fun pages(): List<OnboardingPage> = listOf(
        OnboardingPage(
            titleLine1 = "重新定义",
            titleLine2 = "社区的未来",
            brandName = "欢乐社区",
            time = "19:27",
        ),
    )
}

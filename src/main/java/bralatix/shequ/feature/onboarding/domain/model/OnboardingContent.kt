/*
 * Holds the ordered pages the onboarding screen shows, in display order.
 */
package bralatix.shequ.feature.onboarding.domain.model

data class OnboardingContent(
    val pages: List<OnboardingPage>,
)

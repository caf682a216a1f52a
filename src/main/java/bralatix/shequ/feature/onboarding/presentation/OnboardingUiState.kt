/*
 * Screen state, which starts out loading, with no pages and the first page selected.
 */
package bralatix.shequ.feature.onboarding.presentation

import bralatix.shequ.feature.onboarding.domain.model.OnboardingPage

data class OnboardingUiState(
    val isLoading: Boolean = true,
    val pages: List<OnboardingPage> = emptyList(),
    val currentPage: Int = 0,
)

/*
 * Privacy policy screen state; defaults mean loading is still in progress and no content exists
 * yet.
 */
package bralatix.shequ.feature.home.benefits.presentation

import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrivacyPolicyContent

data class BenefitsPrivacyPolicyUiState(
    val isLoading: Boolean = true,
    val content: BenefitsPrivacyPolicyContent? = null,
)

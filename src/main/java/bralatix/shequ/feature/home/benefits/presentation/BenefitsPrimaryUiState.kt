/*
 * Screen state that starts as loading with no content, then is replaced through copy.
 */
package bralatix.shequ.feature.home.benefits.presentation

import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrimaryContent

data class BenefitsPrimaryUiState(
    val isLoading: Boolean = true,
    val content: BenefitsPrimaryContent? = null,
)

/*
 * Secondary screen state: loading by default, with content null until something sets it.
 */
package bralatix.shequ.feature.home.benefits.presentation

import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent

data class BenefitsSecondaryUiState(
    val isLoading: Boolean = true,
    val content: BenefitsSecondaryContent? = null,
)

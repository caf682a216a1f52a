/*
 * Immutable screen state whose defaults mean loading, no content yet, an empty phone number, an
 * unchecked agreement and no completed guest login.
 */
package bralatix.shequ.feature.auth.alternate.presentation

import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent

data class AlternatePhoneLoginUiState(
    val isLoading: Boolean = true,
    val content: AlternatePhoneLoginContent? = null,
    val phoneNumber: String = "",
    val isAgreementChecked: Boolean = false,
    val isGuestLoginCompleted: Boolean = false,
)

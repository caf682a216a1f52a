/*
 * Holds the phone login screen state; the defaults describe a screen still loading with no
 * content, the agreement unchecked, one-tap login disabled and no login finished.
 */
package bralatix.shequ.feature.auth.phone.presentation

import bralatix.shequ.feature.auth.phone.domain.model.PhoneLoginContent

/**
 * Content stays null until it is supplied, and copy derives each new state from the previous one.
 */
data class PhoneLoginUiState(
    val isLoading: Boolean = true,
    val content: PhoneLoginContent? = null,
    val isAgreementChecked: Boolean = false,
    val isOneTapLoginEnabled: Boolean = false,
    val isLoginCompleted: Boolean = false,
    val isGuestLoginCompleted: Boolean = false,
)

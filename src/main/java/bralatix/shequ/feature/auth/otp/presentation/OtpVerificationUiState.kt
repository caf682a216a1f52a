/*
 * Screen snapshot whose defaults mean loading, no content, four empty digit slots and a 60-second
 * resend countdown.
 */
package bralatix.shequ.feature.auth.otp.presentation

import bralatix.shequ.feature.auth.otp.domain.model.OtpVerificationContent

data class OtpVerificationUiState(
    val isLoading: Boolean = true,
    val content: OtpVerificationContent? = null,
    val digits: List<String> = List(4) { "" },
    val resendCountdownSeconds: Int = 60,
    val isLoginCompleted: Boolean = false
)

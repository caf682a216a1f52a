/*
 * Events the OTP screen emits; only DigitChanged carries data, the slot index and its new text.
 */
package bralatix.shequ.feature.auth.otp.presentation

sealed interface OtpVerificationIntent {
    data class DigitChanged(val index: Int, val value: String) : OtpVerificationIntent
    data object NavigateBack : OtpVerificationIntent
    data object Resend : OtpVerificationIntent
    data object Submit : OtpVerificationIntent
    data object CountdownTick : OtpVerificationIntent
}

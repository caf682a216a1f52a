/*
 * Models register-page user actions as one sealed set, so handlers can match them exhaustively
 * with when.
 */
package bralatix.shequ.feature.auth.register.presentation

/**
 * 注册页意图（单向数据流）。
 */
sealed interface RegisterIntent {
    /**
     * Carries the whole current field text.
     */
    data class PhoneNumberChanged(val value: String) : RegisterIntent
    data class OtpCodeChanged(val value: String) : RegisterIntent
    data object ToggleAgreement : RegisterIntent
    data object SendOtp : RegisterIntent
    data object Register : RegisterIntent
    data object NavigateBack : RegisterIntent
}

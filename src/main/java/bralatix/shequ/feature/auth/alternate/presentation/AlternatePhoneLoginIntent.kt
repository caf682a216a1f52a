/*
 * Closed set of user actions for the alternate phone login screen, so a `when` over them can be
 * exhaustive; only PhoneNumberChanged carries data.
 */
package bralatix.shequ.feature.auth.alternate.presentation

sealed interface AlternatePhoneLoginIntent {
    data class PhoneNumberChanged(val value: String) : AlternatePhoneLoginIntent
    data object ToggleAgreement : AlternatePhoneLoginIntent
    data object Login : AlternatePhoneLoginIntent
    data object GuestLogin : AlternatePhoneLoginIntent
    data object NavigateBack : AlternatePhoneLoginIntent
}

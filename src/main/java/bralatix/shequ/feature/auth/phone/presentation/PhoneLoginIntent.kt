/*
 * Declares the five intents the phone login screen can send; each is a data object with no
 * payload, so a when over them can be exhaustive.
 */
package bralatix.shequ.feature.auth.phone.presentation

sealed interface PhoneLoginIntent {
    data object RefreshLocalIdentity : PhoneLoginIntent

    data object ToggleAgreement : PhoneLoginIntent

    data object OneTapLogin : PhoneLoginIntent

    data object UseOtherPhone : PhoneLoginIntent

    data object GuestLogin : PhoneLoginIntent
}

/*
 * Immutable snapshot of login state; its defaults describe a logged-out user.
 */
package bralatix.shequ.core.auth

data class AuthSession(
    val isLoggedIn: Boolean = false,
    val phoneNumber: String = "",
    val ouid: String = "",
)

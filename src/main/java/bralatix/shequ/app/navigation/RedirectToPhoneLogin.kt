/*
 * Sends the user to phone login only when the stored session reports that nobody is logged in.
 */
package bralatix.shequ.app.navigation

import androidx.navigation.NavHostController

internal suspend fun redirectToPhoneLogin(
    sessionEntryPoint: NavSessionEntryPoint,
    navController: NavHostController,
) {
    if (!sessionEntryPoint.authSessionStore().current().isLoggedIn) {
        navController.navigate(AppDestination.PhoneLogin.route)
    }
}

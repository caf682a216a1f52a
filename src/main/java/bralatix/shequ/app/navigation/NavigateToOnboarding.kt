/*
 * Moves from the launch gate to onboarding, but does nothing while the privacy dialog is still
 * showing.
 */
package bralatix.shequ.app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal suspend fun navigateToOnboarding(
    showPrivacyDialog: MutableState<Boolean>,
    navController: NavHostController,
) {
    if (!showPrivacyDialog.value) {
        navController.navigate(AppDestination.Onboarding.route) {
            // Popping LaunchGate inclusively keeps Back from returning to the gate.
            popUpTo(AppDestination.LaunchGate.route) { inclusive = true }
            launchSingleTop = true
        }
    }
}

/*
 * Clears the policy-viewing flag once the current entry is the launch gate, and leaves it
 * unchanged on other routes or a null entry.
 */
package bralatix.shequ.app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal suspend fun resetViewingPolicyOnLaunchGate(
    currentBackStackEntry: State<NavBackStackEntry?>,
    isViewingPolicy: MutableState<Boolean>,
) {
    val route = currentBackStackEntry.value?.destination?.route
    if (route == AppDestination.LaunchGate.route && isViewingPolicy.value) {
        isViewingPolicy.value = false
    }
}

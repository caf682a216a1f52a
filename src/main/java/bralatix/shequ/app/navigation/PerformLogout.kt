/*
 * Logs the user out: it tries a remote logout, clears the local session, shows a toast, then
 * resets navigation to the personal center.
 */
package bralatix.shequ.app.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

internal suspend fun performLogout(
    sessionEntryPoint: NavSessionEntryPoint,
    context: Context,
    navController: NavHostController,
) {
    // The local session is cleared even if the remote logout fails.
    sessionEntryPoint.runCatching {
        novUserBindingManager().logout()
    }
    sessionEntryPoint.authSessionStore().clearSession()
    Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show()
    navController.navigate(AppDestination.PersonalCenter.route) {
        // Popping inclusively up to the graph's start destination empties the back stack before
        // PersonalCenter is pushed.
        popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
        launchSingleTop = true
    }
}

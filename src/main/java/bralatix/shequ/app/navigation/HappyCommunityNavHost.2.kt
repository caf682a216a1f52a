package bralatix.shequ.app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import dagger.hilt.android.EntryPointAccessors
import bralatix.shequ.MainActivity
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.auth.privacy.FirstLaunchPrivacyDialog
import bralatix.shequ.feature.profile.presentation.PersonalCenterRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun performLogout(
    scope: CoroutineScope,
    point: NavSessionEntryPoint,
    context: Context,
    controller: NavHostController
) {
    scope.launch {
        logoutSession(
            delegate = point.logoutSessionDelegate(),
            onLogoutFailure = { ToastUtil.shortShow(context, "推出失败") },
            onLogoutSuccess = {
                context.startActivity(
                    Intent(context, MainActivity::class.java).apply {
                        // NEW_TASK allows starting from a context that is not an Activity.
                        // CLEAR_TOP drops any activities stacked above an existing MainActivity.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            },
            onReset = {},
            popAllToLogin = {
                controller.navigate(AppDestination.PhoneLogin.route) {
                    // Popping up to the graph id with inclusive removes every entry, so Back from
                    // the login screen cannot return to screens from the ended session.
                    // launchSingleTop keeps a repeated call from stacking a second login entry.
                    popUpTo(controller.graph.id) { inclusive = true }
                    launchSingleTop = true
                }
            }
        )
    }
}

// ------------------------------------------------------------------ 隐私弹窗门
@Composable
private fun LaunchGateDestination(
    controller: NavHostController,
    context: Context,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // The entry point is resolved once and kept across recompositions.
    val firstLaunchPrefs = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            LaunchGateEntryPoint::class.java
        ).firstLaunchPrefs()
    }
    // Starts as true only when agreement was never saved. The initial value is read once per
    // remember; after that, onAgree changes it directly.
    val showPrivacyDialog = remember { mutableStateOf(!firstLaunchPrefs.hasAgreedToPrivacyPolicy()) }
    val isNavigatingFromPrivacyPage = remember { mutableStateOf(false) }
    // The current back stack entry is null until the controller has a destination.
    val currentRoute by controller.currentBackStackEntryAsState()

    // Keyed on the current back stack entry, so it runs again on every navigation change,
    // including returning from a policy page.
    LaunchedEffect(currentRoute) {
        syncPrivacyState(currentRoute, isNavigatingFromPrivacyPage)
    }

    // The dialog is hidden while a policy page opened from it is on top, even though agreement is
    // still pending. Otherwise it would cover the page the user asked to read.
    if (WatchLaunchPrivacyState(showPrivacyDialog) && !WatchLaunchPrivacyState(isNavigatingFromPrivacyPage)) {
        FirstLaunchPrivacyDialog(
            onAgree    = {
                firstLaunchPrefs.setPrivacyPolicyAgreed()
                WatchLaunchPrivacyState(showPrivacyDialog, false)
                val activity = context.findActivity()
                if (activity is MainActivity) activity.onPrivacyPolicyAgreed()
            },
            onDisagree = { context.findActivity()?.finish() },
            onOpenUserAgreement = {
                WatchLaunchPrivacyState(isNavigatingFromPrivacyPage, true)
                controller.navigate(
                    AppDestination.PolicyWebView.createRoute(
                        url   = "http://test.app.example/user.html",
                        title = "用户协议"
                    ),
                )
            },
            onOpenPrivacyPolicy = {
                WatchLaunchPrivacyState(isNavigatingFromPrivacyPage, true)
                controller.navigate(
                    AppDestination.PolicyWebView.createRoute(
                        url   = "http://test.app.example/privacy.html",
                        title = "隐私政策"
                    ),
                )
            }
        )
    }

    // Keyed on the dialog flag's value, so it runs on first composition and again whenever the
    // flag flips, as it does after agreeing.
    LaunchedEffect(WatchLaunchPrivacyState(showPrivacyDialog)) {
        leaveLaunchGate(showPrivacyDialog, controller)
    }
}



@Composable
private fun ProfileDestination(
    onBack: (String) -> Unit,
    point: NavSessionEntryPoint,
    controller: NavHostController,
    onSettings: () -> Unit,
    onTabChanged: (Int) -> Unit,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    PersonalCenterRoute(
        onBack           = onBack,
        onProfileClick   = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.ProfileDrawer.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onSettingsClick  = onSettings,
        onLoginClick     = { controller.navigate(AppDestination.PhoneLogin.route) },
        onScanClick      = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.ProfileScan.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onWalletClick    = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.WalletPoints.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onMessageClick   = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.ProfileMessageList.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onMentorClick    = { controller.navigate(AppDestination.ProfileMentorPopup.route) },
        onFansClick      = { controller.navigate(AppDestination.ProfileFansPopup.route) },
        onServiceClick   = { controller.navigate(AppDestination.ProfileServicePopup.route) },
        onInviteShareClick = { controller.navigate(AppDestination.ProfileInviteShareChoice.route) },
        onFavoriteDramaClick = { dramaId ->
            SelectedContentStore.selectDrama(dramaId)
            controller.navigate(AppDestination.TheaterSwipeInteraction.route)
        },
        onNavigateToTab  = { onTabChanged(it) }
    )
}

// Reads a boolean flag held by the launch gate.
fun WatchLaunchPrivacyState(state: MutableState<Boolean>) :Boolean{
    return  state.value
}
// Writes a boolean flag held by the launch gate.
fun WatchLaunchPrivacyState(state: MutableState<Boolean>,newstate: Boolean) {
    state.value = newstate
}

/*
 * Builds the app's whole Compose navigation graph: a single NavHost that starts at the launch gate
 * and registers one composable destination per AppDestination route. Each destination either
 * creates its Hilt view model for that back stack entry and gives the screen lambdas that navigate
 * or pop on the shared NavHostController, or hands that wiring to a private composable further
 * down. Choices that cross screens (drama, episode, novel, article, home channel) are written to
 * SelectedContentStore just before navigating, so the next screen finds them there rather than in
 * route arguments. Tab switches, login checks and logout all use state created once at the top of
 * HappyCommunityNavHost.
 */
package bralatix.shequ.app.navigation
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import bralatix.shequ.MainActivity
import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.permission.PermissionRequestDialog
import bralatix.shequ.core.permission.PermissionType
import bralatix.shequ.core.permission.rememberPermissionRequestState
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailRoute
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel
import bralatix.shequ.feature.article.list.presentation.ArticleListRoute
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginRoute
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationRoute
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginRoute
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel
import bralatix.shequ.feature.auth.privacy.FirstLaunchPrivacyDialog
import bralatix.shequ.feature.auth.register.presentation.RegisterRoute
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel
import bralatix.shequ.feature.auth.webview.PolicyWebViewScreen
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryRoute
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyRoute
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryRoute
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentEditorRoute
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionRoute
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesRoute
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel
import bralatix.shequ.feature.home.share.presentation.ShareSheetRoute
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryRoute
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedRoute
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressRoute
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel
import bralatix.shequ.feature.home.tab.presentation.HomeTabSelectedScreen
import bralatix.shequ.feature.home.tab.presentation.HomeTabUnselectedScreen
import bralatix.shequ.feature.novel.list.presentation.NovelListRoute
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel
import bralatix.shequ.feature.novel.reader.presentation.CatalogRoute
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedRoute
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1Route
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2Route
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderRoute
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsRoute
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel
import bralatix.shequ.feature.onboarding.presentation.OnboardingRoute
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel
import bralatix.shequ.feature.pangle.presentation.BigWheelRoute
import bralatix.shequ.feature.pangle.presentation.PangleCenterRoute
import bralatix.shequ.feature.pangle.presentation.rememberPangleNovelReaderLauncher
import bralatix.shequ.feature.profile.presentation.PersonalCenterRoute
import bralatix.shequ.feature.profile.presentation.PointsExchangeBalanceRoute
import bralatix.shequ.feature.profile.presentation.PointsExchangeContributionRoute
import bralatix.shequ.feature.profile.presentation.ProfileAccountSecurityRoute
import bralatix.shequ.feature.profile.presentation.ProfileBindAlipayRoute
import bralatix.shequ.feature.profile.presentation.ProfileDrawerRoute
import bralatix.shequ.feature.profile.presentation.ProfileFansPopupRoute
import bralatix.shequ.feature.profile.presentation.ProfileFeedbackHelpRoute
import bralatix.shequ.feature.profile.presentation.ProfileInviteShareChoiceRoute
import bralatix.shequ.feature.profile.presentation.ProfileInviteSharePreviewRoute
import bralatix.shequ.feature.profile.presentation.ProfileMentorPopupRoute
import bralatix.shequ.feature.profile.presentation.ProfileMessageDetailRoute
import bralatix.shequ.feature.profile.presentation.ProfileMessageListRoute
import bralatix.shequ.feature.profile.presentation.ProfilePersonalInfoRoute
import bralatix.shequ.feature.profile.presentation.ProfileReferralCodeRoute
import bralatix.shequ.feature.profile.presentation.ProfileScanRoute
import bralatix.shequ.feature.profile.presentation.ProfileServicePopupRoute
import bralatix.shequ.feature.profile.presentation.WalletContributionRoute
import bralatix.shequ.feature.profile.presentation.WalletPointsRoute
import bralatix.shequ.feature.search.filter.presentation.FilterRoute
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel
import bralatix.shequ.feature.search.result.presentation.SearchResultRoute
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsRoute
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeRoute
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesRoute
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingRoute
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Navigation host for the app: registers every destination with its route,
 * arguments and screen content, and creates the callbacks that move between screens.
 */
@Composable
fun HappyCommunityNavHost(navController: NavHostController) {
    // Composition Context, used for toasts and, through findActivity, to reach the hosting
    // Activity for reward videos and for finishing the app. It may be a wrapper rather than the
    // Activity itself.
    val context = LocalContext.current
    // Reading .value here makes HappyCommunityNavHost recompose on every navigation.
    // selectBottomTab is then rebuilt with the current entry, so its already-on-this-tab check
    // compares against the route that is actually on top.
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val scope = rememberCoroutineScope()
    // Keyed on the application context, so the Hilt entry point is looked up once rather than on
    // every recomposition. point supplies the auth session store used for login checks here and in
    // ProfileDestination, and it is also passed to logout and to the PangleCenter redirect.
    val point = remember(context.applicationContext) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            NavSessionEntryPoint::class.java
        )
    }
    // Opens the novel reader. The novel list's continue-reading action calls it with a novel id;
    // the preview, catalog and volume screens call it with null.
    val pangleNovelReaderLauncher = rememberPangleNovelReaderLauncher()
    // Logs out, then sends the user to the logged-out personal center (see performLogout).
    val onLogout: () -> Unit = {
        scope.launch {
            // The coroutine belongs to the host's composition scope, so onLogout returns at once
            // and the logout work is cancelled if the host leaves composition. The personal
            // center, personal info and account security screens all share this one lambda
            // instance.
            performLogout(point, context, navController)
        }
    }

    // Switches bottom tabs by their label text. Each switch pops back to HomeRecommendation,
    // saving the state of everything popped, then pushes the target with launchSingleTop and
    // restoreState. Each tab therefore keeps its own saved stack above HomeRecommendation.
    // Example: on TheaterHome, tapping 小说 saves the theater stack and pushes NovelList, or
    // restores NovelList's saved stack if there is one. Tapping 剧场 while TheaterHome is on top
    // returns early and nothing happens.
    fun selectBottomTab(item: HappyCommunityTabItem) {
        fun navigateChecked(target: String?) {
            // A null target, or a route equal to the top entry's route, ends the call without
            // touching the back stack. The comparison is an exact string match on the
            // destination's route.
            if (target == null || currentBackStackEntry?.destination?.route == target) return
            navController.navigate(target) {
                popUpTo(AppDestination.HomeRecommendation.route) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }

        // Read at tap time rather than remembered, so a login or logout since the last
        // recomposition is already reflected when 赚钱 chooses between PangleCenter and PhoneLogin.
        val loggedIn = point.authSessionStore().current().isLoggedIn
        // Matches the tab's visible label text exactly. An item whose label is not one of these
        // five strings falls through the when and the tap does nothing, so renaming a label in
        // HappyCommunityTabItem needs the same change here.
        when (item.label) {
            "首页" -> navigateChecked(AppDestination.HomeRecommendation.route)
            "剧场" -> navigateChecked(AppDestination.TheaterHome.route)
            "小说" -> navigateChecked(AppDestination.NovelList.route)
            "赚钱" -> navigateChecked(if (loggedIn) AppDestination.PangleCenter.route else AppDestination.PhoneLogin.route)
            "我的" -> navigateChecked(AppDestination.PersonalCenter.route)
        }
    }

    // Maps the chosen ranking type to its destination and pushes it with no pop or single-top
    // options, so each switch between ranking types adds one back stack entry.
    val selectNovelRanking: (NovelRankingType) -> Unit = { type ->
        navController.navigate(novelRankingRouteFor(type))
    }
    // Records the channel, then returns to an existing HomeRecommendation entry by popping
    // everything above it. popBackStack returns false when that route is not on the back stack,
    // and only then is it navigated to fresh. Example: with HomeRecommendation → ArticleList on
    // the stack, choosing 推荐 pops ArticleList and leaves HomeRecommendation on top with the
    // channel already stored.
    val notifyHomeChannel: (String) -> Unit = { channel ->
        SelectedContentStore.selectHomeChannel(channel)
        val popped = navController.popBackStack(
            route = AppDestination.HomeRecommendation.route,
            inclusive = false
        )
        if (!popped) {
            // Uses the same options as a tab switch. The store is written before this call, so the
            // channel is already set by the time the home destination composes.
            navController.navigate(AppDestination.HomeRecommendation.route) {
                launchSingleTop = true
                restoreState = true
                popUpTo(AppDestination.HomeRecommendation.route) { saveState = true }
            }
        }
    }

    // Every start lands on LaunchGate first. What follows is decided there by the privacy flags
    // and navigateToOnboarding.
    NavHost(
        navController = navController,
        startDestination = AppDestination.LaunchGate.route
    ) {
        composable(AppDestination.LaunchGate.route) {
            // This destination draws no UI of its own beyond the first-launch privacy dialog.
            LaunchGateDestination(navController, context, this, it)
        }
        // LaunchedEffect(Unit) runs once each time this destination enters composition, passing
        // the session entry point and the controller to redirectToPhoneLogin. The screen below is
        // still composed in the same pass.
        composable(AppDestination.PangleCenter.route) {
            LaunchedEffect(Unit) {
                redirectToPhoneLogin(point, navController)
            }
            // PermissionRequestDialog is composed with the same state object that the ad callbacks
            // below query with hasPermission and trigger with requestPermission.
            val permissionState = rememberPermissionRequestState(PermissionType.AD)
            PermissionRequestDialog(state = permissionState)
            // Both reward-video callbacks check in the same order. First a reachable Activity,
            // because showRewardVideo takes one; then the AD permission; only then is the video
            // shown. When permission is missing, the tap only requests it, and no video is shown
            // in that tap. Messages from the SDK callback appear as short toasts on the Activity.
            PangleCenterRoute(
                onOpenDailyTaskAd = {
                    val activity = context.findActivity()
                    when {
                        activity == null -> Toast.makeText(context, "当前页面无法展示激励视频", Toast.LENGTH_SHORT).show()
                        !permissionState.hasPermission() -> permissionState.requestPermission()
                        else -> WindMillSdkManager.showRewardVideo(
                            activity = activity,
                            sceneId = "money_daily_task",
                            sceneDesc = "赚钱-日常任务"
                        ) { _, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                    }
                },
                onOpenBenefitTaskAd = {
                    val activity = context.findActivity()
                    when {
                        // Same checks as the daily-task ad; only the scene id and description
                        // passed to WindMillSdkManager differ.
                        activity == null -> Toast.makeText(context, "当前页面无法展示激励视频", Toast.LENGTH_SHORT).show()
                        !permissionState.hasPermission() -> permissionState.requestPermission()
                        else -> WindMillSdkManager.showRewardVideo(
                            activity = activity,
                            sceneId = "money_benefit_task",
                            sceneDesc = "赚钱-福利任务"
                        ) { _, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                    }
                },
                onOpenTaskAd = { navController.navigate(AppDestination.BigWheel.route) },
                onTabSelected = { selectBottomTab(it) },
                onBack = { navController.popBackStack() },
                onMoreVideoClick = { navController.navigate(AppDestination.HomeRecommendation.route) },
                onMoreTheaterClick = { navController.navigate(AppDestination.TheaterHome.route) },
                onMoreNovelClick = { navController.navigate(AppDestination.NovelList.route) }
            )
        }
        // BigWheel is reached from PangleCenter's task-ad callback, and its only exit pops it.
        composable(AppDestination.BigWheel.route) {
            BigWheelRoute(onNavigateBack = { navController.popBackStack() })
        }
        // The personal center gets the entry point itself because three of its clicks check login
        // at tap time. Settings only shows a toast.
        composable(AppDestination.PersonalCenter.route) {
            ProfileDestination(
                point = point,
                controller = navController,
                onSettings = { Toast.makeText(context, "设置暂未开放", Toast.LENGTH_SHORT).show() },
                onTabSelected = { selectBottomTab(it) },
                onLogout = onLogout,
                animatedScope = this,
                backStackEntry = it
            )
        }
        // The mentor, fans and service popups are plain destinations whose only exit pops them off
        // the stack.
        composable(AppDestination.ProfileMentorPopup.route) {
            ProfileMentorPopupRoute(onNavigateBack = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileFansPopup.route) {
            ProfileFansPopupRoute(onNavigateBack = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileServicePopup.route) {
            ProfileServicePopupRoute(onNavigateBack = { navController.popBackStack() })
        }
        // Choice → preview is a push, so backing out of the preview returns to the choice screen.
        composable(AppDestination.ProfileInviteShareChoice.route) {
            ProfileInviteShareChoiceRoute(
                onNavigateBack = { navController.popBackStack() },
                onOpenSharePreview = { navController.navigate(AppDestination.ProfileInviteSharePreview.route) }
            )
        }
        composable(AppDestination.ProfileInviteSharePreview.route) {
            ProfileInviteSharePreviewRoute(onNavigateBack = { navController.popBackStack() })
        }
        // Each drawer item pushes its own destination. The privacy policy reuses PolicyWebView:
        // createRoute packs the url and title into the route, and the PolicyWebView destination
        // reads them back from the entry arguments.
        composable(AppDestination.ProfileDrawer.route) {
            ProfileDrawerRoute(
                onBackClick = { navController.popBackStack() },
                onPersonalInfoClick = { navController.navigate(AppDestination.ProfilePersonalInfo.route) },
                onReferralCodeClick = { navController.navigate(AppDestination.ProfileReferralCode.route) },
                onAccountSecurityClick = { navController.navigate(AppDestination.ProfileAccountSecurity.route) },
                onFeedbackHelpClick = { navController.navigate(AppDestination.ProfileFeedbackHelp.route) },
                onPrivacyPolicyClick = {
                    navController.navigate(
                        AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策")
                    )
                }
            )
        }
        // Logout here reuses the host's onLogout, the same lambda the personal center gets.
        composable(AppDestination.ProfilePersonalInfo.route) {
            ProfilePersonalInfoRoute(
                onBackClick = { navController.popBackStack() },
                onLogoutClick = onLogout
            )
        }
        composable(AppDestination.ProfileReferralCode.route) {
            ProfileReferralCodeRoute(onBackClick = { navController.popBackStack() })
        }
        // Account logout is wired to the same onLogout as the other screens. Alipay binding is a
        // push that pops back here.
        composable(AppDestination.ProfileAccountSecurity.route) {
            ProfileAccountSecurityRoute(
                onBackClick = { navController.popBackStack() },
                onBindAlipayClick = { navController.navigate(AppDestination.ProfileBindAlipay.route) },
                onLogoutAccountClick = onLogout
            )
        }
        composable(AppDestination.ProfileBindAlipay.route) {
            ProfileBindAlipayRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileFeedbackHelp.route) {
            ProfileFeedbackHelpRoute(onBackClick = { navController.popBackStack() })
        }
        // Detail is opened through its plain route, so navigation does not carry which message it
        // shows.
        composable(AppDestination.ProfileMessageList.route) {
            ProfileMessageListRoute(
                onBackClick = { navController.popBackStack() },
                onDetailClick = { navController.navigate(AppDestination.ProfileMessageDetail.route) }
            )
        }
        composable(AppDestination.ProfileMessageDetail.route) {
            ProfileMessageDetailRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileScan.route) {
            ProfileScanRoute(onBackClick = { navController.popBackStack() })
        }
        // WalletPoints and WalletContribution push each other with plain navigate, so flipping
        // between them grows the stack. Points → Contribution → Points leaves three entries, and
        // back walks through all of them.
        composable(AppDestination.WalletPoints.route) {
            WalletPointsRoute(
                onBackClick = { navController.popBackStack() },
                onContributionExchangeClick = { navController.navigate(AppDestination.PointsExchangeContribution.route) },
                onBalanceExchangeClick = { navController.navigate(AppDestination.PointsExchangeBalance.route) },
                onContributionClick = { navController.navigate(AppDestination.WalletContribution.route) }
            )
        }
        composable(AppDestination.WalletContribution.route) {
            WalletContributionRoute(
                onBackClick = { navController.popBackStack() },
                onPointsClick = { navController.navigate(AppDestination.WalletPoints.route) }
            )
        }
        composable(AppDestination.PointsExchangeContribution.route) {
            PointsExchangeContributionRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.PointsExchangeBalance.route) {
            PointsExchangeBalanceRoute(onBackClick = { navController.popBackStack() })
        }
        // Leaving onboarding pops Onboarding itself and every entry above it, then pushes
        // HomeRecommendation, so back from home cannot return to onboarding. launchSingleTop
        // reuses HomeRecommendation if it is on top after the pop.
        composable(AppDestination.Onboarding.route) {
            val viewModel: OnboardingViewModel = hiltViewModel()
            OnboardingRoute(
                viewModel = viewModel,
                onContinue = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        // Guest login and full login finish the same way as onboarding: pop through Onboarding and
        // open HomeRecommendation single-top. The two policy links each open PolicyWebView with
        // their own url and title.
        composable(AppDestination.PhoneLogin.route) {
            val viewModel: PhoneLoginViewModel = hiltViewModel()
            PhoneLoginRoute(
                viewModel = viewModel,
                onGuestLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onUseOtherPhone = { navController.navigate(AppDestination.AlternatePhoneLogin.route) },
                onLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onUserPolicy = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyPolicy = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        // A phone-number login continues to OTP entry, with the number encoded into the route by
        // createRoute. Guest login skips OTP and goes home like the other login screens.
        composable(AppDestination.AlternatePhoneLogin.route) {
            val viewModel: AlternatePhoneLoginViewModel = hiltViewModel()
            AlternatePhoneLoginRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() },
                onLoginSuccess = { phone ->
                    navController.navigate(AppDestination.OtpVerification.createRoute(phone))
                },
                onGuestLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onTermsClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        // phone is the only argument declared in this graph. It is a nullable string with an empty
        // default, which matters for Register, whose createRoute() call passes no number.
        composable(
            route = AppDestination.OtpVerification.route,
            arguments = listOf(
                navArgument("phone") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) {
            // hiltViewModel scopes the view model to this back stack entry, whose arguments hold
            // phone. A successful verification goes home with the same options as the login
            // screens.
            val viewModel: OtpVerificationViewModel = hiltViewModel()
            OtpVerificationRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() },
                onLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        // Register's OTP route carries no phone number, unlike the one AlternatePhoneLogin builds.
        composable(AppDestination.Register.route) {
            val viewModel: RegisterViewModel = hiltViewModel()
            RegisterRoute(
                model = viewModel,
                onNavigateBack = { navController.popBackStack() },
                onOtpSent = { navController.navigate(AppDestination.OtpVerification.createRoute()) },
                onUserPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        // Both tab screens only report tab taps, which go through selectBottomTab.
        composable(AppDestination.HomeTabUnselected.route) {
            HomeTabUnselectedScreen(onTabClick = { selectBottomTab(it) })
        }
        composable(AppDestination.HomeTabSelected.route) {
            HomeTabSelectedScreen(onTabClick = { selectBottomTab(it) })
        }
        // The home body lives in HomeRecommendationEntry. The AnimatedContentScope and back stack
        // entry are passed on positionally.
        composable(AppDestination.HomeRecommendation.route) {
            HomeRecommendationEntry({ selectBottomTab(it) }, navController, this, it)
        }
        composable(AppDestination.HomeRecommendationExpanded.route) {
            HomeRecommendationExpandedEntry({ selectBottomTab(it) }, navController, this, it)
        }
        // Stores both the drama and the starting episode before pushing TheaterSwipeInteraction.
        // That destination's effect is keyed on both values.
        composable(AppDestination.EpisodeSelection.route) {
            val viewModel: EpisodeSelectionViewModel = hiltViewModel()
            EpisodeSelectionRoute(
                viewModel = viewModel,
                onEpisodeSelected = { dramaId, episode ->
                    SelectedContentStore.selectDrama(dramaId, episode)
                    navController.navigate(AppDestination.TheaterSwipeInteraction.route)
                }
            )
        }
        composable(AppDestination.FastSwipeEntry.route) {
            val viewModel: FastSwipeEntryViewModel = hiltViewModel()
            FastSwipeEntryRoute(viewModel = viewModel)
        }
        // Swipe progress only exposes tab taps.
        composable(AppDestination.SwipeProgress.route) {
            val viewModel: SwipeProgressViewModel = hiltViewModel()
            SwipeProgressRoute(
                viewModel = viewModel,
                onTabClick = { selectBottomTab(it) }
            )
        }
        composable(AppDestination.PlaybackSpeed.route) {
            val viewModel: PlaybackSpeedViewModel = hiltViewModel()
            PlaybackSpeedRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() }
            )
        }
        // The comment lists, share sheet, favorites and comment editor each pass a single dismiss
        // lambda that pops one entry.
        composable(AppDestination.CommentListCollapsed.route) {
            val viewModel: CommentListCollapsedViewModel = hiltViewModel()
            CommentListCollapsedRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() }
            )
        }
        composable(AppDestination.CommentListExpanded.route) {
            val viewModel: CommentListExpandedViewModel = hiltViewModel()
            CommentListExpandedRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() }
            )
        }
        composable(AppDestination.ShareSheet.route) {
            val viewModel: ShareSheetViewModel = hiltViewModel()
            ShareSheetRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() }
            )
        }
        composable(AppDestination.AddToFavorites.route) {
            val viewModel: AddToFavoritesViewModel = hiltViewModel()
            AddToFavoritesRoute(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() }
            )
        }
        // The service link and the privacy link both open the same BenefitsPrivacyPolicy
        // destination.
        composable(AppDestination.BenefitsPrimary.route) {
            val viewModel: BenefitsPrimaryViewModel = hiltViewModel()
            BenefitsPrimaryRoute(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() },
                onServiceClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) },
                onPrivacyClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) }
            )
        }
        composable(AppDestination.BenefitsSecondary.route) {
            val viewModel: BenefitsSecondaryViewModel = hiltViewModel()
            BenefitsSecondaryRoute(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() },
                onLinkClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) }
            )
        }
        // From here the privacy link and the membership link both open PolicyWebView. The
        // membership link opens the user-agreement page with the 用户协议 title.
        composable(AppDestination.BenefitsPrivacyPolicy.route) {
            val viewModel: BenefitsPrivacyPolicyViewModel = hiltViewModel()
            BenefitsPrivacyPolicyRoute(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() },
                onPrivacyPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                },
                onMembershipClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                }
            )
        }
        // The theater tab screens delegate to private composables below, which create their view
        // models and click lambdas.
        composable(AppDestination.TheaterHome.route) {
            TheaterHomeEntry({ selectBottomTab(it) }, navController, this, it)
        }
        composable(AppDestination.TheaterNewReleases.route) {
            theaterNewReleasesContent({ selectBottomTab(it) }, navController, this, it)
        }
        composable(AppDestination.TheaterRanking.route) {
            theaterRankingContent({ selectBottomTab(it) }, navController, this, it)
        }
        // No UI: this destination only hands the selected drama to openPangleDrama. The effect is
        // keyed on drama id and start episode, so it re-runs when the selection changes but not on
        // other recompositions. A null selection gives null keys, and the effect still runs once
        // on first composition.
        composable(AppDestination.TheaterSwipeInteraction.route) {
            val selectedDrama = SelectedContentStore.selectedDrama.value
            LaunchedEffect(selectedDrama?.dramaId, selectedDrama?.startEpisode) {
                openPangleDrama(context, selectedDrama, navController)
            }
        }
        // Search hits store only the drama id, with no starting episode, before opening the swipe
        // screen. Ranking, new releases and filter are plain pushes.
        composable(AppDestination.SearchResult.route) {
            val viewModel: SearchResultViewModel = hiltViewModel()
            SearchResultRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onRankingClick = { navController.navigate(AppDestination.TheaterRanking.route) },
                onNewReleasesClick = { navController.navigate(AppDestination.TheaterNewReleases.route) },
                onFilterClick = { navController.navigate(AppDestination.Filter.route) },
                onDramaClick = { dramaId ->
                    SelectedContentStore.selectDrama(dramaId)
                    navController.navigate(AppDestination.TheaterSwipeInteraction.route)
                }
            )
        }
        // Filter picks open the drama the same way search results do.
        composable(AppDestination.Filter.route) {
            val viewModel: FilterViewModel = hiltViewModel()
            FilterRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onDramaClick = { dramaId ->
                    SelectedContentStore.selectDrama(dramaId)
                    navController.navigate(AppDestination.TheaterSwipeInteraction.route)
                }
            )
        }
        composable(AppDestination.HotRankingTips.route) {
            val viewModel: HotRankingTipsViewModel = hiltViewModel()
            HotRankingTipsRoute(viewModel = viewModel, onCloseClick = { navController.popBackStack() })
        }
        // The third argument is the continue-reading handler: it stores the novel id and opens the
        // reader directly through the launcher. A book tap goes through NovelPreviewV1 instead.
        composable(AppDestination.NovelList.route) {
            novelListContent(
                { selectBottomTab(it) },
                navController,
                { novelId ->
                    SelectedContentStore.selectNovel(novelId)
                    pangleNovelReaderLauncher(novelId)
                },
                this,
                it
            )
        }
        // selectNovelRanking is passed in as the ranking-type handler, so switching type pushes
        // the matching ranking route.
        composable(AppDestination.RecommendedRanking.route) {
            recommendedRankingContent({ selectBottomTab(it) }, navController, selectNovelRanking, this, it)
        }
        composable(AppDestination.ReputationRanking.route) {
            ReputationRankingDestination({ selectBottomTab(it) }, navController, selectNovelRanking)
        }
        composable(AppDestination.TopRatedRanking.route) {
            TopRatedRankingDestination({ selectBottomTab(it) }, navController, selectNovelRanking)
        }
        composable(AppDestination.CompletedRanking.route) {
            CompletedRankingDestination({ selectBottomTab(it) }, navController, selectNovelRanking)
        }
        // Opening a chapter calls the launcher with null rather than an id. The lists that lead
        // here store the novel in SelectedContentStore before navigating.
        composable(AppDestination.NovelPreviewV1.route) {
            val viewModel: NovelPreviewV1ViewModel = hiltViewModel()
            NovelPreviewV1Route(
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                onChapterOpened = { pangleNovelReaderLauncher(null) },
                onCatalogClick = { navController.navigate(AppDestination.Catalog.route) }
            )
        }
        // V2 wires the same exits as V1 and also opens ReaderSettings through onAction.
        composable(AppDestination.NovelPreviewV2.route) {
            val viewModel: NovelPreviewV2ViewModel = hiltViewModel()
            NovelPreviewV2Route(
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                onChapterOpened = { pangleNovelReaderLauncher(null) },
                onCatalogClick = { navController.navigate(AppDestination.Catalog.route) },
                onAction = { navController.navigate(AppDestination.ReaderSettings.route) }
            )
        }
        composable(AppDestination.NovelReader.route) {
            val viewModel: NovelReaderViewModel = hiltViewModel()
            NovelReaderRoute(
                viewModel = viewModel,
                onBack = { navController.popBackStack() }
            )
        }
        // Catalog is pushed from either preview. Volumes and settings stack on top of it, and
        // picking a chapter goes straight to the launcher.
        composable(AppDestination.Catalog.route) {
            val viewModel: CatalogViewModel = hiltViewModel()
            CatalogRoute(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() },
                onVolumeClick = { navController.navigate(AppDestination.CatalogVolumeExpanded.route) },
                onSettingsClick = { navController.navigate(AppDestination.ReaderSettings.route) },
                onChapterSelected = { pangleNovelReaderLauncher(null) }
            )
        }
        // Back removes this screen and the Catalog below it in one step, falling back to a single
        // pop when no Catalog entry exists. Close keeps Catalog. Example: from Preview → Catalog →
        // VolumeExpanded, back leaves Preview, while close leaves Preview → Catalog.
        composable(AppDestination.CatalogVolumeExpanded.route) {
            val viewModel: CatalogVolumeExpandedViewModel = hiltViewModel()
            CatalogVolumeExpandedRoute(
                viewModel = viewModel,
                onBack = {
                    if (!navController.popBackStack(AppDestination.Catalog.route, inclusive = true)) {
                        navController.popBackStack()
                    }
                },
                onClose = {
                    navController.popToRouteOrNavigate(AppDestination.Catalog.route)
                },
                onSettings = { navController.navigate(AppDestination.ReaderSettings.route) },
                onChapterSelected = { pangleNovelReaderLauncher(null) }
            )
        }
        // Close returns to Catalog when it is on the back stack and opens one otherwise; back only
        // pops the settings screen.
        composable(AppDestination.ReaderSettings.route) {
            val viewModel: ReaderSettingsViewModel = hiltViewModel()
            ReaderSettingsRoute(
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                onClose = { navController.popToRouteOrNavigate(AppDestination.Catalog.route) }
            )
        }
        // notifyHomeChannel is passed in so a channel tap on the article list can return the user
        // to the home screen.
        composable(AppDestination.ArticleList.route) {
            ArticleListDestination({ selectBottomTab(it) }, notifyHomeChannel, navController)
        }
        composable(AppDestination.ArticleDetail.route) {
            val viewModel: ArticleDetailViewModel = hiltViewModel()
            ArticleDetailRoute(
                viewModel = viewModel,
                onBack = { navController.popBackStack() }
            )
        }
        composable(AppDestination.CommentEditor.route) {
            val viewModel: CommentEditorViewModel = hiltViewModel()
            CommentEditorRoute(
                viewModel = viewModel,
                onNavigateBack = { navController.popBackStack() }
            )
        }
        // Reads url and title from the entry arguments that createRoute filled. A missing value
        // becomes an empty string, so the screen always gets non-null text.
        composable(AppDestination.PolicyWebView.route) { backStackEntry ->
            val args = backStackEntry.arguments
            val url = args?.getString("url") ?: ""
            val title = args?.getString("title") ?: ""
            PolicyWebViewScreen(
                url = url,
                title = title,
                onBackClick = { navController.popBackStack() }
            )
        }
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
    // The prefs come from their own entry point. remember has no key, so the lookup is not
    // repeated while this destination stays composed.
    val firstLaunchPrefs = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            LaunchGateEntryPoint::class.java
        ).firstLaunchPrefs()
    }
    // Starts true only when no agreement has been stored yet. This is plain remember, so the value
    // is read again from prefs whenever the gate is composed anew.
    val showPrivacyDialog = remember { mutableStateOf(!firstLaunchPrefs.hasAgreedToPrivacyPolicy()) }
    // Set just before a policy page is pushed, which keeps the dialog off screen while the web
    // view is in front. The effect below passes it to resetViewingPolicyOnLaunchGate when the top
    // entry changes.
    val isNavigatingFromPrivacyPage = remember { mutableStateOf(false) }
    val currentBackStackEntry = controller.currentBackStackEntryAsState()

    // Keyed on the top back stack entry, so it runs at first composition and again after every
    // push or pop, for example when the user returns from a policy page.
    LaunchedEffect(currentBackStackEntry.value) {
        resetViewingPolicyOnLaunchGate(currentBackStackEntry, isNavigatingFromPrivacyPage)
    }

    // Both reads subscribe this composable, so writing either flag adds or removes the dialog on
    // the next recomposition.
    if (readLaunchGateFlag(showPrivacyDialog) && !readLaunchGateFlag(isNavigatingFromPrivacyPage)) {
        // Agreeing stores the choice before hiding the dialog, then notifies MainActivity if that
        // is the host Activity; hiding the dialog changes the key of the effect at the end of this
        // function. Disagreeing finishes the Activity. Either policy link sets the navigation flag
        // first, then pushes PolicyWebView.
        FirstLaunchPrivacyDialog(
            onAgree    = {
                firstLaunchPrefs.setPrivacyPolicyAgreed()
                writeLaunchGateFlag(showPrivacyDialog, false)
                val activity = context.findActivity()
                if (activity is MainActivity) activity.onPrivacyPolicyAgreed()
            },
            onDisagree = { context.findActivity()?.finish() },
            onOpenUserPolicy = {
                writeLaunchGateFlag(isNavigatingFromPrivacyPage, true)
                controller.navigate(
                    AppDestination.PolicyWebView.createRoute(
                        url   = "http://test.app.example/user.html",
                        title = "用户协议"
                    ),
                )
            },
            onOpenPrivacyPolicy = {
                writeLaunchGateFlag(isNavigatingFromPrivacyPage, true)
                controller.navigate(
                    AppDestination.PolicyWebView.createRoute(
                        url   = "http://test.app.example/privacy.html",
                        title = "隐私政策"
                    ),
                )
            }
        )
    }

    // Keyed on the dialog flag's value, so it runs when the gate is first composed and again
    // whenever the flag flips. Example: on first launch the flag starts true and the effect runs;
    // agreeing writes false, the key changes, and navigateToOnboarding runs again with the flag
    // now false. For a user who has already agreed, the flag starts false and the effect runs only
    // once.
    LaunchedEffect(readLaunchGateFlag(showPrivacyDialog)) {
        navigateToOnboarding(showPrivacyDialog, controller)
    }
}



/**
 * Edit, points and messages read the login state at tap time and send a logged-out user to
 * PhoneLogin. The popups, invite, banner and content clicks navigate without any check. Drama and
 * novel clicks write SelectedContentStore first, as the list screens do.
 */
@Composable
private fun ProfileDestination(
    point: NavSessionEntryPoint,
    controller: NavHostController,
    onSettings: () -> Unit,
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    onLogout: () -> Unit,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Novel taps here open NovelPreviewV1, not the reader launcher used by the novel list's
    // continue-reading action.
    PersonalCenterRoute(
        onTabSelected    = onTabSelected,
        onEditClick      = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.ProfileDrawer.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onSettingsClick  = onSettings,
        onPointsClick    = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.WalletPoints.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onMessageClick   = { if (point.authSessionStore().current().isLoggedIn) controller.navigate(AppDestination.ProfileMessageList.route) else controller.navigate(AppDestination.PhoneLogin.route) },
        onTutorClick     = { controller.navigate(AppDestination.ProfileMentorPopup.route) },
        onFansClick      = { controller.navigate(AppDestination.ProfileFansPopup.route) },
        onSupportClick   = { controller.navigate(AppDestination.ProfileServicePopup.route) },
        onInviteClick    = { controller.navigate(AppDestination.ProfileInviteShareChoice.route) },
        onLogoutClick    = onLogout,
        onBannerClick    = { controller.navigate(AppDestination.PangleCenter.route) },
        onDramaClick     = { dramaId ->
            SelectedContentStore.selectDrama(dramaId)
            controller.navigate(AppDestination.TheaterSwipeInteraction.route)
        },
        onNovelClick     = { novelId ->
            SelectedContentStore.selectNovel(novelId)
            controller.navigate(AppDestination.NovelPreviewV1.route)
        }
    )
}

// Reads a boolean flag held by the launch gate.
fun readLaunchGateFlag(state: MutableState<Boolean>) :Boolean{
    // When called during composition, as in LaunchGateDestination, this read subscribes the caller
    // to the state, so a later write triggers its recomposition.
    return  state.value
}
// Writes a boolean flag held by the launch gate.
fun writeLaunchGateFlag(state: MutableState<Boolean>,newValue: Boolean) {
    // Assigning to the MutableState schedules recomposition wherever it was read. This is how
    // onAgree removes the dialog and restarts the effect keyed on the flag.
    state.value = newValue
}

/**
 * Click lambdas are remembered keyed on the controller, so HomeRecommendationRoute receives the
 * same instances across recompositions. The arguments are positional, and every one after the tab
 * handler has the type () -> Unit, so reordering them would still compile but would swap
 * destinations silently.
 */
@Composable
private fun HomeRecommendationEntry(
    onSelect: (HappyCommunityTabItem) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<HomeRecommendationViewModel>()
    val onArticleList = remember(controller) { { controller.navigate(AppDestination.ArticleList.route) } }
    val onSearchResult = remember(controller) { { controller.navigate(AppDestination.SearchResult.route) } }
    val onExpanded = remember(controller) { { controller.navigate(AppDestination.HomeRecommendationExpanded.route) } }
    val onEpisodeSelection = remember(controller) { { controller.navigate(AppDestination.EpisodeSelection.route) } }
    // Opens the swipe screen without writing a drama first, so it plays whatever
    // SelectedContentStore already holds.
    val onTheaterSwipe = remember(controller) { { controller.navigate(AppDestination.TheaterSwipeInteraction.route) } }
    HomeRecommendationRoute(
        model,
        onSelect,
        onArticleList,
        onSearchResult,
        onExpanded,
        onEpisodeSelection,
        onTheaterSwipe
    )
}

/**
 * Same pattern as the home entry. The positional order must stay aligned with
 * HomeRecommendationExpandedRoute's parameters, which here include a back action among the
 * navigation lambdas.
 */
@Composable
private fun HomeRecommendationExpandedEntry(
    onSelect: (HappyCommunityTabItem) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<HomeRecommendationExpandedViewModel>()
    val onArticleList = remember(controller) { { controller.navigate(AppDestination.ArticleList.route) } }
    // popBackStack returns Boolean; the trailing Unit gives this lambda the type () -> Unit like
    // the others.
    val onPopBack = remember(controller) { { controller.popBackStack(); Unit } }
    val onEpisodeSelection = remember(controller) { { controller.navigate(AppDestination.EpisodeSelection.route) } }
    val onCommentList = remember(controller) { { controller.navigate(AppDestination.CommentListCollapsed.route) } }
    HomeRecommendationExpandedRoute(
        model,
        onSelect,
        onArticleList,
        onPopBack,
        onEpisodeSelection,
        onCommentList
    )
}

/**
 * Search and filter are plain pushes. All three lambdas are remembered per controller and passed
 * positionally after the view model and the tab handler.
 */
@Composable
private fun TheaterHomeEntry(
    onSelect: (HappyCommunityTabItem) -> Unit,
    controller: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val model = hiltViewModel<TheaterHomeViewModel>()
    val onSearchResult = remember(controller) { { controller.navigate(AppDestination.SearchResult.route) } }
    val onFilter = remember(controller) { { controller.navigate(AppDestination.Filter.route) } }
    // Store the chosen drama before opening the swipe screen that plays it.
    val onDramaSelected = remember(controller) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            controller.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    TheaterHomeRoute(
        model,
        onSelect,
        onSearchResult,
        onFilter,
        onDramaSelected
    )
}

// Composable destination bodies of HappyCommunityNavHost for the theater new-releases,
// theater ranking, novel list and recommended ranking screens, each wiring its view model
// to navigation callbacks.

@Composable
private fun theaterNewReleasesContent(
    onNavigate: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Created inside the NavHost entry's composition, so hiltViewModel scopes this view model to
    // the destination's back stack entry.
    val viewModel: TheaterNewReleasesViewModel = hiltViewModel()
    val onSearchClick = remember(navController) {
        { navController.navigate(AppDestination.SearchResult.route) }
    }
    val onDramaClick = remember(navController) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            navController.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    // Named arguments, so a change to the route's parameter order does not affect this call. Card
    // taps store the drama id before the swipe screen opens.
    TheaterNewReleasesRoute(
        viewModel = viewModel,
        onTabSelected = onNavigate,
        onSearchClick = onSearchClick,
        onCardClick = onDramaClick
    )
}

@Composable
private fun theaterRankingContent(
    onNavigate: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // Same wiring as new releases; on this route the tab parameter is named onTabClick.
    val viewModel: TheaterRankingViewModel = hiltViewModel()
    val onSearchClick = remember(navController) {
        { navController.navigate(AppDestination.SearchResult.route) }
    }
    val onDramaClick = remember(navController) {
        { dramaId: Long ->
            SelectedContentStore.selectDrama(dramaId)
            navController.navigate(AppDestination.TheaterSwipeInteraction.route)
        }
    }
    TheaterRankingRoute(
        viewModel = viewModel,
        onTabClick = onNavigate,
        onSearchClick = onSearchClick,
        onCardClick = onDramaClick
    )
}

@Composable
private fun novelListContent(
    onNavigate: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    onBack: (Int) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    // onBack here is the host's continue-reading handler (store id, launch reader). It is
    // re-wrapped below and remembered keyed on that handler.
    val viewModel: NovelListViewModel = hiltViewModel()
    val onRankingClick = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    val onNovelBackClick = remember(onBack) {
        { novelId: Int -> onBack(novelId) }
    }
    // onSearchClick is bound to the recommended-ranking push, while a book tap stores the id and
    // goes to NovelPreviewV1.
    NovelListRoute(
        viewModel = viewModel,
        onTabItemClick = onNavigate,
        onSearchClick = onRankingClick,
        onBookClick = onNovelClick,
        onContinueReadingClick = onNovelBackClick
    )
}

@Composable
private fun recommendedRankingContent(
    onNavigate: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    onBack: (NovelRankingType) -> Unit,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: RecommendedRankingViewModel = hiltViewModel()
    // launchSingleTop makes a repeat tap reuse RecommendedRanking when it is already on top. The
    // other ranking screens below push it without this option, so from them each tap adds an
    // entry.
    val onRankingClick = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) { launchSingleTop = true } }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    // onBack is the host's selectNovelRanking and becomes onTypeSelected here.
    RecommendedRankingRoute(
        viewModel = viewModel,
        onTabSelected = onNavigate,
        onSearchClick = onRankingClick,
        onTypeSelected = onBack,
        onItemClick = onNovelClick
    )
}

/**
 * Reputation, top-rated and completed rankings share one shape: a recommended-ranking push, a
 * novel tap that stores the id and then opens NovelPreviewV1, and the host's type handler. The
 * route calls are positional, so their argument order must follow each route's parameter list.
 */
@Composable
private fun ReputationRankingDestination(
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    val viewModel: ReputationRankingViewModel = hiltViewModel()
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    ReputationRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

/**
 * Same wiring as ReputationRankingDestination, with its own view model and route.
 */
@Composable
private fun TopRatedRankingDestination(
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    val viewModel: TopRatedRankingViewModel = hiltViewModel()
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    TopRatedRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

/**
 * Same wiring as ReputationRankingDestination, with its own view model and route.
 */
@Composable
private fun CompletedRankingDestination(
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    navController: NavHostController,
    onRankingTypeSelected: (NovelRankingType) -> Unit,
) {
    val viewModel: CompletedRankingViewModel = hiltViewModel()
    val onOpenRecommended = remember(navController) {
        { navController.navigate(AppDestination.RecommendedRanking.route) }
    }
    val onNovelClick = remember(navController) {
        { novelId: Int ->
            SelectedContentStore.selectNovel(novelId)
            navController.navigate(AppDestination.NovelPreviewV1.route)
        }
    }
    CompletedRankingRoute(viewModel, onTabSelected, onOpenRecommended, onRankingTypeSelected, onNovelClick)
}

@Composable
private fun ArticleListDestination(
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    onChannelSelected: (String) -> Unit,
    navController: NavHostController,
) {
    val viewModel: ArticleListViewModel = hiltViewModel()
    // Example: tapping 推荐 passes through to notifyHomeChannel, which stores the channel and
    // returns to HomeRecommendation; tapping any other channel leaves navigation untouched.
    val onChannelClick = remember(onChannelSelected) {
        { channel: String ->
            // Only the short video and recommended channels are forwarded
            if (channel == "短视频" || channel == "推荐") {
                onChannelSelected(channel)
            }
        }
    }
    // Stores the article id before pushing ArticleDetail, whose route carries no id.
    val onArticleClick = remember(navController) {
        { articleId: Int ->
            SelectedContentStore.selectArticle(articleId)
            navController.navigate(AppDestination.ArticleDetail.route)
        }
    }
    ArticleListRoute(viewModel, onTabSelected, onChannelClick, onArticleClick)
}

// Walks the ContextWrapper chain until an Activity is found
internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * The when is used as an expression over the enum, so it must be exhaustive: adding a
 * NovelRankingType constant stops compilation until it is mapped here.
 */
private fun novelRankingRouteFor(type: NovelRankingType): String = when (type) {
    NovelRankingType.RECOMMENDED -> AppDestination.RecommendedRanking.route
    NovelRankingType.COMPLETED -> AppDestination.CompletedRanking.route
    NovelRankingType.REPUTATION -> AppDestination.ReputationRanking.route
    NovelRankingType.TOP_RATED -> AppDestination.TopRatedRanking.route
}

/**
 * Pops back to an existing entry for the route and leaves it on top. Only when no such entry is on
 * the stack does it push a new one with launchSingleTop. Example: Preview → Catalog →
 * ReaderSettings becomes Preview → Catalog; with no Catalog entry, Catalog is pushed above the
 * current screen.
 */
private fun NavHostController.popToRouteOrNavigate(route: String) {
    val popped = popBackStack(route, inclusive = false)
    if (!popped) {
        navigate(route, navOptions { launchSingleTop = true })
    }
}

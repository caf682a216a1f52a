package bralatix.shequ.app.navigation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import dagger.hilt.android.EntryPointAccessors
import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.permission.PermissionRequestDialog
import bralatix.shequ.core.permission.PermissionType
import bralatix.shequ.core.permission.rememberPermissionRequestState
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailRoute
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginRoute
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationRoute
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginRoute
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel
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
import bralatix.shequ.feature.home.share.presentation.ShareSheetRoute
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedRoute
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressRoute
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel
import bralatix.shequ.feature.home.tab.presentation.HomeTabSelectedScreen
import bralatix.shequ.feature.home.tab.presentation.HomeTabUnselectedScreen
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedRoute
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel
import bralatix.shequ.feature.novel.reader.presentation.CatalogRoute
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
import bralatix.shequ.feature.profile.presentation.PointsExchangeBalanceRoute
import bralatix.shequ.feature.profile.presentation.PointsExchangeContributionRoute
import bralatix.shequ.feature.profile.presentation.WalletContributionRoute
import bralatix.shequ.feature.profile.presentation.WalletPointsRoute
import bralatix.shequ.feature.search.filter.presentation.FilterRoute
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel
import bralatix.shequ.feature.search.result.presentation.SearchResultRoute
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel
import kotlinx.coroutines.launch

/*
 * Navigation host for the app: registers every destination with its route,
 * arguments and screen content, and creates the callbacks that move between screens.
 */
@Composable
fun HappyCommunityNavHost(navController: NavHostController) {
    val context = LocalContext.current
    // Observed as state, so this composable recomposes on every navigation and selectBottomTab
    // compares against the route that is current at tap time.
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val scope = rememberCoroutineScope()
    // Keyed on the application context, so the entry point is looked up once and not on every
    // recomposition.
    val point = remember(context.applicationContext) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            NavSessionEntryPoint::class.java
        )
    }
    val pangleNovelReaderLauncher = rememberPangleNovelReaderLauncher()
    // Logs out first, then always sends the user to PhoneLogin, whether or not the logout
    // succeeded. The toast shows the failure message, or the fixed text for any other result.
    val onLogin: () -> Unit = {
        scope.launch {
            // Runs in the NavHost's composition scope. If the NavHost leaves composition while
            // logout is suspended, the coroutine is cancelled and no toast or navigation happens.
            val logoutResult = point.authRepository().logout()
            val message = if (logoutResult is NetworkResult.Failure) {
                logoutResult.message
            } else {
                "已退出登录，将跳转手机登录"
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // launchSingleTop keeps a repeated logout from stacking a second PhoneLogin when it is
            // already on top.
            navController.navigate(AppDestination.PhoneLogin.route) {
                // Keeps HomeRecommendation on the stack (not inclusive), so back from PhoneLogin
                // returns to home instead of whatever was above it. If home is not on the stack,
                // nothing is popped.
                popUpTo(AppDestination.HomeRecommendation.route) { inclusive = false }
                launchSingleTop = true
            }
        }
    }

    fun selectBottomTab(item: HappyCommunityTabItem) {
        fun navigateChecked(target: String?) {
            // Skips the navigation when there is no target or the target is already the current
            // route, so tapping the active tab neither pushes a copy nor restores an older saved
            // stack over the visible one.
            if (target == null || currentBackStackEntry?.destination?.route == target) return
            navController.navigate(target) {
                // Pops everything above HomeRecommendation and saves that stack. Together with
                // restoreState, each tab gets back the screens it had open when the user left it.
                popUpTo(AppDestination.HomeRecommendation.route) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }

        // Login state is read once per tap, not observed. "赚钱" goes to PhoneLogin whenever the
        // session is logged out at that moment.
        val loggedIn = point.authSessionStore().current().isLoggedIn
        // Tabs are matched by their label text, so a label that differs from these strings does
        // nothing when tapped. The "我的" item built on the ArticleList screen relies on the same
        // matching.
        when (item.label) {
            "首页" -> navigateChecked(AppDestination.HomeRecommendation.route)
            "剧场" -> navigateChecked(AppDestination.TheaterHome.route)
            "小说" -> navigateChecked(AppDestination.NovelList.route)
            "赚钱" -> navigateChecked(if (loggedIn) AppDestination.PangleCenter.route else AppDestination.PhoneLogin.route)
            "我的" -> navigateChecked(AppDestination.PersonalCenter.route)
        }
    }

    // The ranking type decides which route is pushed. Each ranking is a plain push, so switching
    // rankings grows the back stack.
    val selectNovelRanking: (NovelRankingType) -> Unit = { type ->
        navController.navigate(novelRankingRouteFor(type))
    }
    // The channel is stored before any navigation so the home screen can read it when it becomes
    // visible. popBackStack returns false when HomeRecommendation is not on the back stack.
    val notifyHomeChannel: (String) -> Unit = { channel ->
        SelectedContentStore.selectHomeChannel(channel)
        val popped = navController.popBackStack(
            route = AppDestination.HomeRecommendation.route,
            inclusive = false
        )
        if (!popped) {
            // Runs only when home was not on the stack to pop back to. It is pushed with the same
            // save/restore options as the bottom tabs so tab state stays consistent.
            navController.navigate(AppDestination.HomeRecommendation.route) {
                launchSingleTop = true
                restoreState = true
                // Saves home's stack state on the way in, matching the tab navigation so a later
                // tab switch can restore it.
                popUpTo(AppDestination.HomeRecommendation.route) { saveState = true }
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = AppDestination.LaunchGate.route
    ) {
        composable(AppDestination.LaunchGate.route) {
            // The startup effect runs once each time LaunchGate enters composition. This
            // destination draws no UI of its own.
            LaunchedEffect(Unit) {
                startupEffect(context, navController)
            }
        }
        composable(AppDestination.PangleCenter.route) {
            LaunchedEffect(Unit) {
                // Runs once each time PangleCenter enters composition, including when the user
                // returns to it with back.
                pangleCenterEffect(point, navController)
            }
            // One permission state is shared by both task buttons and by the dialog below, which
            // is composed on every recomposition of this destination.
            val permissionState = rememberPermissionRequestState(PermissionType.AD)
            PermissionRequestDialog(state = permissionState)
            PangleCenterRoute(
                onDailyFreeTaskClick = {
                    val activity = context.findActivity()
                    when {
                        // The reward video needs an Activity. The checks run in order: missing
                        // activity, then missing ad permission, then show. A tap without
                        // permission only requests it, and the user must tap again to see the
                        // video.
                        activity == null -> Toast.makeText(context, "当前页面无法展示激励视频", Toast.LENGTH_SHORT).show()
                        // Requests the AD permission instead of showing the video. Nothing is
                        // queued to play after the grant.
                        !permissionState.hasPermission() -> permissionState.requestPermission()
                        else -> WindMillSdkManager.showRewardVideo(
                            activity = activity,
                            placementId = "money_daily_task",
                            slotName = "赚钱-日常任务"
                        ) { _, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                    }
                },
                onBenefitTaskClick = {
                    val activity = context.findActivity()
                    when {
                        // Same ordering as the daily task, with a different placement and slot
                        // name.
                        activity == null -> Toast.makeText(context, "当前页面无法展示激励视频", Toast.LENGTH_SHORT).show()
                        !permissionState.hasPermission() -> permissionState.requestPermission()
                        else -> WindMillSdkManager.showRewardVideo(
                            activity = activity,
                            placementId = "money_benefit_task",
                            slotName = "赚钱-福利任务"
                        ) { _, message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                    }
                },
                onBigWheelClick = { navController.navigate(AppDestination.BigWheel.route) },
                onBottomTabSelected = { selectBottomTab(it) },
                onMoreVideoClick = { navController.navigate(AppDestination.HomeRecommendation.route) },
                onMoreTheaterClick = { navController.navigate(AppDestination.TheaterHome.route) },
                onMoreNovelClick = { navController.navigate(AppDestination.NovelList.route) }
            )
        }
        composable(AppDestination.BigWheel.route) {
            BigWheelRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.PersonalCenter.route) {
            PersonalCenterRoute(
                onBottomTabSelected = { selectBottomTab(it) },
                onEntrySelected = { entry ->
                    when (entry) {
                        ProfileEntry.AccountSecurity -> navController.navigate(AppDestination.ProfileAccountSecurity.route)
                        ProfileEntry.AdBlockingSetting -> navController.navigate(AppDestination.Onboarding.route)
                        ProfileEntry.BindAlipay -> navController.navigate(AppDestination.ProfileBindAlipay.route)
                        ProfileEntry.FansContribution -> navController.navigate(AppDestination.ProfileFansPopup.route)
                        ProfileEntry.FastSwipeEntry -> navController.navigate(AppDestination.FastSwipeEntry.route)
                        ProfileEntry.FeedbackHelp -> navController.navigate(AppDestination.ProfileFeedbackHelp.route)
                        // Entries that are not open show a toast and do not navigate.
                        ProfileEntry.MeishaEditingLab -> Toast.makeText(context, "美杀剪辑实验室暂未开放", Toast.LENGTH_SHORT).show()
                        ProfileEntry.MentorContribution -> navController.navigate(AppDestination.ProfileMentorPopup.route)
                        ProfileEntry.PangleIntegralShop -> navController.navigate(AppDestination.PangleCenter.route)
                        ProfileEntry.PhysicalMall -> Toast.makeText(context, "商城暂未开放", Toast.LENGTH_SHORT).show()
                        // The URL and title are carried as route arguments and read back by the
                        // PolicyWebView destination.
                        ProfileEntry.PrivacyPolicy -> navController.navigate(
                            AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策")
                        )
                        ProfileEntry.Settings -> Toast.makeText(context, "设置暂未开放", Toast.LENGTH_SHORT).show()
                        ProfileEntry.ThirdPartyInfoSharing -> navController.navigate(AppDestination.Onboarding.route)
                        ProfileEntry.WechatCrazyContribution -> navController.navigate(AppDestination.ProfileServicePopup.route)
                    }
                },
                onInfoClick = { info ->
                    when (info) {
                        ProfileInfoPrompt.Mentor -> navController.navigate(AppDestination.ProfileMentorPopup.route)
                        ProfileInfoPrompt.Fans -> navController.navigate(AppDestination.ProfileFansPopup.route)
                        ProfileInfoPrompt.Service -> navController.navigate(AppDestination.ProfileServicePopup.route)
                        ProfileInfoPrompt.InviteGuide -> navController.navigate(AppDestination.ProfileInviteShareChoice.route)
                    }
                },
                onConversionClick = {
                    navController.navigate(AppDestination.WalletPoints.route)
                },
                onProfileEditClick = {
                    navController.navigate(AppDestination.ProfileDrawer.route)
                },
                onAccountCenterClick = {
                    navController.navigate(AppDestination.ProfilePersonalInfo.route)
                },
                onPangleIntegralClick = {
                    navController.navigate(AppDestination.PangleCenter.route)
                },
                onLogout = onLogin
            )
        }
        composable(AppDestination.ProfileMentorPopup.route) {
            ProfileMentorPopupRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileFansPopup.route) {
            ProfileFansPopupRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileServicePopup.route) {
            ProfileServicePopupRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileInviteShareChoice.route) {
            ProfileInviteShareChoiceRoute(
                onBackClick = { navController.popBackStack() },
                onPreviewClick = { navController.navigate(AppDestination.ProfileInviteSharePreview.route) }
            )
        }
        composable(AppDestination.ProfileInviteSharePreview.route) {
            ProfileInviteSharePreviewRoute(onBackClick = { navController.popBackStack() })
        }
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
        composable(AppDestination.ProfilePersonalInfo.route) {
            ProfilePersonalInfoRoute(
                onBackClick = { navController.popBackStack() },
                onLogoutClick = onLogin
            )
        }
        composable(AppDestination.ProfileReferralCode.route) {
            ProfileReferralCodeRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileAccountSecurity.route) {
            ProfileAccountSecurityRoute(
                onBackClick = { navController.popBackStack() },
                onBindedAlipayClick = { navController.navigate(AppDestination.ProfileBindAlipay.route) },
                onLogoutAccountClick = onLogin
            )
        }
        composable(AppDestination.ProfileBindAlipay.route) {
            ProfileBindAlipayRoute(onBackClick = { navController.popBackStack() })
        }
        composable(AppDestination.ProfileFeedbackHelp.route) {
            ProfileFeedbackHelpRoute(onBackClick = { navController.popBackStack() })
        }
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
        composable(AppDestination.Onboarding.route) {
            val viewModel: OnboardingViewModel = hiltViewModel()
            OnboardingRoute(
                viewModel = viewModel,
                onContinue = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        // Removes Onboarding, inclusive, so back from home does not return to it.
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        composable(AppDestination.PhoneLogin.route) {
            val viewModel: PhoneLoginViewModel = hiltViewModel()
            PhoneLoginRoute(
                viewModel = viewModel,
                onBackClick = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        // Back from PhoneLogin goes forward to home, not back. Onboarding and
                        // everything above it are removed when Onboarding is on the stack;
                        // otherwise nothing is popped and this login screen stays below home.
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onAlternateLoginClick = { navController.navigate(AppDestination.AlternatePhoneLogin.route) },
                onLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        // Same stack handling as the back action: a successful login lands on home
                        // with Onboarding cleared when present.
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onUserAgreementClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        composable(AppDestination.AlternatePhoneLogin.route) {
            val viewModel: AlternatePhoneLoginViewModel = hiltViewModel()
            AlternatePhoneLoginRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onSendOtpSuccess = { phone ->
                    navController.navigate(AppDestination.OtpVerification.createRoute(phone))
                },
                onLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        // Matches PhoneLogin's success handling. AlternatePhoneLogin and
                        // everything under it down to Onboarding leave the stack only when
                        // Onboarding is there.
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onUserAgreementClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        // The phone argument is nullable and defaults to an empty string. A route built without a
        // phone, as from Register, still matches this destination and gets "".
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
            val viewModel: OtpVerificationViewModel = hiltViewModel()
            OtpVerificationRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onLoginSuccess = {
                    navController.navigate(AppDestination.HomeRecommendation.route) {
                        // OTP success uses the same rule, so every login path ends on home in the
                        // same way.
                        popUpTo(AppDestination.Onboarding.route) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            )
        }
        composable(AppDestination.Register.route) {
            val viewModel: RegisterViewModel = hiltViewModel()
            RegisterRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onOtpVerificationClick = { navController.navigate(AppDestination.OtpVerification.createRoute()) },
                onOtherMethodClick = { navController.navigate(AppDestination.OtpVerification.createRoute()) },
                onUserAgreementClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/user.html", "用户协议"))
                },
                onPrivacyPolicyClick = {
                    navController.navigate(AppDestination.PolicyWebView.createRoute("http://test.app-portal.example/privacy.html", "隐私政策"))
                }
            )
        }
        composable(AppDestination.HomeTabUnselected.route) {
            HomeTabUnselectedScreen(onTabSelected = { selectBottomTab(it) })
        }
        composable(AppDestination.HomeTabSelected.route) {
            HomeTabSelectedScreen(onTabSelected = { selectBottomTab(it) })
        }
        composable(AppDestination.HomeRecommendation.route) {
            HomeRecommendationScreen(
                onExpandClick = { type ->
                    when (type) {
                        HappyCommunityExpandType.Video -> navController.navigate(AppDestination.HomeRecommendationExpanded.route)
                        HappyCommunityExpandType.Music -> navController.navigate(AppDestination.NovelList.route)
                        HappyCommunityExpandType.Novel -> navController.navigate(AppDestination.NovelList.route)
                        HappyCommunityExpandType.Drama -> navController.navigate(AppDestination.EpisodeSelection.route)
                        HappyCommunityExpandType.Article -> navController.navigate(AppDestination.ArticleList.route)
                    }
                },
                onBottomTabSelected = { selectBottomTab(it) },
                onTaskClick = { Toast.makeText(context, "福利任务正在优化中", Toast.LENGTH_SHORT).show() }
            )
        }
        composable(AppDestination.HomeRecommendationExpanded.route) {
            HomeRecommendationExpandedScreen(
                onExpandClick = { type ->
                    when (type) {
                        HappyCommunityExpandType.Drama -> navController.navigate(AppDestination.EpisodeSelection.route)
                        HappyCommunityExpandType.Novel -> navController.navigate(AppDestination.NovelList.route)
                        // Any other expand type shows a toast instead of navigating.
                        HappyCommunityExpandType.Video -> navController.navigate(AppDestination.FastSwipeEntry.route)
                        else -> Toast.makeText(context, "展开更多还在筹备中", Toast.LENGTH_SHORT).show()
                    }
                },
                onBottomTabSelected = { selectBottomTab(it) },
                onVideoListClick = { navController.navigate(AppDestination.FastSwipeEntry.route) }
            )
        }
        composable(AppDestination.EpisodeSelection.route) {
            val viewModel: EpisodeSelectionViewModel = hiltViewModel()
            EpisodeSelectionRoute(
                viewModel = viewModel,
                onDramaClick = { dramaId, episode ->
                    SelectedContentStore.selectDrama(dramaId, episode)
                    navController.navigate(AppDestination.TheaterSwipeInteraction.route)
                }
            )
        }
        composable(AppDestination.FastSwipeEntry.route) {
            FastSwipeEntryContent()
        }
        composable(AppDestination.SwipeProgress.route) {
            val viewModel: SwipeProgressViewModel = hiltViewModel()
            SwipeProgressRoute(
                viewModel = viewModel,
                onTabSelected = { selectBottomTab(it) }
            )
        }
        composable(AppDestination.PlaybackSpeed.route) {
            val viewModel: PlaybackSpeedViewModel = hiltViewModel()
            PlaybackSpeedRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.CommentListCollapsed.route) {
            val viewModel: CommentListCollapsedViewModel = hiltViewModel()
            CommentListCollapsedRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.CommentListExpanded.route) {
            val viewModel: CommentListExpandedViewModel = hiltViewModel()
            CommentListExpandedRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.ShareSheet.route) {
            val viewModel: ShareSheetViewModel = hiltViewModel()
            ShareSheetRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.AddToFavorites.route) {
            val viewModel: AddToFavoritesViewModel = hiltViewModel()
            AddToFavoritesRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.BenefitsPrimary.route) {
            val viewModel: BenefitsPrimaryViewModel = hiltViewModel()
            BenefitsPrimaryRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onAdPrivacyPolicyClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) },
                onPrivacyPolicyClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) }
            )
        }
        composable(AppDestination.BenefitsSecondary.route) {
            val viewModel: BenefitsSecondaryViewModel = hiltViewModel()
            BenefitsSecondaryRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onPrivacyPolicyClick = { navController.navigate(AppDestination.BenefitsPrivacyPolicy.route) }
            )
        }
        composable(AppDestination.BenefitsPrivacyPolicy.route) {
            val viewModel: BenefitsPrivacyPolicyViewModel = hiltViewModel()
            BenefitsPrivacyPolicyRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.TheaterHome.route) {
            TheaterHomeScreen(
                onBottomTabSelected = { selectBottomTab(it) },
                onDramaClick = {
                    navController.navigate(AppDestination.EpisodeSelection.route)
                }
            )
        }
        composable(AppDestination.TheaterNewReleases.route) {
            TheaterNewReleasesScreen(
                onBottomTabSelected = { selectBottomTab(it) },
                onListenClick = {
                    navController.navigate(AppDestination.EpisodeSelection.route)
                }
            )
        }
        composable(AppDestination.TheaterRanking.route) {
            TheaterRankingScreen(
                onBottomTabSelected = { selectBottomTab(it) },
                onSubTabSelected = {
                    Toast.makeText(context, "榜单标签正在更新", Toast.LENGTH_SHORT).show()
                }
            )
        }
        composable(AppDestination.TheaterSwipeInteraction.route) {
            // The selection is read from the store, not from route arguments. Callers must call
            // selectDrama before navigating here.
            val selectedDrama = SelectedContentStore.selectedDrama.value
            // Keyed on the drama id and start episode, so the effect reruns when a new drama or
            // episode is selected while this destination is showing. A null selection is passed on
            // as is.
            LaunchedEffect(selectedDrama?.dramaId, selectedDrama?.startEpisode) {
                selectedDramaEffect(context, selectedDrama, navController)
            }
        }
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
            HotRankingTipsContent()
        }
        composable(AppDestination.NovelList.route) {
            NovelListScreen(
                onBottomTabSelected = { selectBottomTab(it) },
                onNovelChannelClick = {
                    navController.navigate(AppDestination.RecommendedRanking.route) {
                        // Prevents a second RecommendedRanking entry when it is already on top of
                        // the stack.
                        launchSingleTop = true
                    }
                },
                onNovelBookClick = { readLinks ->
                    when (readLinks.firstOrNull()?.readPath) {
                        "retention_h5" -> pangleNovelReaderLauncher(readLinks.firstOrNull()?.url)
                        "rj_reader", "rj_catalog" -> navController.navigate(AppDestination.Catalog.route) {
                            // launchSingleTop keeps a double tap from stacking two Catalog entries
                            // when Catalog is already on top.
                            launchSingleTop = true
                        }
                        else -> navController.navigate(AppDestination.NovelPreviewV1.route) {
                            launchSingleTop = true
                        }
                    }
                }
            )
        }
        composable(AppDestination.RecommendedRanking.route) {
            NovelRankingRoute(
                type = NovelRankingType.Recommended,
                onBack = { navController.popBackStack() },
                onBottomTabSelected = { selectBottomTab(it) },
                onSelectRanking = selectNovelRanking,
                onBookClick = { navController.navigate(AppDestination.NovelPreviewV1.route) }
            )
        }
        composable(AppDestination.ReputationRanking.route) {
            NovelRankingRoute(
                type = NovelRankingType.Reputation,
                onBack = { navController.popBackStack() },
                onBottomTabSelected = { selectBottomTab(it) },
                onSelectRanking = selectNovelRanking,
                onBookClick = { navController.navigate(AppDestination.NovelPreviewV1.route) }
            )
        }
        composable(AppDestination.TopRatedRanking.route) {
            NovelRankingRoute(
                type = NovelRankingType.TopRated,
                onBack = { navController.popBackStack() },
                onBottomTabSelected = { selectBottomTab(it) },
                onSelectRanking = selectNovelRanking,
                onBookClick = { navController.navigate(AppDestination.NovelPreviewV1.route) }
            )
        }
        composable(AppDestination.CompletedRanking.route) {
            NovelRankingRoute(
                type = NovelRankingType.Completed,
                onBack = { navController.popBackStack() },
                onBottomTabSelected = { selectBottomTab(it) },
                onSelectRanking = selectNovelRanking,
                onBookClick = { navController.navigate(AppDestination.NovelPreviewV1.route) }
            )
        }
        composable(AppDestination.NovelPreviewV1.route) {
            val viewModel: NovelPreviewV1ViewModel = hiltViewModel()
            NovelPreviewV1Route(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onFreeReadClick = { pangleNovelReaderLauncher(null) },
                onCatalogClick = { navController.navigate(AppDestination.Catalog.route) }
            )
        }
        composable(AppDestination.NovelPreviewV2.route) {
            val viewModel: NovelPreviewV2ViewModel = hiltViewModel()
            NovelPreviewV2Route(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onFreeReadClick = { pangleNovelReaderLauncher(null) },
                onCatalogClick = { navController.navigate(AppDestination.Catalog.route) },
                onReaderSettingsClick = { navController.navigate(AppDestination.ReaderSettings.route) }
            )
        }
        composable(AppDestination.NovelReader.route) {
            val viewModel: NovelReaderViewModel = hiltViewModel()
            NovelReaderRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.Catalog.route) {
            val viewModel: CatalogViewModel = hiltViewModel()
            CatalogRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onVolumeClick = { navController.navigate(AppDestination.CatalogVolumeExpanded.route) },
                onReaderSettingsClick = { navController.navigate(AppDestination.ReaderSettings.route) },
                onFreeReadClick = { pangleNovelReaderLauncher(null) }
            )
        }
        composable(AppDestination.CatalogVolumeExpanded.route) {
            val viewModel: CatalogVolumeExpandedViewModel = hiltViewModel()
            CatalogVolumeExpandedRoute(
                viewModel = viewModel,
                onCatalogBackClick = {
                    if (!navController.popBackStack(AppDestination.Catalog.route, inclusive = true)) {
                        navController.popBackStack()
                    }
                },
                onCatalogRouteClick = {
                    navController.popToRouteOrNavigate(AppDestination.Catalog.route)
                },
                onReaderSettingsClick = { navController.navigate(AppDestination.ReaderSettings.route) },
                onFreeReadClick = { pangleNovelReaderLauncher(null) }
            )
        }
        composable(AppDestination.ReaderSettings.route) {
            val viewModel: ReaderSettingsViewModel = hiltViewModel()
            ReaderSettingsRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() },
                onCatalogRouteClick = { navController.popToRouteOrNavigate(AppDestination.Catalog.route) }
            )
        }
        composable(AppDestination.ArticleList.route) {
            ArticleListScreen(
                onBottomTabSelected = { selectBottomTab(it) },
                onArticleClick = { navController.navigate(AppDestination.ArticleDetail.route) { launchSingleTop = true } },
                onSearchClick = { Toast.makeText(context, "搜索功能正在优化中", Toast.LENGTH_SHORT).show() },
                onAvatarClick = { selectBottomTab(HappyCommunityTabItem("我的", R.drawable.ic_tab_profile)) },
                onGuideClick = { Toast.makeText(context, "关注作者攻略优化中", Toast.LENGTH_SHORT).show() },
                onHotTipXiaoliStart = { Toast.makeText(context, "关注官方功德处理中", Toast.LENGTH_SHORT).show() },
                onTabSelected = { notifyHomeChannel(it) }
            )
        }
        composable(AppDestination.ArticleDetail.route) {
            val viewModel: ArticleDetailViewModel = hiltViewModel()
            ArticleDetailRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.CommentEditor.route) {
            val viewModel: CommentEditorViewModel = hiltViewModel()
            CommentEditorRoute(
                viewModel = viewModel,
                onBackClick = { navController.popBackStack() }
            )
        }
        composable(AppDestination.PolicyWebView.route) { backStackEntry ->
            val args = backStackEntry.arguments
            // A missing url or title argument becomes an empty string rather than null, so
            // PolicyWebViewScreen always receives non-null values.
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

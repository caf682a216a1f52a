package bralatix.shequ.feature.profile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.feature.profile.presentation.ProfileAccountSecurityRoute
import bralatix.shequ.feature.profile.presentation.ProfileDrawerRoute
import bralatix.shequ.feature.profile.presentation.ProfileMessageListRoute
import bralatix.shequ.feature.profile.presentation.WalletPointsRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Routes of the screens the personal center opens, shown in the app's MainActivity.
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val calls = mutableListOf<String>()

    @Test
    fun drawerEntriesLeadToTheirScreens() {
        compose.show {
            ProfileDrawerRoute(
                onBackClick = { calls += "back" },
                onPersonalInfoClick = { calls += "info" },
                onReferralCodeClick = { calls += "referral" },
                onAccountSecurityClick = { calls += "security" },
                onFeedbackHelpClick = { calls += "feedback" },
                onPrivacyPolicyClick = { calls += "privacy" },
            )
        }

        compose.onNodeWithText("个人信息").performClick()
        compose.onNodeWithText("账号与安全").performClick()
        compose.onNodeWithText("隐私政策").performClick()

        assertEquals(listOf("info", "security", "privacy"), calls)
    }

    @Test
    fun accountSecurityBindsAlipayAndLogsOut() {
        compose.show {
            ProfileAccountSecurityRoute(
                onBackClick = { calls += "back" },
                onBindAlipayClick = { calls += "alipay" },
                onLogoutAccountClick = { calls += "logout" },
            )
        }

        compose.onNodeWithText("绑定支付宝").performClick()
        compose.onNodeWithText("退出登录").performClick()

        assertEquals(listOf("alipay", "logout"), calls)
    }

    @Test
    fun messageListOpensTheDetail() {
        compose.show {
            ProfileMessageListRoute(onBackClick = { calls += "back" }, onDetailClick = { calls += "detail" })
        }

        compose.onNodeWithText("系统通知").performClick()

        assertEquals(listOf("detail"), calls)
    }

    @Test
    fun walletPointsLeadsToItsExchangesAndToContribution() {
        compose.show {
            WalletPointsRoute(
                onBackClick = { calls += "back" },
                onContributionExchangeClick = { calls += "toContribution" },
                onBalanceExchangeClick = { calls += "toBalance" },
                onContributionClick = { calls += "contribution" },
            )
        }

        compose.onNodeWithText("兑换贡献度").performClick()
        compose.onNodeWithText("兑换余额").performClick()
        compose.onNodeWithText("贡献度").performClick()

        assertEquals(listOf("toContribution", "toBalance", "contribution"), calls)
    }

    @Test
    fun scanAsksForTheCameraWhenItIsMissing() {
        // No control of the personal center leads to the scan screen: it opens by its name.
        compose.openRouteAfterStart(AppDestination.ProfileScan.route)

        compose.onNodeWithText("相机权限申请").assertExists()
        compose.onNodeWithText("需要相机权限才能扫码").assertExists()
    }
}

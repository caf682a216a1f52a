package bralatix.shequ.feature.auth

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Privacy consent, onboarding, the policy page and the logins, each from the app's start.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthFromStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)

    @Test
    fun refusingTwiceClosesTheAppWithoutConsent() {
        waitForText("不同意")
        compose.onNodeWithText("不同意").performClick()
        compose.onNodeWithText("不同意并退出").performClick()

        assertTrue(compose.activity.isFinishing)
        assertFalse(FirstLaunchPrefs(context).hasAgreedToPrivacyPolicy())
    }

    @Test
    fun theUserAgreementLinkOpensThePolicyPageWithTheDialogHidden() {
        waitForText("同意并继续")
        compose.onNode(hasText("《用户协议》", substring = true)).performClickOnText("《用户协议》")

        waitForText("用户协议")
        compose.onAllNodesWithText("同意并继续").assertCountEquals(0)

        compose.onNodeWithContentDescription("返回").performClick()
        waitForText("同意并继续")
    }

    @Test
    fun onboardingGoesHomeByItselfAfterOneSecond() {
        waitForText("同意并继续")
        compose.onNodeWithText("同意并继续").performClick()
        waitForText("重新定义")
        waitForText("资讯")
    }

    @Test
    fun oneTapLoginWithTheSimNumberGoesHomeLoggedInAndBound() {
        simNumber("13812345678")
        openPhoneLogin()
        waitForText("138****5678")
        compose.onNodeWithText("中国移动认证").assertExists()

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("本机号码一键登录").performClick()

        waitForText("资讯")
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
        assertEquals("13812345678", sessionStore.boundOuid())
    }

    @Test
    fun guestLoginEntersHomeLoggedOut() {
        simNumber("13812345678")
        openPhoneLogin()
        waitForText("138****5678")

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("游客登录").performClick()

        waitForText("资讯")
        assertFalse(sessionStore.current().isLoggedIn)
    }

    @Test
    fun theTermsLinkOnPhoneLoginOpensThePolicyPage() {
        simNumber("13812345678")
        openPhoneLogin()
        waitForText("138****5678")
        compose.onNode(hasText("《服务条款》", substring = true)).performClickOnText("《服务条款》")
        waitForText("用户协议")
    }

    @Test
    fun withoutASimNumberTheAlternateLoginAndOtpLogIn() {
        grantPhonePermissions()
        openPhoneLogin()
        // No readable number: the login forwards to the alternate login by itself.
        compose.waitUntilAtLeastOneExists(hasSetTextAction(), timeoutMillis = 10_000)
        compose.onNode(hasSetTextAction()).performTextInput("13812345678")
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasText("登录") and hasClickAction()).performClick()

        waitForText("已发送至尾号 ****5678")
        compose.onNode(hasSetTextAction()).performTextInput("2468")

        waitForText("资讯")
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
    }

    private fun grantPhonePermissions() {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
        )
    }

    private fun simNumber(number: String) {
        grantPhonePermissions()
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        telephony.setLine1Number(number)
        telephony.setSimOperatorName("中国移动")
    }

    /** Agrees, passes onboarding and taps 赚钱 while logged out, which opens the phone login. */
    private fun openPhoneLogin() {
        waitForText("同意并继续")
        compose.onNodeWithText("同意并继续").performClick()
        waitForText("重新定义")
        compose.onNodeWithText("重新定义").performClick()
        waitForText("资讯")
        compose.onNodeWithText("赚钱").performClick()
        compose.waitForIdle()
    }

    private fun waitForText(text: String) {
        compose.waitUntilAtLeastOneExists(hasText(text), timeoutMillis = 10_000)
    }
}

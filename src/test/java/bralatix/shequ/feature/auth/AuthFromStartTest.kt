package bralatix.shequ.feature.auth

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Privacy consent, onboarding, the policy page and the logins, each from the app's start, and the
 * rules they rest on. The dialog's 《用户协议》 link is not tapped here: under Robolectric the CJK
 * glyphs of its running text measure zero wide, so no touch position lands on the link.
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
        compose.waitForText("不同意")
        compose.onNodeWithText("不同意").performClick()
        compose.onNodeWithText("不同意并退出").performClick()

        assertTrue(compose.activity.isFinishing)
        assertFalse(FirstLaunchPrefs(context).hasAgreedToPrivacyPolicy())
    }

    @Test
    fun onboardingGoesHomeByItselfAfterOneSecond() {
        compose.waitForText("同意并继续")
        compose.onNodeWithText("同意并继续").performClick()
        compose.waitForText("重新定义")
        compose.waitForText("资讯")
    }

    @Test
    fun oneTapLoginWithTheSimNumberGoesHomeLoggedInAndBound() {
        simNumber("13812345678")
        openPhoneLogin()
        compose.waitForText("138****5678")
        compose.onNodeWithText("中国移动认证").assertExists()

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("本机号码一键登录").performClick()

        compose.waitForText("资讯")
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
        assertEquals("13812345678", sessionStore.boundOuid())
    }

    @Test
    fun oneTapLoginDoesNothingWithoutTheAgreement() {
        simNumber("13812345678")
        openPhoneLogin()
        compose.waitForText("138****5678")

        compose.onNodeWithText("本机号码一键登录").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("本机号码一键登录").assertExists()
        assertFalse(sessionStore.current().isLoggedIn)
    }

    @Test
    fun guestLoginNeedsTheAgreementThenEntersHomeLoggedOut() {
        simNumber("13812345678")
        openPhoneLogin()
        compose.waitForText("138****5678")
        compose.onNodeWithText("游客登录").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("本机号码一键登录").assertExists()

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("游客登录").performClick()

        compose.waitForText("资讯")
        assertFalse(sessionStore.current().isLoggedIn)
    }

    @Test
    fun theTermsLinkOnPhoneLoginOpensThePolicyPage() {
        simNumber("13812345678")
        openPhoneLogin()
        compose.waitForText("138****5678")
        compose.onNode(hasText("《服务条款》", substring = true)).performClickOnText("《服务条款》")

        compose.waitForText("用户协议")
        val webView = compose.runOnUiThread { findWebView(compose.activity.window.decorView) }
        assertEquals("http://test.app-portal.example/user.html", shadowOf(webView!!).lastLoadedUrl)
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForText("本机号码一键登录")
    }

    @Test
    fun withoutASimNumberTheAlternateLoginAndOtpLogIn() {
        openAlternateLogin()
        compose.onNode(hasSetTextAction()).performTextInput("138-1234-5678 9")
        compose.onNode(hasSetTextAction()).assert(hasText("13812345678"))
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasText("登录") and hasClickAction()).performClick()

        compose.waitForText("已发送至尾号 ****5678")
        compose.onNode(hasSetTextAction()).performTextInput("2468")

        compose.waitForText("资讯")
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
    }

    @Test
    fun theAlternateLoginRefusesTenDigitsOnTheButtonAndTheKeyboard() {
        openAlternateLogin()
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("1381234567")

        compose.onNode(hasText("登录") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForIdle()

        compose.onAllNodesWithText("未收到验证码？", substring = true).assertCountEquals(0)
    }

    @Test
    fun resendWorksOnlyOnceTheCountdownEndsAndRestartsIt() {
        openAlternateLogin()
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("13812345678")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForText("未收到验证码？60s")

        passSeconds(10)
        val running = countdownText()
        compose.onNodeWithText(running).performClick()
        compose.waitForIdle()
        // A restart would show 60s again.
        assertTrue(countdownText() != "未收到验证码？60s")

        passSeconds(60)
        compose.onNodeWithText("未收到验证码？重发").performClick()
        compose.waitForIdle()
        assertTrue(Regex("未收到验证码？(5\\d|60)s").matches(countdownText()))
    }

    private fun countdownText(): String = compose.onNode(hasText("未收到验证码？", substring = true))
        .fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("") { it.text }

    private fun passSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        compose.waitForIdle()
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
        compose.passTheStart()
        compose.onNodeWithText("赚钱").performClick()
        compose.waitForIdle()
    }

    /** With no readable number the phone login forwards to the alternate login by itself. */
    private fun openAlternateLogin() {
        grantPhonePermissions()
        openPhoneLogin()
        compose.waitUntilAtLeastOneExists(hasSetTextAction(), timeoutMillis = 10_000)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}

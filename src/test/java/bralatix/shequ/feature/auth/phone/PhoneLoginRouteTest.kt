package bralatix.shequ.feature.auth.phone

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.phone.data.FakePhoneLoginRepository
import bralatix.shequ.feature.auth.phone.data.local.LocalPhoneIdentityReader
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginRoute
import bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel
import bralatix.shequ.feature.auth.tappableWithoutText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Until the NavHost lands, the route is shown on its own with the classes the app binds.
@RunWith(RobolectricTestRunner::class)
class PhoneLoginRouteTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)
    private val calls = mutableListOf<String>()

    @Before
    fun grantPhonePermissions() {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
        )
    }

    private fun simNumber(number: String) {
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        telephony.setLine1Number(number)
        telephony.setSimOperatorName("中国移动")
    }

    private fun showPhoneLogin() {
        val viewModel = PhoneLoginViewModel(
            FakePhoneLoginRepository(LocalPhoneIdentityReader(context)),
            sessionStore,
            NovUserBindingManager(sessionStore),
        )
        compose.setContent {
            PhoneLoginRoute(
                viewModel = viewModel,
                onLoginSuccess = { calls += "home" },
                onUseOtherPhone = { calls += "alternate" },
                onGuestLoginSuccess = { calls += "guest" },
            )
        }
        compose.waitForIdle()
    }

    @Test
    fun oneTapLoginWithTheLocalNumberStoresTheSessionAndGoesHome() {
        simNumber("13812345678")
        showPhoneLogin()
        compose.onNodeWithText("138****5678").assertExists()
        compose.onNodeWithText("中国移动认证").assertExists()

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("本机号码一键登录").performClick()
        compose.waitForIdle()

        assertEquals(listOf("home"), calls)
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
    }

    @Test
    fun oneTapLoginDoesNothingWithoutTheAgreement() {
        simNumber("13812345678")
        showPhoneLogin()
        compose.onNodeWithText("本机号码一键登录").performClick()
        compose.waitForIdle()

        assertEquals(emptyList<String>(), calls)
        assertFalse(sessionStore.current().isLoggedIn)
    }

    @Test
    fun withNoReadableNumberItForwardsOnceToTheAlternateLogin() {
        showPhoneLogin()
        assertEquals(listOf("alternate"), calls)
    }

    @Test
    fun otherNumberOpensTheAlternateLogin() {
        simNumber("13812345678")
        showPhoneLogin()
        compose.onNodeWithText("其他手机号码登录").performClick()
        assertEquals(listOf("alternate"), calls)
    }

    @Test
    fun guestLoginNeedsTheAgreementThenClearsTheSession() {
        simNumber("13812345678")
        sessionStore.saveLoginPhone("13900000000")
        showPhoneLogin()
        compose.onNodeWithText("游客登录").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), calls)

        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("游客登录").performClick()
        compose.waitForIdle()

        assertEquals(listOf("guest"), calls)
        assertFalse(sessionStore.current().isLoggedIn)
    }
}

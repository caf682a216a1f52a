package bralatix.shequ.feature.auth.otp

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.otp.data.FakeOtpVerificationRepository
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationRoute
import bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Until the NavHost lands, the route is shown on its own with the classes the app binds.
@RunWith(RobolectricTestRunner::class)
class OtpVerificationRouteTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)
    private var homes = 0
    private lateinit var viewModel: OtpVerificationViewModel

    private fun showOtp(phone: String) {
        viewModel = OtpVerificationViewModel(
            FakeOtpVerificationRepository(),
            sessionStore,
            NovUserBindingManager(sessionStore),
            SavedStateHandle(mapOf("phone" to phone)),
        )
        compose.setContent {
            OtpVerificationRoute(viewModel = viewModel, onNavigateBack = {}, onLoginSuccess = { homes++ })
        }
        compose.waitForIdle()
    }

    @Test
    fun fourDigitsLogInThatPhoneAndGoHome() {
        showOtp("13812345678")
        compose.onNodeWithText("已发送至尾号 ****5678").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("2468")
        compose.waitForIdle()

        assertEquals(1, homes)
        assertTrue(sessionStore.current().isLoggedIn)
        assertEquals("13812345678", sessionStore.current().phoneNumber)
    }

    @Test
    fun resendWorksOnlyOnceTheCountdownEndsAndRestartsIt() {
        showOtp("13812345678")
        compose.onNodeWithText("未收到验证码？60s").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        compose.waitForIdle()
        assertEquals(50, viewModel.uiState.value.resendCountdownSeconds)
        compose.onNodeWithText("未收到验证码？50s").performClick()
        assertEquals(50, viewModel.uiState.value.resendCountdownSeconds)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        compose.waitForIdle()
        assertEquals(0, viewModel.uiState.value.resendCountdownSeconds)
        compose.onNodeWithText("未收到验证码？重发").performClick()
        assertEquals(60, viewModel.uiState.value.resendCountdownSeconds)
    }
}

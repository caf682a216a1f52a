package bralatix.shequ.feature.auth.alternate

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.alternate.data.FakeAlternatePhoneLoginRepository
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginRoute
import bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel
import bralatix.shequ.feature.auth.tappableWithoutText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Until the NavHost lands, the route is shown on its own with the classes the app binds.
@RunWith(RobolectricTestRunner::class)
class AlternatePhoneLoginRouteTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)
    private val calls = mutableListOf<String>()
    private lateinit var viewModel: AlternatePhoneLoginViewModel

    private fun showAlternateLogin() {
        viewModel = AlternatePhoneLoginViewModel(
            FakeAlternatePhoneLoginRepository(),
            sessionStore,
            NovUserBindingManager(sessionStore),
        )
        compose.setContent {
            AlternatePhoneLoginRoute(
                viewModel = viewModel,
                onNavigateBack = { calls += "back" },
                onLoginSuccess = { phone -> calls += "otp:$phone" },
                onGuestLoginSuccess = { calls += "guest" },
            )
        }
        compose.waitForIdle()
    }

    @Test
    fun elevenDigitsWithTheAgreementGoToOtpVerification() {
        showAlternateLogin()
        compose.onNode(hasSetTextAction()).performTextInput("138-1234-5678 9")
        assertEquals("13812345678", viewModel.uiState.value.phoneNumber)

        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasText("登录") and hasClickAction()).performClick()

        assertEquals(listOf("otp:13812345678"), calls)
    }

    @Test
    fun tenDigitsAreRefusedByTheButtonAndTheKeyboard() {
        showAlternateLogin()
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("1381234567")

        compose.onNode(hasText("登录") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performImeAction()

        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun keyboardDoneLogsInWithElevenDigits() {
        showAlternateLogin()
        compose.onNode(tappableWithoutText).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("13812345678")
        compose.onNode(hasSetTextAction()).performImeAction()

        assertEquals(listOf("otp:13812345678"), calls)
    }

    @Test
    fun guestLoginWithTheAgreementClearsTheSession() {
        sessionStore.saveLoginPhone("13900000000")
        showAlternateLogin()
        compose.onNode(tappableWithoutText).performClick()
        compose.onNodeWithText("游客登录").performClick()
        compose.waitForIdle()

        assertEquals(listOf("guest"), calls)
        assertFalse(sessionStore.current().isLoggedIn)
    }
}

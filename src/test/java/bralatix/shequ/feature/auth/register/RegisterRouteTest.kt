package bralatix.shequ.feature.auth.register

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import bralatix.shequ.feature.auth.register.data.FakeRegisterRepository
import bralatix.shequ.feature.auth.register.presentation.RegisterRoute
import bralatix.shequ.feature.auth.register.presentation.RegisterViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Nothing in the app navigates to Register, so the route is shown on its own with the repository
// the app binds.
@RunWith(RobolectricTestRunner::class)
class RegisterRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun fieldsTakeDigitsOnlyAndBothActionsGoToOtpVerification() {
        val viewModel = RegisterViewModel(FakeRegisterRepository())
        val calls = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            RegisterRoute(
                model = viewModel,
                onNavigateBack = {},
                onOtpSent = { calls += "otp" },
                onRegisterSuccess = { calls += "register" },
            )
        }
        compose.waitForIdle()

        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("138a1234567899")
        fields[1].performTextInput("12-345678")
        assertEquals("13812345678", viewModel.uiState.value.phoneNumber)
        assertEquals("123456", viewModel.uiState.value.otpCode)

        compose.onNodeWithText("发送验证码").performClick()
        compose.onNodeWithText("立即注册").performClick()
        assertEquals(listOf("otp", "register"), calls)
    }
}

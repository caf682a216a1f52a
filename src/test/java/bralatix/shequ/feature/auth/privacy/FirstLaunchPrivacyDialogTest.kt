package bralatix.shequ.feature.auth.privacy

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstLaunchPrivacyDialogTest {
    @get:Rule
    val compose = createComposeRule()

    private val calls = mutableListOf<String>()

    private fun showDialog() {
        compose.setContent {
            FirstLaunchPrivacyDialog(
                onAgree = { calls += "agree" },
                onDisagree = { calls += "disagree" },
                onOpenUserPolicy = { calls += "user" },
                onOpenPrivacyPolicy = { calls += "privacy" },
            )
        }
    }

    @Test
    fun agreeAndContinueAgrees() {
        showDialog()
        compose.onNodeWithText("同意并继续").performClick()
        assertEquals(listOf("agree"), calls)
    }

    @Test
    fun firstRefusalShowsTheReminderWhoseExitDisagrees() {
        showDialog()
        compose.onNodeWithText("不同意").performClick()
        // The first refusal only turns the page.
        assertEquals(emptyList<String>(), calls)
        compose.onNodeWithText("温馨提示").assertExists()
        compose.onNodeWithText("不同意并退出").performClick()
        assertEquals(listOf("disagree"), calls)
    }
}

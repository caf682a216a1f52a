package bralatix.shequ.core.ui.component

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeepScreenOnEffectTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun setsTheFlagWhileEnabledAndClearsItWhenDisabledOrDisposed() {
        var enabled by mutableStateOf(true)
        var shown by mutableStateOf(true)
        composeRule.setContent {
            if (shown) KeepScreenOnEffect(enabled)
        }
        composeRule.waitForIdle()
        assertTrue(keepScreenOn())

        enabled = false
        composeRule.waitForIdle()
        assertFalse(keepScreenOn())

        enabled = true
        composeRule.waitForIdle()
        assertTrue(keepScreenOn())

        shown = false
        composeRule.waitForIdle()
        assertFalse(keepScreenOn())
    }

    private fun keepScreenOn(): Boolean =
        composeRule.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
}

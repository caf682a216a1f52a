package bralatix.shequ.core.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoRippleClickableTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun firesOncePerTap() {
        var clicks = 0
        composeRule.setContent {
            Box(Modifier.size(40.dp).testTag("target").noRippleClickable { clicks++ })
        }

        composeRule.onNodeWithTag("target").performClick()
        assertEquals(1, clicks)
        composeRule.onNodeWithTag("target").performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun doesNotFireWhenDisabled() {
        var clicks = 0
        composeRule.setContent {
            Box(Modifier.size(40.dp).testTag("target").noRippleClickable(enabled = false) { clicks++ })
        }

        composeRule.onNodeWithTag("target").performClick()

        assertEquals(0, clicks)
    }
}

package bralatix.shequ.feature.profile

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import bralatix.shequ.MainActivity

/** Shows [content] in place of the app's screens on MainActivity, so that a Route's callbacks can be checked. */
internal fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.show(content: @Composable () -> Unit) {
    runOnUiThread { activity.setContent(content = content) }
    waitForIdle()
}

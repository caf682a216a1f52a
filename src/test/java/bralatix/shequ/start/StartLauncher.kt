package bralatix.shequ.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric as a user does and prints the texts of the first screen.
 * Not a test: its name keeps it out of the default `mvn test` run; README "Start" runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartLauncher {

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        composeRule.waitForIdle()
        val texts = composeRule
            .onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .filter { it.isNotBlank() }
        println("HappyCommunity first screen:")
        texts.forEach { println("  $it") }
    }
}

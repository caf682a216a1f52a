package bralatix.shequ.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app under Robolectric as a user does, prints the texts of the first screen and writes
 * a picture of it to target/start-screen.png (Robolectric's native graphics).
 * Not a test: its name keeps it out of the default `mvn test` run; README "Start" runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val picture = File("target/start-screen.png")
        val screen = composeRule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A first launch shows the privacy dialog in a window of its own: draw it where it stands.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            val at = IntArray(2).also { dialog.getLocationOnScreen(it) }
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            dialog.draw(canvas)
        }
        picture.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        println("Picture: ${picture.absolutePath}")
    }
}

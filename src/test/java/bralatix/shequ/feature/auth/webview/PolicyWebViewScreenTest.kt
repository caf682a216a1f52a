package bralatix.shequ.feature.auth.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyWebViewScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheTitleLoadsTheUrlAndGoesBack() {
        var backs = 0
        compose.setContent {
            PolicyWebViewScreen(url = "http://test.app.example/privacy.html", title = "隐私政策", onBackClick = { backs++ })
        }
        compose.onNodeWithText("隐私政策").assertExists()
        val webView = compose.runOnUiThread { findWebView(compose.activity.window.decorView) }
        assertEquals("http://test.app.example/privacy.html", shadowOf(webView).lastLoadedUrl)

        compose.onNodeWithContentDescription("返回").performClick()
        assertEquals(1, backs)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}

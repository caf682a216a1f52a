package bralatix.shequ.feature.pangle.presentation

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * The state a returning user starts the app with: the privacy policy agreed (so the ad SDKs are
 * installed) and, when [loggedIn], a phone login stored in the app's own session store.
 */
class StartStateRule(private val loggedIn: Boolean = true) : ExternalResource() {
    override fun before() {
        // The Pangle content SDKs ship ARM libraries only: the test device is an ARM64 phone.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirstLaunchPrefs(context).setPrivacyPolicyAgreed()
        if (loggedIn) {
            AuthSessionStore(context).saveLoginPhone("13800138000")
        }
    }
}

/**
 * What the app's start does once the policy is agreed (MainActivity.onCreate calls it): installs
 * the ad and Pangle SDKs. Then an activity of the app to host ads and SDK dialogs.
 */
internal fun startSdksAndOpenHost(): AppCompatActivity {
    ApplicationProvider.getApplicationContext<HappyCommunityApp>().initializeSdksAfterConsent()
    val host = Robolectric.buildActivity(PangleVideoProfileActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    return host
}

/** From the app's start: past onboarding to the home feed, then the 赚钱 tab. */
internal fun AndroidComposeTestRule<*, *>.openMoneyCentre() {
    waitForText("重新定义")
    onNodeWithText("重新定义").performClick()
    waitForText("资讯")
    onNodeWithText("赚钱").performClick()
    waitForText("日常福利")
}

package bralatix.shequ.feature.pangle.presentation

import android.Manifest
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import com.windmill.sdk.splash.WMSplashAd
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MainActivity's public ad calls, made on the running activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityAdCallsTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartStateRule(loggedIn = true)).around(composeRule)

    @Test
    fun missingAdPermissionsAreRequested() {
        val activity = composeRule.activity

        composeRule.runOnUiThread { activity.requestAdPermissionsIfNeeded() }

        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS), requested)
    }

    @Test
    fun grantedAdPermissionsAreNotAskedForAgain() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val activity = composeRule.activity

        composeRule.runOnUiThread { activity.requestAdPermissionsIfNeeded() }

        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}

/** The launch splash that a returning user's start shows (the policy was agreed before). */
@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchSplashTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = true)

    @After
    fun splashClosesAtOnceAgain() {
        WMSplashAd.displayMs = 0L
    }

    private fun startWithSplash(): Pair<ActivityController<MainActivity>, ViewGroup> {
        WMSplashAd.displayMs = 3_000L
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val content = controller.get().requireViewById<ViewGroup>(android.R.id.content)
        val overlay = content.getChildAt(content.childCount - 1) as ViewGroup
        assertEquals("开屏广告", (overlay.getChildAt(0) as TextView).text.toString())
        return controller to content
    }

    @Test
    fun theSplashLiesOverTheScreenUntilTheAdCloses() {
        val (_, content) = startWithSplash()
        val screens = content.childCount - 1

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        assertEquals(screens, content.childCount)
    }

    @Test
    fun destroyingTheActivityTearsTheSplashDown() {
        val (controller, content) = startWithSplash()
        val overlay = content.getChildAt(content.childCount - 1) as ViewGroup

        controller.pause().stop().destroy()

        assertEquals(0, overlay.childCount)
        assertNull(overlay.parent)
    }

    @Test
    fun aRecreatedActivityShowsNoSecondSplash() {
        val (controller, _) = startWithSplash()

        controller.recreate()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val content = controller.get().requireViewById<ViewGroup>(android.R.id.content)
        val firstTexts = (0 until content.childCount).map {
            ((content.getChildAt(it) as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString()
        }
        assertFalse("开屏广告" in firstTexts)
    }
}

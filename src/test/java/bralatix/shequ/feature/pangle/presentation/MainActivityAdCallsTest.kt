package bralatix.shequ.feature.pangle.presentation

import android.Manifest
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import com.windmill.sdk.splash.WMSplashAd
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MainActivity's public ad calls, made on the running activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityAdCallsTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartStateRule(loggedIn = true)).around(composeRule)

    @After
    fun splashClosesAtOnceAgain() {
        WMSplashAd.displayMs = 0L
    }

    @Test
    fun theLaunchSplashLiesOverTheScreenUntilTheAdClosesAndReportsItOnce() {
        WMSplashAd.displayMs = 3_000L
        val activity = composeRule.activity
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        val screens = content.childCount
        val reasons = mutableListOf<String>()

        composeRule.runOnUiThread { activity.showLaunchSplash { reasons += it } }

        assertEquals(screens + 1, content.childCount)
        assertTrue((content.getChildAt(screens) as ViewGroup).childCount > 0)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf("CLOSED"), reasons)
        assertEquals(screens, content.childCount)
    }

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

/** A splash still showing when the activity goes away is torn down without reporting back. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySplashDestroyTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = true)

    @After
    fun splashClosesAtOnceAgain() {
        WMSplashAd.displayMs = 0L
    }

    @Test
    fun destroyingTheActivityReleasesTheSplashWithoutCallingBack() {
        WMSplashAd.displayMs = 3_000L
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller.get().requireViewById<ViewGroup>(android.R.id.content)
        val screens = content.childCount
        val reasons = mutableListOf<String>()
        controller.get().showLaunchSplash { reasons += it }
        assertEquals(screens + 1, content.childCount)

        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)

        assertTrue(reasons.isEmpty())
    }
}

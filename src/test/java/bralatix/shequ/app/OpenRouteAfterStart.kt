package bralatix.shequ.app

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.rules.ActivityScenarioRule
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.navigation.HappyCommunityNavHost
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Waits until a node shows [text] (or, with [substring], a text holding it). */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) {
    waitUntil(20_000) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
}

/** Starts the app as a user does: 同意并继续 on the privacy dialog, 重新定义 on the onboarding, then home (资讯). */
fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.passTheStart() {
    listOf("同意并继续", "重新定义").forEach {
        waitForText(it)
        onNodeWithText(it).performClick()
    }
    waitForText("资讯")
}

/** Checks the app started the drama player on [drama]. */
fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.assertPlays(drama: DJXDrama) {
    waitUntil(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
    val started = shadowOf(activity).nextStartedActivity
    assertEquals(PangleDramaDetailActivity::class.java.name, started.component?.className)
    assertEquals(drama.id, started.getLongExtra("extra_drama_id", 0L))
}

/**
 * Starts the app as a user does ([passTheStart]), sets the app's own NavHost on MainActivity with a
 * controller the test holds, waits until it rests on home and opens [route] by its name: for routes
 * the NavHost registers but no control of the app leads to.
 */
fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.openRouteAfterStart(route: String): NavHostController {
    passTheStart()
    lateinit var navController: NavHostController
    activity.setContent {
        HappyCommunityTheme {
            navController = rememberNavController()
            HappyCommunityNavHost(navController)
        }
    }
    waitForIdle()
    // The new NavHost passes its launch gate and onboarding on its own before it rests on home.
    waitUntil(10_000) { navController.currentDestination?.route == AppDestination.HomeRecommendation.route }
    runOnUiThread { navController.navigate(route) }
    waitForIdle()
    return navController
}

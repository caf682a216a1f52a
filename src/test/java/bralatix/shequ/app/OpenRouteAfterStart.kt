package bralatix.shequ.app

import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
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

/**
 * Starts the app as a user does (同意并继续, the onboarding, home), sets the app's own NavHost on
 * MainActivity with a controller the test holds, waits until it rests on home and opens [route] by
 * its name: for routes the NavHost registers but no control of the app leads to.
 */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.openRouteAfterStart(route: String): NavHostController {
    listOf("同意并继续", "重新定义").forEach {
        waitUntilAtLeastOneExists(hasText(it), timeoutMillis = 10_000)
        onNodeWithText(it).performClick()
    }
    waitUntilAtLeastOneExists(hasText("资讯"), timeoutMillis = 10_000)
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

package bralatix.shequ.feature.home.sheets

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import bralatix.shequ.MainActivity
import bralatix.shequ.app.waitForText
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
import bralatix.shequ.feature.auth.performClickOnText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The home dialogs open by their route names in the app's own NavHost on MainActivity after the
 * start: the NavHost registers them, but no control of the app leads there. Native graphics lay out
 * the running text, so a tap on a link lands on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeDialogsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var navController: NavHostController

    private fun open(route: String, text: String) {
        navController = rule.openRouteAfterStart(route)
        rule.waitForText(text, substring = true)
    }

    /** Taps [text] and checks the NavHost then rests on [route]. */
    private fun tapLeadsTo(text: String, route: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
        assertEquals(route, navController.currentDestination?.route)
    }

    private fun tapLinkLeadsTo(link: String, route: String) {
        rule.onNodeWithText(link, substring = true).performClickOnText(link)
        rule.waitForIdle()
        assertEquals(route, navController.currentDestination?.route)
    }

    @Test
    fun addToFavouritesShowsItsContentAndCloses() {
        open(AppDestination.AddToFavorites.route, "是否将本书加入收藏")
        rule.onNodeWithText("1.9万人", substring = true).assertExists()
        tapLeadsTo("下次再说", AppDestination.HomeRecommendation.route)
    }

    @Test
    fun shareSheetShowsItsOptionsAndTheCopiedToastAndCloses() {
        open(AppDestination.ShareSheet.route, "分享至")
        rule.onNodeWithText("已复制链接").assertExists()
        tapLeadsTo("复制链接", AppDestination.ShareSheet.route)
        tapLeadsTo("已复制链接", AppDestination.HomeRecommendation.route)
    }

    @Test
    fun benefitsPrimaryLinksToThePolicyDialogAndCloses() {
        open(AppDestination.BenefitsPrimary.route, "温馨提示")
        tapLinkLeadsTo("《服务条款》", AppDestination.BenefitsPrivacyPolicy.route)
        tapLeadsTo("同意并继续", AppDestination.BenefitsPrimary.route)
        tapLinkLeadsTo("《隐私政策》", AppDestination.BenefitsPrivacyPolicy.route)
        tapLeadsTo("不同意", AppDestination.BenefitsPrimary.route)
        tapLeadsTo("同意并继续", AppDestination.HomeRecommendation.route)
    }

    @Test
    fun benefitsSecondaryLinksToThePolicyDialogAndCloses() {
        open(AppDestination.BenefitsSecondary.route, "温馨提示")
        tapLinkLeadsTo("《服务条款》和《隐私政策》", AppDestination.BenefitsPrivacyPolicy.route)
        tapLeadsTo("同意并继续", AppDestination.BenefitsSecondary.route)
        tapLeadsTo("不同意并退出", AppDestination.HomeRecommendation.route)
    }

    @Test
    fun benefitsPrivacyPolicyLinksOpenTheirPagesAndItCloses() {
        open(AppDestination.BenefitsPrivacyPolicy.route, "“欢乐社区”隐私政策")
        listOf("《用户会员协议》" to "user.html", "《用户隐私政策》" to "privacy.html").forEach { (link, page) ->
            tapLinkLeadsTo(link, AppDestination.PolicyWebView.route)
            assertEquals("http://test.app-portal.example/$page", navController.currentBackStackEntry?.arguments?.getString("url"))
            rule.onNodeWithContentDescription("返回").performClick()
            rule.waitForText(link, substring = true)
        }
        tapLeadsTo("“欢乐社区”隐私政策", AppDestination.BenefitsPrivacyPolicy.route)
        tapLeadsTo("同意并继续", AppDestination.HomeRecommendation.route)
    }
}

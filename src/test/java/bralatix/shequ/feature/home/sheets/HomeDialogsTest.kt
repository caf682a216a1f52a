package bralatix.shequ.feature.home.sheets

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrimaryRepository
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrivacyPolicyRepository
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsSecondaryRepository
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel
import bralatix.shequ.feature.home.favorite.data.FakeAddToFavoritesRepository
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel
import bralatix.shequ.feature.home.share.data.FakeShareSheetRepository
import bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryRoute
import bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyRoute
import bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryRoute
import bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesRoute
import bralatix.shequ.feature.home.share.presentation.ShareSheetRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// No screen of the NavHost leads to these routes yet, so they are shown on their own with the
// repositories the app binds.
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun addToFavouritesShowsItsContentAndCloses() {
        var dismissed = 0
        val viewModel = AddToFavoritesViewModel(FakeAddToFavoritesRepository())
        rule.setContent { HappyCommunityTheme { AddToFavoritesRoute(viewModel = viewModel, onDismiss = { dismissed++ }) } }
        waitForText("是否将本书加入收藏")
        rule.onNodeWithText("1.9万人", substring = true).assertExists()
        rule.onNodeWithText("下次再说").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun shareSheetShowsItsOptionsAndTheCopiedToastAndCloses() {
        var backs = 0
        val viewModel = ShareSheetViewModel(FakeShareSheetRepository())
        rule.setContent { HappyCommunityTheme { ShareSheetRoute(viewModel = viewModel, onNavigateBack = { backs++ }) } }
        waitForText("分享至")
        rule.onNodeWithText("已复制链接").assertExists()
        rule.onNodeWithText("复制链接").assertExists()
        rule.onNodeWithText("已复制链接").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun benefitsPrimaryShowsItsLinksAndCloses() {
        var dismissed = 0
        var service = 0
        var privacy = 0
        val viewModel = BenefitsPrimaryViewModel(FakeBenefitsPrimaryRepository())
        rule.setContent {
            HappyCommunityTheme {
                BenefitsPrimaryRoute(viewModel = viewModel, onDismiss = { dismissed++ }, onServiceClick = { service++ }, onPrivacyClick = { privacy++ })
            }
        }
        waitForText("温馨提示")
        rule.onNodeWithText("《服务条款》", substring = true).assertExists()
        rule.onNodeWithText("同意并继续").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun benefitsSecondaryShowsItsLinkAndCloses() {
        var dismissed = 0
        var links = 0
        val viewModel = BenefitsSecondaryViewModel(FakeBenefitsSecondaryRepository())
        rule.setContent {
            HappyCommunityTheme { BenefitsSecondaryRoute(viewModel = viewModel, onDismiss = { dismissed++ }, onLinkClick = { links++ }) }
        }
        waitForText("温馨提示")
        rule.onNodeWithText("《服务条款》和《隐私政策》", substring = true).assertExists()
        rule.onNodeWithText("不同意并退出").performClick()
        assertEquals(1, dismissed)
    }

    @Test
    fun benefitsPrivacyPolicyShowsItsLinksAndCloses() {
        var dismissed = 0
        var privacy = 0
        var membership = 0
        val viewModel = BenefitsPrivacyPolicyViewModel(FakeBenefitsPrivacyPolicyRepository())
        rule.setContent {
            HappyCommunityTheme {
                BenefitsPrivacyPolicyRoute(viewModel = viewModel, onDismiss = { dismissed++ }, onPrivacyPolicyClick = { privacy++ }, onMembershipClick = { membership++ })
            }
        }
        waitForText("“欢乐社区”隐私政策")
        rule.onNodeWithText("《用户会员协议》", substring = true).assertExists()
        rule.onNodeWithText("同意并继续").performClick()
        assertEquals(1, dismissed)
    }
}

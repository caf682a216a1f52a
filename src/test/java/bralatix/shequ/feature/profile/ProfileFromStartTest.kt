package bralatix.shequ.feature.profile

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The personal center as a user reaches it: MainActivity, the privacy dialog, onboarding, home,
// then the 我的 tab.
@RunWith(RobolectricTestRunner::class)
class ProfileFromStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun openPersonalCenter() {
        compose.passTheStart()
        compose.onNodeWithText("我的").performClick()
    }

    @Test
    fun loggedOutTheLoginLeadsToPhoneLogin() {
        openPersonalCenter()
        compose.waitForText("欢迎来到欢乐社区")

        compose.onNodeWithText("立即登录").performClick()

        compose.waitForText("游客登录")
    }

    @Test
    fun loggedInThePointsOpenTheWalletAndTheServiceCentreItsPopup() {
        AuthSessionStore(context).saveLoginPhone("13812345678")
        openPersonalCenter()
        compose.waitForText("138****5678")

        compose.onNodeWithText("积分").performClick()
        compose.waitForText("当前积分")
        compose.onNodeWithContentDescription("返回").performClick()
        compose.waitForText("138****5678")
        compose.onNodeWithText("客服中心").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        compose.waitForText("复制微信")
    }

    // The header drawn while logged in stays on screen after the session ends elsewhere; its
    // wallet entry then checks the session at the tap and leads to phone login.
    @Test
    fun loggedOutTheWalletEntryLeadsToPhoneLogin() {
        AuthSessionStore(context).saveLoginPhone("13812345678")
        openPersonalCenter()
        compose.waitForText("138****5678")
        AuthSessionStore(context).clearSession()

        compose.onNodeWithText("积分").performClick()

        compose.waitForText("游客登录")
    }

    @Test
    fun logoutFromPersonalInfoReturnsToTheLoggedOutCenter() {
        AuthSessionStore(context).saveLoginPhone("13812345678")
        openPersonalCenter()
        compose.waitForText("138****5678")

        compose.onNodeWithText("138****5678").performClick()
        compose.waitForText("个人信息")
        compose.onNodeWithText("个人信息").performClick()
        compose.waitForText("退出登录")
        compose.onNodeWithText("退出登录").performClick()

        compose.waitForText("欢迎来到欢乐社区")
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertFalse(AuthSessionStore(context).current().isLoggedIn)
    }

    @Test
    fun aHistoryDramaCardPlaysItAndANovelCardOpensItsPreview() {
        AuthSessionStore(context).saveLoginPhone("13812345678")
        ProfileInteractionStore.recordDramaHistory(context, 42L, "测试短剧")
        ProfileInteractionStore.recordNovelHistory(context, 7, "测试小说")
        openPersonalCenter()
        compose.waitForText("测试短剧")

        compose.onNodeWithText("测试短剧").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(42L, SelectedContentStore.selectedDrama.value?.dramaId)
        assertEquals(
            PangleDramaDetailActivity::class.java.name,
            shadowOf(compose.activity).nextStartedActivity.component?.className
        )

        compose.waitForText("测试小说")
        compose.onNodeWithText("测试小说").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(7, SelectedContentStore.selectedNovel.value?.storyId)
    }
}

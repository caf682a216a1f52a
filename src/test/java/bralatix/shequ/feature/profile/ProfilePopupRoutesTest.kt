package bralatix.shequ.feature.profile

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.feature.profile.presentation.ProfileFansPopupRoute
import bralatix.shequ.feature.profile.presentation.ProfileInviteShareChoiceRoute
import bralatix.shequ.feature.profile.presentation.ProfileInviteSharePreviewRoute
import bralatix.shequ.feature.profile.presentation.ProfileMentorPopupRoute
import bralatix.shequ.feature.profile.presentation.ProfileServicePopupRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Each popup's Route shown in the app's MainActivity.
@RunWith(RobolectricTestRunner::class)
class ProfilePopupRoutesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var backs = 0

    private fun clipboardText(): String =
        context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    // The mentor card's rows reach below the card on Robolectric's small default screen, out of reach
    // of a touch, so its actions are clicked through their click action.
    @Test
    fun mentorDialsAndCopiesTheMentorId() {
        compose.show { ProfileMentorPopupRoute(onNavigateBack = { backs++ }) }

        compose.onNodeWithText("复制").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("example-mentor-01", clipboardText())

        while (shadowOf(context as Application).nextStartedActivity != null) Unit
        compose.onNodeWithText("拨打").performSemanticsAction(SemanticsActions.OnClick)
        val dial = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:12300000000", dial.dataString)
        assertEquals(0, backs)
    }

    @Test
    fun fansShowsTheInfoCardAndClosesOnTheScrim() {
        compose.show { ProfileFansPopupRoute(onNavigateBack = { backs++ }) }

        compose.onNodeWithText("粉丝广告完成度").assertExists()
        compose.onNodeWithText("10056").assertExists()
        compose.onRoot().performTouchInput { click(Offset(5f, 5f)) }

        assertEquals(1, backs)
    }

    @Test
    fun serviceCopiesTheWechatId() {
        compose.show { ProfileServicePopupRoute(onNavigateBack = { backs++ }) }

        compose.onNodeWithText("复制微信").performClick()

        assertEquals("示例服务号", clipboardText())
    }

    @Test
    fun inviteChoiceLeadsToThePreview() {
        var previews = 0
        compose.show {
            ProfileInviteShareChoiceRoute(onNavigateBack = { backs++ }, onOpenSharePreview = { previews++ })
        }

        compose.onNodeWithText("微信邀请").performClick()

        assertEquals(1, previews)
    }

    @Test
    fun previewCopiesTheInviteCode() {
        compose.show { ProfileInviteSharePreviewRoute(onNavigateBack = { backs++ }) }

        compose.onNodeWithText("复制到微信").performClick()

        assertEquals("欢乐社区邀请码：BRALATIX-2026", clipboardText())
    }
}

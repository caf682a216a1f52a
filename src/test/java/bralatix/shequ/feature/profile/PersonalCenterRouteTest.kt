package bralatix.shequ.feature.profile

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import bralatix.shequ.MainActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.feature.profile.presentation.PersonalCenterRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The personal center's Route shown in the app's MainActivity, so that each entry's callback can be
// checked; the header reads the session through the app's Hilt component, the history through
// ProfileInteractionStore.
@RunWith(RobolectricTestRunner::class)
class PersonalCenterRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val calls = mutableListOf<String>()

    private fun showPersonalCenter() {
        compose.show {
            PersonalCenterRoute(
                onEditClick = { calls += "profile" },
                onPointsClick = { calls += "wallet" },
                onMessageClick = { calls += "messages" },
                onTutorClick = { calls += "mentor" },
                onDramaClick = { calls += "drama:$it" },
                onNovelClick = { calls += "novel:$it" },
            )
        }
    }

    @Test
    fun loggedInShowsMaskedPhoneIdAndTheMetricsOpenWalletAndMessages() {
        AuthSessionStore(context).saveLoginPhone("13812345678")
        showPersonalCenter()

        compose.onNodeWithText("138****5678").assertExists()
        compose.onNodeWithText("ID:45678").assertExists()
        compose.onNodeWithText("商城订单").assertExists()
        compose.onNodeWithText("138****5678").performClick()
        compose.onNodeWithText("积分").performClick()
        compose.onNodeWithText("我的消息").performClick()
        compose.onNodeWithText("查询导师").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        assertEquals(listOf("profile", "wallet", "messages", "mentor"), calls)
    }

    @Test
    fun emptyHistoryShowsNoRecordForTheChosenTab() {
        showPersonalCenter()

        compose.onNodeWithText("暂无历史记录").performScrollTo().assertExists()
        compose.onNodeWithText("收藏").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("暂无收藏记录").assertExists()
    }
}

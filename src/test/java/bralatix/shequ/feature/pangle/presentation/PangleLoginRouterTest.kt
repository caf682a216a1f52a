package bralatix.shequ.feature.pangle.presentation

import android.content.DialogInterface
import bralatix.shequ.core.pangle.PangleActivityTracker
import bralatix.shequ.core.pangle.PangleLoginRouter
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

private class LoginResult : IDJXService.IDJXCallback<Boolean> {
    var success: Boolean? = null
    var errorCode: Int? = null

    override fun onSuccess(data: Boolean?, others: DJXOthers?) {
        success = data
    }

    override fun onError(error: DJXError?) {
        errorCode = error?.code
    }
}

/**
 * The SDK asks the app to log in through PangleLoginRouter, on the activity on top. The tracker is
 * registered once per process by PangleSdkManager.install, while Robolectric gives each test a new
 * application, so the activity on top is reported to it here.
 */
@RunWith(RobolectricTestRunner::class)
class PangleLoginRouterTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = true)

    @Before
    fun reportTopActivity() {
        PangleActivityTracker.onActivityResumed(startSdksAndOpenHost())
    }

    @Test
    fun aLoggedInUserIsHandedToTheSdkWithAToast() {
        val result = LoginResult()

        PangleLoginRouter().onLogin(result)

        assertEquals(true, result.success)
        assertEquals("已同步宿主登录态给穿山甲 SDK", ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(RobolectricTestRunner::class)
class PangleLoginRouterLoggedOutTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = false)

    @Before
    fun reportTopActivity() {
        PangleActivityTracker.onActivityResumed(startSdksAndOpenHost())
    }

    private fun answerDialog(button: Int): LoginResult {
        val result = LoginResult()
        PangleLoginRouter().onLogin(result)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        // The dialog hands the click to its listener through the main looper.
        ShadowLooper.idleMainLooper()
        return result
    }

    @Test
    fun continuingTheDialogLogsTheSdkIn() {
        val result = answerDialog(DialogInterface.BUTTON_POSITIVE)

        assertEquals(true, result.success)
        assertNull(result.errorCode)
    }

    @Test
    fun cancellingTheDialogFailsWithMinusTwo() {
        val result = answerDialog(DialogInterface.BUTTON_NEGATIVE)

        assertEquals(-2, result.errorCode)
        assertNull(result.success)
    }

    @Test
    fun backingOutOfTheDialogFailsWithMinusTwo() {
        val result = LoginResult()
        PangleLoginRouter().onLogin(result)

        ShadowAlertDialog.getLatestAlertDialog().cancel()
        ShadowLooper.idleMainLooper()

        assertEquals(-2, result.errorCode)
        assertNull(result.success)
    }
}

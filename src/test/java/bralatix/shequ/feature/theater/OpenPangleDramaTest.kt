package bralatix.shequ.feature.theater

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.openPangleDrama
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Playing a drama: openPangleDrama, which the NavHost's TheaterSwipeInteraction route runs for the
 * selected drama, is tested directly from the app's activity.
 */
@RunWith(RobolectricTestRunner::class)
class OpenPangleDramaTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSelectedDramaStartsThePlayerAtItsEpisode() {
        val activity = rule.activity

        runBlocking { openPangleDrama(activity, SelectedDramaContent(dramaId = 1001L, startEpisode = 3), NavHostController(activity)) }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PangleDramaDetailActivity::class.java.name, started.component?.className)
        assertEquals(1001L, started.getLongExtra("extra_drama_id", 0L))
        assertEquals(3, started.getIntExtra("extra_start_episode", 0))
    }

    @Test
    fun anInvalidSelectedDramaShowsTheParameterError() {
        val activity = rule.activity

        runBlocking { openPangleDrama(activity, SelectedDramaContent(dramaId = 0L), NavHostController(activity)) }

        assertEquals("短剧参数异常", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

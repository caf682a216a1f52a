package bralatix.shequ.feature.theater

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.openPangleDrama
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import bralatix.shequ.feature.theater.swipe.data.RemoteTheaterSwipeInteractionRepository
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionRoute
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Playing a drama (openPangleDrama, which the TheaterSwipeInteraction route runs) and the in-app
 * swipe player route are tested directly until the NavHost reaches them from the drama cards.
 */
@RunWith(RobolectricTestRunner::class)
class TheaterSwipeInteractionTest {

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

    @Test
    fun theSwipePlayerWithNothingSelectedAsksForADrama() {
        // The store is process-wide; clear a selection left by an earlier test.
        SelectedContentStore::class.java.getDeclaredField("_selectedDrama").apply { isAccessible = true }
            .let { @Suppress("UNCHECKED_CAST") (it.get(SelectedContentStore) as MutableStateFlow<SelectedDramaContent?>).value = null }
        rule.setContent {
            TheaterSwipeInteractionRoute(TheaterSwipeInteractionViewModel(RemoteTheaterSwipeInteractionRepository()))
        }

        rule.waitUntil(5_000) {
            rule.onAllNodes(androidx.compose.ui.test.hasText("请先从剧场列表选择短剧")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theSwipePlayerPlaysTheSelectedDramaAndRecordsProgress() {
        SelectedContentStore.selectDrama(1001L, startEpisode = 2)
        rule.setContent {
            TheaterSwipeInteractionRoute(TheaterSwipeInteractionViewModel(RemoteTheaterSwipeInteractionRepository()))
        }

        rule.waitUntil(5_000) {
            DramaEpisodeProgressStore.getProgress(rule.activity, 1001L, 2) > 0f
        }
        assertTrue(rule.activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}

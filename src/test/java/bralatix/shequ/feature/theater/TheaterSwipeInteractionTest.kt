package bralatix.shequ.feature.theater

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.swipe.data.RemoteTheaterSwipeInteractionRepository
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionRoute
import bralatix.shequ.feature.theater.swipe.presentation.TheaterSwipeInteractionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app swipe player route is tested on its own (with the app's view model and repository
 * over the drama service); the NavHost does not show it (its TheaterSwipeInteraction entry starts
 * the player activity instead).
 */
@RunWith(RobolectricTestRunner::class)
class TheaterSwipeInteractionTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSwipePlayerWithNothingSelectedAsksForADrama() {
        // The store is process-wide; clear a selection left by an earlier test.
        SelectedContentStore::class.java.getDeclaredField("_selectedDrama").apply { isAccessible = true }
            .let { @Suppress("UNCHECKED_CAST") (it.get(SelectedContentStore) as MutableStateFlow<SelectedDramaContent?>).value = null }
        rule.setContent {
            TheaterSwipeInteractionRoute(TheaterSwipeInteractionViewModel(RemoteTheaterSwipeInteractionRepository()))
        }

        rule.waitForText("请先从剧场列表选择短剧")
    }
}

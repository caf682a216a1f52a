package bralatix.shequ.feature.onboarding

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.feature.onboarding.data.FakeOnboardingRepository
import bralatix.shequ.feature.onboarding.presentation.OnboardingRoute
import bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Until the NavHost lands, the route is shown on its own with the repository the app binds.
@RunWith(RobolectricTestRunner::class)
class OnboardingRouteTest {
    @get:Rule
    val compose = createComposeRule()

    private var continues = 0

    private fun showOnboarding() {
        compose.mainClock.autoAdvance = false
        val viewModel = OnboardingViewModel(FakeOnboardingRepository())
        compose.setContent { OnboardingRoute(viewModel = viewModel, onContinue = { continues++ }) }
        compose.mainClock.advanceTimeByFrame()
    }

    @Test
    fun showsThePageAndContinuesAfterOneSecond() {
        showOnboarding()
        compose.onNodeWithText("社区的未来").assertExists()
        compose.mainClock.advanceTimeBy(900)
        assertEquals(0, continues)
        compose.mainClock.advanceTimeBy(200)
        assertEquals(1, continues)
    }

    @Test
    fun aTapContinuesAtOnce() {
        showOnboarding()
        compose.onNodeWithText("重新定义").performClick()
        assertEquals(1, continues)
    }
}

package bralatix.shequ.feature.onboarding.presentation

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.onboarding.data.FakeOnboardingRepository
import bralatix.shequ.feature.onboarding.domain.model.OnboardingPage
import kotlinx.coroutines.runBlocking

/**
 * The pages shown while the app prepares, for the onboarding preview: the fake repository's pages.
 */
internal object OnboardingPreparationRules {
    fun pages(): List<OnboardingPage> =
        (runBlocking { FakeOnboardingRepository().fetchOnboardingContent() } as AppResult.Success).data.pages
}

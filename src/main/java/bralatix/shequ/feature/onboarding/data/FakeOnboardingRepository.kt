/*
 * Supplies fixed onboarding content with no I/O: every call returns a success holding exactly one
 * page whose title lines, brand name and time are hard-coded strings.
 */
package bralatix.shequ.feature.onboarding.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.onboarding.domain.model.OnboardingContent
import bralatix.shequ.feature.onboarding.domain.model.OnboardingPage
import javax.inject.Inject

/**
 * With no dependencies, Hilt can build it through the empty injected constructor.
 */
class FakeOnboardingRepository @Inject constructor() : OnboardingRepository {

    /**
     * Nothing here suspends or can fail, so callers never receive a failure result from this
     * implementation.
     */
    override suspend fun fetchOnboardingContent(): AppResult<OnboardingContent> {
        return AppResult.Success(
            OnboardingContent(
                pages = listOf(
                    OnboardingPage(
                        titleLine1 = "重新定义",
                        titleLine2 = "社区的未来",
                        brandName = "欢乐社区",
                        time = "19:27",
                    ),
                ),
            ),
        )
    }
}

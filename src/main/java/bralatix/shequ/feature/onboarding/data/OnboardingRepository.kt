/*
 * Suspending contract for loading onboarding content, wrapped in an AppResult that callers must
 * unpack.
 */
package bralatix.shequ.feature.onboarding.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.onboarding.domain.model.OnboardingContent

interface OnboardingRepository {
    suspend fun fetchOnboardingContent(): AppResult<OnboardingContent>
}

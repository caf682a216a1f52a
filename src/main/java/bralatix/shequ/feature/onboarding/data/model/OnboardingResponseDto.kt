/*
 * Top-level response wrapper; a missing pages key decodes as an empty list.
 */
package bralatix.shequ.feature.onboarding.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingResponseDto(
    val pages: List<OnboardingPageDto> = emptyList(),
)

/*
 * Serializable shape of one onboarding page; snake_case keys map to camelCase properties, and all
 * four fields lack defaults, so each is required.
 */
package bralatix.shequ.feature.onboarding.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageDto(
    @SerialName("title_line_1") val titleLine1: String,
    @SerialName("title_line_2") val titleLine2: String,
    @SerialName("brand_name") val brandName: String,
    val time: String,
)

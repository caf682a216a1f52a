/*
 * Holds a decoded phone login response. None of its properties has a default, so decoding fails if
 * any of the three snake_case keys is missing.
 */
package bralatix.shequ.feature.auth.phone.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginResponseDto(
    @SerialName("welcome_text")
    val welcomeText: String,
    @SerialName("carrier_text")
    val carrierText: String,
    @SerialName("masked_phone")
    val maskedPhone: String
)

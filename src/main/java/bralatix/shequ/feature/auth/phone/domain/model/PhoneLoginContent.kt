/*
 * Groups eleven non-null strings with value equality and no serialization annotations. Its first
 * three names match the response model's fields, and eight more follow with no defaults.
 */
package bralatix.shequ.feature.auth.phone.domain.model

data class PhoneLoginContent(
    val welcomeText: String,
    val carrierText: String,
    val maskedPhone: String,
    val rawPhoneNumber: String,
    val oneTapLoginText: String,
    val otherPhoneLoginText: String,
    val termsPrefix: String,
    val termsHighlight: String,
    val otherMethodsText: String,
    val timeText: String,
    val greetingText: String
)

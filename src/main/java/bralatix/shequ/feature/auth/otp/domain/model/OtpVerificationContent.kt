/*
 * Plain holder of the four text strings the OTP screen displays.
 */
package bralatix.shequ.feature.auth.otp.domain.model

data class OtpVerificationContent(
    val title: String,
    val sentToSuffix: String,
    val notReceivedText: String,
    val resendText: String
)

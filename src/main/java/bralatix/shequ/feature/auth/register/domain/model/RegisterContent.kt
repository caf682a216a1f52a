package bralatix.shequ.feature.auth.register.domain.model

/**
 * 注册页内容（静态，由 FakeRepository 提供）。
 */
data class RegisterContent(
    val titleText: String,
    val timeText: String,
    val phoneHint: String,
    val otpHint: String,
    val sendOtpText: String,
    val registerButtonText: String,
    val termsPrefix: String,
    val termsHighlight: String,
)

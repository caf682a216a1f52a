/*
 * Immutable set of display strings: phone hint, login button text, two-part terms wording and
 * three platform labels.
 */
package bralatix.shequ.feature.auth.alternate.domain.model

data class AlternatePhoneLoginContent(
    val phoneHint: String,
    val loginButtonText: String,
    val termsPrefix: String,
    val termsHighlight: String,
    val wechatLabel: String,
    val douyinLabel: String,
    val kuaishouLabel: String,
)

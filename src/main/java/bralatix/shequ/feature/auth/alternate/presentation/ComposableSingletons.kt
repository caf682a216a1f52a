/*
 * Supplies a preview lambda that draws AlternatePhoneLoginScreen with fixed sample state: loading
 * finished, sample Chinese labels, a sample phone number and the agreement unchecked. The seven
 * empty lambdas are passed by position as the screen's callbacks, so interactions in the preview
 * change nothing.
 */
package bralatix.shequ.feature.auth.alternate.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent

/**
 * ComposableSingletons for [AlternatePhoneLoginScreen].
 */
internal object ComposableSingletons {
    /**
     * With the agreement unchecked, this is the state in which the view model ignores GuestLogin.
     */
    val previewContent: @Composable () -> Unit = {
        AlternatePhoneLoginScreen(
            uiState = AlternatePhoneLoginUiState(
                isLoading = false,
                content = AlternatePhoneLoginContent(
                    phoneHint = "请输入您的手机号",
                    loginButtonText = "登录",
                    termsPrefix = "我已阅读并同意",
                    termsHighlight = "《服务条款》和《隐私政策》",
                    wechatLabel = "微信登录",
                    douyinLabel = "抖音登录",
                    kuaishouLabel = "快手登录",
                ),
                phoneNumber = "13000000000",
                isAgreementChecked = false,
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

package bralatix.shequ.feature.auth.alternate.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent

/**
 * ComposableSingletons for [AlternatePhoneLoginScreen].
 */
internal object ComposableSingletons {
    /**
     * Renders the screen with fixed sample content, a filled-in phone number and the agreement
     * unchecked. All seven callbacks are empty, so no interaction changes anything.
     */
    val lambda1686362710: @Composable () -> Unit = {
        AlternatePhoneLoginScreen(
            state = AlternatePhoneLoginUiState(
                isLoading = false,
                content = AlternatePhoneLoginContent(
                    phoneNumberPlaceholder = "请输入您的手机号",
                    loginButtonText = "登录",
                    agreementPrefixText = "我已阅读并同意",
                    agreementLinkText = "《服务条款》和《隐私政策》",
                    wechatLoginText = "微信登录",
                    douyinLoginText = "抖音登录",
                    quickLoginText = "快手登录",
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

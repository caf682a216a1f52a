/*
 * Builds a hard-coded RegisterUiState and renders RegisterScreen with it. Every callback is left
 * empty, so the screen shows only this static data.
 */
package bralatix.shequ.feature.auth.register.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.auth.register.domain.model.RegisterContent

/**
 * 注册页预览：用模拟内容渲染 [RegisterScreen]。
 */
@Composable
internal fun RegisterScreenPreviewContent() {
    // The first argument is passed positionally as false. The content copies
    // FakeRegisterRepository's strings field for field, so both places must be edited together to
    // stay in sync.
    val state = RegisterUiState(
        false,
        content = RegisterContent(
            titleText = "注册",
            timeText = "19:27",
            phoneHint = "请输入您的手机号",
            otpHint = "请输入验证码",
            sendOtpText = "发送验证码",
            registerButtonText = "立即注册",
            termsPrefix = "我已阅读并同意",
            termsHighlight = "《服务条款》和《隐私政策》",
        ),
    )
    // All eight handlers are no-ops, so nothing here ever updates the state.
    RegisterScreen(
        uiState = state,
        onPhoneNumberChanged = {},
        onOtpCodeChanged = {},
        onToggleAgreement = {},
        onSendOtp = {},
        onRegister = {},
        onNavigateBack = {},
        onUserPolicyClick = {},
        onPrivacyPolicyClick = {},
    )
}

package bralatix.shequ.feature.auth.otp.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.auth.otp.domain.model.OtpVerificationContent

// Sample screen content with three digits entered and a running resend countdown
internal val otpVerificationScreenSample: @Composable () -> Unit = {
    OtpVerificationScreen(
        OtpVerificationUiState(
            isLoading = false,
            content = OtpVerificationContent(
                title = "输入验证码",
                sentToSuffix = "已发送至尾号 ****0250",
                notReceivedText = "未收到验证码？",
                resendText = "重发"
            ),
            digits = listOf("6", "6", "6", ""),
            resendCountdownSeconds = 32
        ),
        {},
        {},
        {}
    )
}

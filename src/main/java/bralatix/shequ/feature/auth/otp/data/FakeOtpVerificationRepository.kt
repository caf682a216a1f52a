/*
 * Answers every content request with one fixed OtpVerificationContent wrapped in
 * AppResult.Success; no failure case exists.
 */
package bralatix.shequ.feature.auth.otp.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.otp.domain.model.OtpVerificationContent
import javax.inject.Inject

class FakeOtpVerificationRepository @Inject constructor() : OtpVerificationRepository {
    override suspend fun fetchContent(): AppResult<OtpVerificationContent> =
        AppResult.Success(
            OtpVerificationContent(
                title = "输入验证码",
                sentToSuffix = "已发送至尾号\u00a00250",
                notReceivedText = "未收到验证码？",
                resendText = "重发"
            )
        )
}

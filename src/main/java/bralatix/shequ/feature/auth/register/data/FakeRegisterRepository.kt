/*
 * Supplies the register screen's text as a fixed RegisterContent, with no I/O. Hilt can build it
 * through the empty injected constructor, and each call returns a new Success holding the same
 * strings.
 */
package bralatix.shequ.feature.auth.register.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.register.domain.model.RegisterContent
import javax.inject.Inject

class FakeRegisterRepository @Inject constructor() : RegisterRepository {
    /**
     * This never returns a failure. Nothing in the body suspends; the modifier is there only to
     * match the interface.
     */
    override suspend fun fetchContent(): AppResult<RegisterContent> {
        return AppResult.Success(
            RegisterContent(
                titleText = "注册",
                timeText = "19:27",
                phoneHint = "请输入您的手机号",
                otpHint = "请输入验证码",
                sendOtpText = "发送验证码",
                registerButtonText = "立即注册",
                termsPrefix = "我已阅读并同意",
                termsHighlight = "《服务条款》和《隐私政策》",
            )
        )
    }
}

/*
 * Supplies the alternate phone login screen with fixed texts written in code. It always returns
 * success at once, with no I/O or delay, so the screen can run without a backend.
 */
package bralatix.shequ.feature.auth.alternate.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent
import javax.inject.Inject

class FakeAlternatePhoneLoginRepository @Inject constructor() : AlternatePhoneLoginRepository {
    override suspend fun fetchContent(): AppResult<AlternatePhoneLoginContent> {
        // This method has no Error branch, so a caller's error handling is never reached through
        // it.
        return AppResult.Success(
            AlternatePhoneLoginContent(
                phoneHint = "请输入您的手机号",
                loginButtonText = "登录",
                termsPrefix = "我已阅读并同意",
                termsHighlight = "《服务条款》和《隐私政策》",
                wechatLabel = "微信登录",
                douyinLabel = "抖音登录",
                kuaishouLabel = "快手登录",
            ),
        )
    }
}

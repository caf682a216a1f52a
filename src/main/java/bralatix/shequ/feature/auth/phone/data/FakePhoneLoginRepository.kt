/*
 * Supplies the phone login screen content: fixed Chinese labels plus the carrier text, masked
 * number and raw number read from the device, wrapped in a successful AppResult.
 */
package bralatix.shequ.feature.auth.phone.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.phone.data.local.LocalPhoneIdentityReader
import bralatix.shequ.feature.auth.phone.domain.model.PhoneLoginContent
import javax.inject.Inject

/**
 * 返回占位的登录页文案，并填入本机读取到的运营商与号码信息。
 */
class FakePhoneLoginRepository @Inject constructor(
    private val localPhoneIdentityReader: LocalPhoneIdentityReader,
) : PhoneLoginRepository {
    override suspend fun fetchPhoneLoginContent(): AppResult<PhoneLoginContent> {
        // The device is read on every call, so the content reflects the SIM state and permissions
        // at that moment.
        val localPhoneIdentity = localPhoneIdentityReader.read()
        // Never returns a failure; null device fields become empty strings, so the screen gets
        // blank carrier and number texts when nothing could be read.
        return AppResult.Success(
            PhoneLoginContent(
                welcomeText = "欢迎来到欢乐社区",
                carrierText = localPhoneIdentity.carrierText.orEmpty(),
                maskedPhone = localPhoneIdentity.maskedPhone.orEmpty(),
                rawPhoneNumber = localPhoneIdentity.rawPhoneNumber.orEmpty(),
                oneTapLoginText = "本机号码一键登录",
                otherPhoneLoginText = "其他手机号码登录",
                termsPrefix = "我已阅读并同意",
                termsHighlight = "《服务条款》和《隐私政策》",
                otherMethodsText = "其他方式",
                timeText = "19:27",
                greetingText = "Hi～",
            )
        )
    }
}

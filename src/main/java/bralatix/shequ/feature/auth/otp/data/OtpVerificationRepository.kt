/*
 * Contract for suspending loads of OTP screen text, returned wrapped in AppResult.
 */
package bralatix.shequ.feature.auth.otp.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.otp.domain.model.OtpVerificationContent

interface OtpVerificationRepository {
    suspend fun fetchContent(): AppResult<OtpVerificationContent>
}

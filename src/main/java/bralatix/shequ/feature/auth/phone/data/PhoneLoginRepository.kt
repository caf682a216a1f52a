/*
 * Contract for loading login screen content as an AppResult from a suspend call.
 */
package bralatix.shequ.feature.auth.phone.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.phone.domain.model.PhoneLoginContent

/**
 * 提供手机号登录页内容的仓库接口。
 */
interface PhoneLoginRepository {
    suspend fun fetchPhoneLoginContent(): AppResult<PhoneLoginContent>
}

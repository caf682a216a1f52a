/*
 * Declares a suspending source for the alternate phone login screen's content, wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.auth.alternate.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent

interface AlternatePhoneLoginRepository {
    suspend fun fetchContent(): AppResult<AlternatePhoneLoginContent>
}

/*
 * Declares the suspend contract for loading the third-level page's privacy policy text, wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.home.benefits.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrivacyPolicyContent

/**
 * 三级页面仓库接口。
 */
interface BenefitsPrivacyPolicyRepository {
    suspend fun fetchContent(): AppResult<BenefitsPrivacyPolicyContent>
}

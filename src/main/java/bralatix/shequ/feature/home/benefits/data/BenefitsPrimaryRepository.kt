/*
 * Declares the suspend contract for loading the first-level dialog's text, wrapped in AppResult.
 */
package bralatix.shequ.feature.home.benefits.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrimaryContent

/**
 * 一级弹窗仓库接口。
 */
interface BenefitsPrimaryRepository {
    suspend fun fetchContent(): AppResult<BenefitsPrimaryContent>
}

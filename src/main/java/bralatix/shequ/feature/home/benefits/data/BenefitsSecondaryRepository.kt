/*
 * Declares the suspend contract for loading the second-level supplementary page's text, wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.home.benefits.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent

/**
 * 二级补充说明页仓库接口。
 */
interface BenefitsSecondaryRepository {
    suspend fun fetchContent(): AppResult<BenefitsSecondaryContent>
}

/*
 * Declares the suspending source of hot-ranking tips content, with the result wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.search.tips.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.tips.domain.model.HotRankingTipsContent

/**
 * 热播榜 tips 数据仓库。
 */
interface HotRankingTipsRepository {
    suspend fun fetchContent(): AppResult<HotRankingTipsContent>
}

/*
 * Single source the ranking feature asks for screen content, keyed by ranking type and wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.novel.ranking.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingContent
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType

interface NovelRankingRepository {
    suspend fun fetchContent(type: NovelRankingType): AppResult<NovelRankingContent>
}

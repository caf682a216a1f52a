/*
 * Defines one suspending load of the novel list screen, filtered by category or unfiltered when
 * the id is null.
 */
package bralatix.shequ.feature.novel.list.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent

interface NovelListRepository {
    suspend fun fetchContent(categoryId: Int? = null): AppResult<NovelListContent>
}

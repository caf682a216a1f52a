/*
 * Contract for loading the search result page content for a keyword, reported as success or error
 * through AppResult.
 */
package bralatix.shequ.feature.search.result.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent

interface SearchResultRepository {
    suspend fun fetchContent(keyword: String): AppResult<SearchResultContent>
}

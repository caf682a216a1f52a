/*
 * Contract for loading filter-page content, optionally narrowed to one theme name.
 */
package bralatix.shequ.feature.search.filter.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.filter.domain.model.FilterContent

interface FilterRepository {
    suspend fun fetchContent(selectedTheme: String? = null): AppResult<FilterContent>
}

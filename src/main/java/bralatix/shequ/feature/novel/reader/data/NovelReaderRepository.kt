/*
 * Contract for loading what the novel reader shows about the currently selected story: preview
 * summary, volume catalog, reading page, display settings and the SDK story itself. Each call
 * suspends and reports failure as AppResult.Error.
 */
package bralatix.shequ.feature.novel.reader.data

import com.bytedance.sdk.nov.api.model.NovStory
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.reader.domain.model.ReaderBookSummary
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderPageContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderSettingsContent

interface NovelReaderRepository {
    suspend fun fetchPreviewSummary(): AppResult<ReaderBookSummary>

    suspend fun fetchCatalog(expanded: Boolean): AppResult<ReaderCatalogContent>

    suspend fun fetchReaderPage(): AppResult<ReaderPageContent>

    suspend fun fetchSettings(): AppResult<ReaderSettingsContent>

    suspend fun fetchSelectedStoryInfo(): AppResult<NovStory>
}

/*
 * Immutable reader-page state: loading by default, with no page, story info or error message yet.
 */
package bralatix.shequ.feature.novel.reader.presentation

import com.bytedance.sdk.nov.api.model.NovStory
import bralatix.shequ.feature.novel.reader.domain.model.ReaderPageContent

data class NovelReaderPageUiState(
    val isLoading: Boolean = true,
    val page: ReaderPageContent? = null,
    val storyInfo: NovStory? = null,
    val errorMessage: String? = null,
)

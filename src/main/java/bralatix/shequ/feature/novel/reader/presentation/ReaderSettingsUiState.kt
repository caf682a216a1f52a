/*
 * Settings screen state: loading by default, with settings null until a successful fetch.
 */
package bralatix.shequ.feature.novel.reader.presentation

import bralatix.shequ.feature.novel.reader.domain.model.ReaderSettingsContent

data class ReaderSettingsUiState(
    val isLoading: Boolean = true,
    val settings: ReaderSettingsContent? = null,
)

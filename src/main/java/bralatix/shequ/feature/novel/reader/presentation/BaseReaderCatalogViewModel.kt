/*
 * Loads a reader catalog once, when the view model is created, and exposes it as read-only state.
 * Subclasses only choose the expanded flag that is passed to the repository fetch.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseReaderCatalogViewModel(
    repository: NovelReaderRepository,
    expanded: Boolean,
) : ViewModel() {
    /**
     * Only the init coroutine writes this flow, once per instance, replacing the default state
     * with the fetch outcome.
     */
    private val _uiState = MutableStateFlow(ReaderCatalogUiState())
    val uiState: StateFlow<ReaderCatalogUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchCatalog(expanded = expanded)) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }

                is AppResult.Error -> _uiState.update {
                    // On error, only the loading flag is cleared. Content keeps its initial value,
                    // and the error itself is not stored in state.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

/*
 * Fetches the preview book summary once, when the view model is created, and publishes it through
 * uiState. Collectors see the default loading state until fetchPreviewSummary returns, then
 * exactly one update.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NovelPreviewV1ViewModel @Inject constructor(
    private val repository: NovelReaderRepository,
) : ViewModel() {
    /**
     * Mutated only by the init coroutine. If the view model is cleared before the fetch finishes,
     * viewModelScope cancels it and no update happens.
     */
    private val _uiState = MutableStateFlow(NovelPreviewUiState())
    val uiState: StateFlow<NovelPreviewUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchPreviewSummary()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, summary = result.data)
                }

                is AppResult.Error -> _uiState.update {
                    // A failed fetch just ends loading and leaves summary null.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

/*
 * Loads a preview summary once, when the view model is created, and exposes it as a read-only
 * state flow. One coroutine in viewModelScope sets isLoading to false whichever way the repository
 * call ends. The summary is added only on success.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NovelPreviewV2ViewModel @Inject constructor(
    private val repository: NovelReaderRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NovelPreviewUiState())
    val uiState: StateFlow<NovelPreviewUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This single fetch is the only one made. Nothing in this class retries it.
            when (val result = repository.fetchPreviewSummary()) {
                is AppResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            summary = result.data,
                        )
                    }
                }
                is AppResult.Error -> {
                    // On error only isLoading changes. The summary keeps its initial value and the
                    // error's message is not kept.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }
}

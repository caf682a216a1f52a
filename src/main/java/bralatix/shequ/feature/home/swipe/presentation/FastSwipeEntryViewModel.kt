/*
 * Loads fast swipe entry content once, when the view model is created, and exposes it as a
 * read-only state flow. The state starts as loading with no content. After the single fetch it
 * always ends as not loading, with content filled in only on success.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.data.FastSwipeEntryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FastSwipeEntryViewModel @Inject constructor(
    private val repository: FastSwipeEntryRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(FastSwipeEntryUiState())
    val uiState: StateFlow<FastSwipeEntryUiState> = _uiState.asStateFlow()

    init {
        // The launch is tied to viewModelScope, so a fetch still running is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

/*
 * Fetches swipe progress content once, when the view model is built, and exposes it as a read-only
 * state flow. A coroutine in viewModelScope calls the repository and folds its result into the
 * state, which starts as loading with no content.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.data.SwipeProgressRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SwipeProgressViewModel @Inject constructor(
    private val repository: SwipeProgressRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SwipeProgressUiState(isLoading = true, content = null))
    val uiState: StateFlow<SwipeProgressUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This coroutine is cancelled with viewModelScope if the view model is cleared before
            // the fetch returns.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }
                is AppResult.Error -> _uiState.update {
                    // On error the content keeps its initial null, so the UI sees neither loading
                    // nor content.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

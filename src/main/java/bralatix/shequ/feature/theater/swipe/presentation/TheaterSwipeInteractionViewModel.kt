/*
 * Fetches swipe-screen content once when created and publishes the outcome as a read-only
 * StateFlow of TheaterSwipeInteractionUiState, with the repository supplied by Hilt.
 */
package bralatix.shequ.feature.theater.swipe.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.swipe.data.TheaterSwipeInteractionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TheaterSwipeInteractionViewModel @Inject constructor(
    private val repository: TheaterSwipeInteractionRepository,
) : ViewModel() {

    /**
     * Starts from the default state, so collectors see isLoading = true until the fetch returns.
     */
    private val _uiState = MutableStateFlow(TheaterSwipeInteractionUiState())
    val uiState: StateFlow<TheaterSwipeInteractionUiState> = _uiState.asStateFlow()

    init {
        // viewModelScope cancels the fetch if the view model is cleared; nothing here retries, so
        // a failure remains until a new instance is created.
        viewModelScope.launch {
            // Success clears any error message; on Error, content keeps its prior value (null,
            // since this runs once) and only the loading flag and message change.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data, errorMessage = null) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}

/*
 * Fetches the add-to-favorites prompt content once, when the view model is created, and publishes
 * the outcome through a read-only state flow that starts in the loading state.
 */
package bralatix.shequ.feature.home.favorite.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.favorite.data.AddToFavoritesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddToFavoritesViewModel @Inject constructor(
    private val repository: AddToFavoritesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AddToFavoritesUiState())
    val uiState: StateFlow<AddToFavoritesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Both branches clear isLoading, but an error leaves content null, so the UI must
            // handle a finished state that has no content.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(content = result.data, isLoading = false) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

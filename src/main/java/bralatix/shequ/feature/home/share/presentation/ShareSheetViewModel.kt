/*
 * Loads share-sheet content once, when the view model is created, and exposes it to the UI as a
 * read-only StateFlow. The state starts as loading. Whichever result the repository returns,
 * loading is cleared, but only a success fills in content.
 */
package bralatix.shequ.feature.home.share.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.share.data.ShareSheetRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShareSheetViewModel @Inject constructor(
    private val repository: ShareSheetRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ShareSheetUiState())
    val uiState: StateFlow<ShareSheetUiState> = _uiState.asStateFlow()

    init {
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared before it
        // completes.
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

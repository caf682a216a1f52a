/*
 * Fetches content once when the view model is created and publishes it through a read-only state
 * flow for the UI to collect. The init block launches the fetch in viewModelScope, so the fetch is
 * cancelled if the view model is cleared first.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.data.CommentEditorRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommentListCollapsedViewModel @Inject constructor(
    private val repository: CommentEditorRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CommentListCollapsedUiState())
    val uiState: StateFlow<CommentListCollapsedUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> {
                    _uiState.update { it.copy(isLoading = false, content = result.data) }
                }
                is AppResult.Error -> {
                    // On failure, loading ends but content keeps whatever the state already held,
                    // so the UI sees a not-loading state with no new data.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}

/*
 * Loads the expanded comment list's content once at creation and exposes it as a read-only state
 * flow. The state begins with isLoading true and content null. The single fetch in init runs in
 * viewModelScope and sets isLoading to false whether it succeeds or fails.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.data.CommentListExpandedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommentListExpandedViewModel @Inject constructor(
    private val repository: CommentListExpandedRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CommentListExpandedUiState())
    val uiState: StateFlow<CommentListExpandedUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> {
                    _uiState.update { it.copy(isLoading = false, content = result.data) }
                }
                is AppResult.Error -> {
                    // A failed fetch leaves content null, so the UI must treat a not-loading state
                    // with null content as the error case.
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}

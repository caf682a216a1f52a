/*
 * Loads novel list content from the repository and exposes it as a read-only StateFlow of
 * NovelListUiState. Construction starts a load with no category, and selectCategory reloads for a
 * chosen tab id. Each load first marks the state as loading and clears the error. On success it
 * replaces the content, and on error it sets the message.
 */
package bralatix.shequ.feature.novel.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.list.data.NovelListRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NovelListViewModel @Inject constructor(
    private val repository: NovelListRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NovelListUiState())
    val uiState: StateFlow<NovelListUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        loadContent()
    }

    fun selectCategory(categoryId: Int?) {
        // Reselecting the current tab is skipped only once content exists; before the first
        // success, even a null id starts another load.
        if (_uiState.value.content?.selectedTabId == categoryId && _uiState.value.content != null) return
        loadContent(categoryId)
    }

    private fun loadContent(categoryId: Int? = null) {
        // Each call starts its own coroutine and cancels the earlier one, so the latest request
        // sets the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            when (val result = repository.fetchContent(categoryId = categoryId)) {
                is AppResult.Success -> {
                    _uiState.update {
                        it.copy(isLoading = false, content = result.data, errorMessage = null)
                    }
                }
                is AppResult.Error -> {
                    // Content is left as it was, so the last loaded list stays alongside the error
                    // message.
                    _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
            }
        }
    }
}

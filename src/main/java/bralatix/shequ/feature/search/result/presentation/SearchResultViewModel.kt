/*
 * Keeps the search result screen state in a StateFlow and fills it from SearchResultRepository.
 * Building the ViewModel starts a first load. onQueryChange only stores text, and search() reloads
 * using the stored text. Each load cancels the one before it and sets the loading flag. It then
 * replaces content on success, or sets errorMessage on error.
 */
package bralatix.shequ.feature.search.result.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.result.data.SearchResultRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 类：SearchResultViewModel
 *
 * 功能描述：协调SearchResult页面状态与用户交互。
 */

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val repository: SearchResultRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SearchResultUiState())
    val uiState: StateFlow<SearchResultUiState> = _uiState.asStateFlow()

    /**
     * Holds the current load so the next refresh can cancel it. It is null until the first launch.
     */
    private var refreshJob: Job? = null

    init {
        // The first load uses the default queryText, because no text has been entered yet.
        refresh()
    }

    fun onQueryChange(query: String) {
        // Only stores the text, and nothing is fetched until search() is called.
        _uiState.update { it.copy(queryText = query) }
    }

    fun search() {
        refresh()
    }

    private fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Clears any old error so it does not show while the new load runs.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            // The query is read when the coroutine runs, after the loading update. Each call
            // cancels the previous job, so only the latest call writes its result.
            when (val result = repository.fetchContent(_uiState.value.queryText)) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data, errorMessage = null)
                }
                is AppResult.Error -> _uiState.update {
                    // content is not cleared here, so earlier results stay in the state next to
                    // the new error message.
                    it.copy(isLoading = false, errorMessage = result.message)
                }
            }
        }
    }
}

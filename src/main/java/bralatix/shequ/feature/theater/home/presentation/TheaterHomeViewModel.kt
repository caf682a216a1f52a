/*
 * Holds the theater home screen state in a StateFlow and fills it from the repository. It loads
 * the default content once when the ViewModel is created, and loads again when a different
 * category is picked. Each load cancels the previous job, sets loading and clears the error, then
 * writes either the fetched content or the error message.
 */
package bralatix.shequ.feature.theater.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.home.data.TheaterHomeRepository
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TheaterHomeViewModel @Inject constructor(
    private val repository: TheaterHomeRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(TheaterHomeUiState())
    val uiState: StateFlow<TheaterHomeUiState> = _uiState.asStateFlow()

    /**
     * Keeps only the most recent load, so that starting a new one can cancel a load that is still
     * running.
     */
    private var loadJob: Job? = null

    init {
        loadContent()
    }

    fun selectCategory(categoryId: String?) {
        val currentContent: TheaterHomeContent? = _uiState.value.content
        // Skips the reload only when content already exists and its selectedTabId equals the
        // requested id. With no content yet, a null request still reloads, because the null-safe
        // comparison alone would be true.
        if (currentContent?.selectedTabId == categoryId && _uiState.value.content != null) {
            return
        }
        loadContent(categoryId)
    }

    private fun loadContent(categoryId: String? = null) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            when (val result = repository.fetchContent(categoryId)) {
                is AppResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            content = result.data,
                            errorMessage = null
                        )
                    }
                }

                is AppResult.Error -> {
                    // The previous content is left in place, so the state can carry old content
                    // together with the new error message.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
    }
}

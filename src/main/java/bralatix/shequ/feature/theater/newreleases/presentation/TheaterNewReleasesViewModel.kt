/*
 * Loads the new-releases content once, when the view model is created, and exposes it as a
 * read-only state flow. The repository call runs in viewModelScope. On success it stores the
 * returned data and clears the loading flag.
 */
package bralatix.shequ.feature.theater.newreleases.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.newreleases.data.TheaterNewReleasesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TheaterNewReleasesViewModel @Inject constructor(
    private val repository: TheaterNewReleasesRepository
) : ViewModel() {
    /**
     * Starts with the defaults isLoading true and content null, so observers see a loading state
     * before the fetch finishes.
     */
    private val _uiState = MutableStateFlow(TheaterNewReleasesUiState())
    val uiState: StateFlow<TheaterNewReleasesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

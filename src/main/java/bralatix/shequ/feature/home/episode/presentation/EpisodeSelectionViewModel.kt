/*
 * Loads episode-selection content once, when the view model is created, and exposes screen state
 * as a read-only StateFlow; onIntent then folds each user intent into that state by replacing one
 * field.
 */
package bralatix.shequ.feature.home.episode.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.episode.data.EpisodeSelectionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EpisodeSelectionViewModel @Inject constructor(
    private val repository: EpisodeSelectionRepository,
) : ViewModel() {
    /**
     * Only this class writes it; update computes each copy from the latest state.
     */
    private val _uiState = MutableStateFlow(EpisodeSelectionUiState())
    val uiState: StateFlow<EpisodeSelectionUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // On error only loading is cleared; content and selection keep their earlier values.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    // Selection starts at the content's current episode until a SelectEpisode
                    // intent replaces it.
                    it.copy(isLoading = false, content = result.data, selectedEpisode = result.data.currentEpisode)
                }

                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onIntent(intent: EpisodeSelectionIntent) {
        when (intent) {
            is EpisodeSelectionIntent.SelectTab -> _uiState.update { it.copy(selectedTab = intent.tab) }
            is EpisodeSelectionIntent.SelectRange -> _uiState.update { it.copy(selectedRangeIndex = intent.index) }
            is EpisodeSelectionIntent.SelectEpisode -> _uiState.update { it.copy(selectedEpisode = intent.episode) }
            // Joining the playlist leaves state unchanged.
            EpisodeSelectionIntent.JoinPlaylist -> Unit
        }
    }
}

/*
 * Fetches recommendation content once when created and exposes it as a read-only state flow. Tab
 * selection, drama overlay data and playback progress are then applied as copies of the current
 * content. Each change goes through update, so it builds on the latest state, and while content is
 * null every setter leaves it null.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleDramaOverlayInfo
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationRepository
import bralatix.shequ.feature.home.recommendation.domain.model.mergeOverlayInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeRecommendationViewModel @Inject constructor(
    private val repository: HomeRecommendationRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(HomeRecommendationUiState())
    val uiState: StateFlow<HomeRecommendationUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }
                is AppResult.Error -> _uiState.update {
                    // An error only ends loading, so content keeps its earlier value, which is
                    // null at start.
                    it.copy(isLoading = false)
                }
            }
        }
    }

    fun selectTab(tab: String) {
        _uiState.update { current ->
            current.copy(content = current.content?.copy(selectedTab = tab))
        }
    }

    fun updateDramaOverlay(info: PangleDramaOverlayInfo) {
        // The drama is written to the shared store before the state changes, with episode 1 when
        // the overlay gives none, and this happens even while content is null.
        SelectedContentStore.selectDrama(info.dramaId, info.currentEpisode ?: 1)
        _uiState.update { current ->
            current.copy(content = current.content?.mergeOverlayInfo(info))
        }
    }

    fun updateProgress(progressFraction: Float) {
        _uiState.update { current ->
            current.copy(
                content = current.content?.copy(
                    progressFraction = progressFraction.coerceIn(0f, 1f),
                ),
            )
        }
    }
}

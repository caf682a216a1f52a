/*
 * Fetches recommendation content once, when the view model is built, and publishes the outcome
 * through a read-only state flow that starts as loading with no content.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationExpandedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeRecommendationExpandedViewModel @Inject constructor(
  private val repository: HomeRecommendationExpandedRepository
) : ViewModel() {

  private val _uiState = MutableStateFlow(HomeRecommendationExpandedUiState())
  val uiState: StateFlow<HomeRecommendationExpandedUiState> = _uiState.asStateFlow()

  init {
    viewModelScope.launch {
      // Both branches clear isLoading, but an error leaves content null, so "not loading and no
      // content" is how the UI can tell a failure. The fetch runs in viewModelScope and is
      // cancelled along with it.
      when (val result = repository.fetchContent()) {
        is AppResult.Success -> _uiState.update {
          it.copy(
            isLoading = false,
            content = result.data
          )
        }

        is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
      }
    }
  }
}

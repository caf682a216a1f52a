/*
 * Fetches one ranking's content once, when the view model is created, and publishes the result as
 * a read-only state flow. Subclasses only choose the ranking type passed to the repository.
 */
package bralatix.shequ.feature.novel.ranking.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseNovelRankingViewModel(
    private val repository: NovelRankingRepository,
    private val type: NovelRankingType,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NovelRankingUiState())
    val uiState: StateFlow<NovelRankingUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Either branch ends loading; an error leaves content null, so the screen sees loading
            // finished with nothing to display.
            when (val result = repository.fetchContent(type)) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

/*
 * Loads the hot-ranking tips once, when the view model is created, and exposes the outcome as a
 * StateFlow of HotRankingTipsUiState. The fetch runs in viewModelScope, so it is cancelled if the
 * view model is cleared before it finishes. From the default loading state, a success stores the
 * content and an error only clears the loading flag.
 */
package bralatix.shequ.feature.search.tips.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.tips.data.HotRankingTipsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HotRankingTipsViewModel @Inject constructor(
    private val repository: HotRankingTipsRepository,
) : ViewModel() {

    /**
     * The state starts as loading with null content. The public uiState is a read-only view, so
     * only this class changes the state.
     */
    private val _uiState = MutableStateFlow(HotRankingTipsUiState())
    val uiState: StateFlow<HotRankingTipsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    // copy keeps any fields not named here, and update applies the change
                    // atomically.
                    it.copy(
                        isLoading = false,
                        content = result.data,
                    )
                }

                is AppResult.Error -> _uiState.update {
                    // Content stays null, so isLoading false with null content is how a failure
                    // appears. Nothing retries, since init runs only once.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

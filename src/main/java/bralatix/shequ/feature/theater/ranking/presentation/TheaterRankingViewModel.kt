/*
 * Loads ranking content once, when the view model is created, and publishes the outcome as a
 * StateFlow of TheaterRankingUiState. The fetch runs in viewModelScope, so it is cancelled if the
 * view model is cleared before it returns.
 */
package bralatix.shequ.feature.theater.ranking.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.ranking.data.TheaterRankingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TheaterRankingViewModel
    @Inject
    constructor(
        private val repository: TheaterRankingRepository,
    ) : ViewModel() {
        // Starts from the defaults, loading true and content null; only this class writes it, and
        // callers get the read-only view.
        private val _uiState = MutableStateFlow(TheaterRankingUiState())
        val uiState: StateFlow<TheaterRankingUiState> = _uiState.asStateFlow()

        init {
            viewModelScope.launch {
                when (val result = repository.fetchContent()) {
                    is AppResult.Success ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                content = result.data,
                            )
                        }

                    is AppResult.Error ->
                        _uiState.update {
                            // On error only the loading flag clears; content stays null and the
                            // message is dropped, so the UI sees not-loading with no content.
                            it.copy(
                                isLoading = false,
                            )
                        }
                }
            }
        }
    }

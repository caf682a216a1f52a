/*
 * Loads playback speed content once at creation and keeps it in a state flow that selectOption
 * then rewrites in place. The init fetch always ends the loading state and fills content only on
 * success. Selection is derived from label equality, so the option list is rebuilt on every call.
 * The state is updated through update, which applies each change as an atomic read-modify-write on
 * the flow's current value.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.data.PlaybackSpeedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlaybackSpeedViewModel @Inject constructor(
    private val repository: PlaybackSpeedRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PlaybackSpeedUiState())
    val uiState: StateFlow<PlaybackSpeedUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Marks every option whose label equals the argument as selected and clears all others. For
     * example, selecting "2.0x" on the preview list sets that option true and the previously
     * selected option false. An unknown label leaves every option unselected, and duplicate labels
     * would all be selected.
     */
    fun selectOption(label: String) {
        _uiState.update { state ->
            val current = state.content ?: return@update state
            state.copy(
                content = current.copy(
                    options = current.options.map { option ->
                        option.copy(isSelected = option.label == label)
                    },
                ),
            )
        }
    }
}

/*
 * Fetches the selected story's info once, on creation, and publishes it through uiState. One
 * coroutine in viewModelScope ends loading either way. On success it fills storyInfo and clears
 * errorMessage. On failure it sets errorMessage. The page field is never written here, so it stays
 * null.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NovelReaderViewModel @Inject constructor(
    private val repository: NovelReaderRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NovelReaderPageUiState())
    val uiState: StateFlow<NovelReaderPageUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchSelectedStoryInfo()) {
                is AppResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            storyInfo = result.data,
                            errorMessage = null,
                        )
                    }
                }
                is AppResult.Error -> {
                    // storyInfo keeps its prior value here, which is null after this single fetch.
                    // The UI should therefore check errorMessage before reading storyInfo.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Loads reader settings once, on creation, and exposes them as ReaderSettingsUiState. A single
 * coroutine in viewModelScope sets isLoading to false on either outcome and fills settings only on
 * success. An error leaves settings null with no message, so the UI sees a loaded state that has
 * no settings.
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
class ReaderSettingsViewModel @Inject constructor(
    private val repository: NovelReaderRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ReaderSettingsUiState())
    val uiState: StateFlow<ReaderSettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // This one call is the only fetch. Nothing here retries after an error.
            when (val result = repository.fetchSettings()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, settings = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

/*
 * Loads the secondary benefits content once, when the view model is created, and exposes it as
 * read-only UI state. The fetch runs in viewModelScope, so it is cancelled along with the view
 * model, and its result updates a single state flow.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.data.BenefitsSecondaryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitsSecondaryViewModel @Inject constructor(
    private val repository: BenefitsSecondaryRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(BenefitsSecondaryUiState())
    val uiState: StateFlow<BenefitsSecondaryUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    // update applies the copy atomically, so a concurrent change to other fields
                    // is not lost.
                    it.copy(isLoading = false, content = result.data)
                }

                is AppResult.Error -> _uiState.update {
                    // Keep the current content, just stop loading
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

/*
 * Loads the primary benefits content once, when the view model is created, and publishes it
 * through a read-only state flow that starts in the loading state. The fetch runs in
 * viewModelScope, so clearing the view model cancels it, and either result clears the loading
 * flag.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.data.BenefitsPrimaryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitsPrimaryViewModel @Inject constructor(
    private val repository: BenefitsPrimaryRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BenefitsPrimaryUiState())
    val uiState: StateFlow<BenefitsPrimaryUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }
                is AppResult.Error -> _uiState.update {
                    // Content is left null here, so isLoading false together with null content is
                    // the only sign that the fetch failed.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

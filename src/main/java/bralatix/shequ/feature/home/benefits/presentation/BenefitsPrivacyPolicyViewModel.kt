/*
 * Fetches the privacy policy content a single time, from init, and exposes the outcome as a state
 * flow that begins with isLoading true. Because the coroutine is launched in viewModelScope, it
 * ends when the view model is cleared, and both success and error set isLoading to false.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.data.BenefitsPrivacyPolicyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitsPrivacyPolicyViewModel @Inject constructor(
    private val repository: BenefitsPrivacyPolicyRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BenefitsPrivacyPolicyUiState())
    val uiState: StateFlow<BenefitsPrivacyPolicyUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, content = result.data)
                }
                is AppResult.Error -> _uiState.update {
                    // Failure keeps content null, so observers tell an error apart from success
                    // only by content staying null once loading stops.
                    it.copy(isLoading = false)
                }
            }
        }
    }
}

/*
 * Loads onboarding pages once when the view model is created and exposes them through a read-only
 * state flow. The fetch runs in the view model scope: success stores the pages, error leaves them
 * empty, and both clear the loading flag. Next-page intents cycle the current index through the
 * loaded pages.
 */
package bralatix.shequ.feature.onboarding.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.onboarding.data.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val repository: OnboardingRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    init {
        loadContent()
    }

    fun onIntent(intent: OnboardingIntent) {
        when (intent) {
            // Wraps around, so with 3 pages index 2 goes to 0; with no pages the state stays the
            // same, which avoids a modulo by zero.
            OnboardingIntent.NextPage -> _uiState.update { state ->
                if (state.pages.isEmpty()) state
                else state.copy(currentPage = (state.currentPage + 1) % state.pages.size)
            }
        }
    }

    private fun loadContent() {
        viewModelScope.launch {
            when (val result = repository.fetchOnboardingContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(isLoading = false, pages = result.data.pages)
                }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

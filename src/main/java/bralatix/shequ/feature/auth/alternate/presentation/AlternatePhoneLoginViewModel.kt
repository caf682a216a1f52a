/*
 * Holds the alternate phone-login screen state in one StateFlow and changes it only through the
 * init load and onIntent. On creation it fetches the screen content from the repository and clears
 * the loading flag whether or not the fetch succeeds. onIntent stores the typed phone number and
 * flips the agreement checkbox. GuestLogin clears the stored session and binding, tries a logout,
 * and then raises a completed flag. Login and NavigateBack leave the state unchanged.
 */
package bralatix.shequ.feature.auth.alternate.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.alternate.data.AlternatePhoneLoginRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlternatePhoneLoginViewModel @Inject constructor(
    private val repository: AlternatePhoneLoginRepository,
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AlternatePhoneLoginUiState())
    val uiState: StateFlow<AlternatePhoneLoginUiState> = _uiState.asStateFlow()
    /**
     * Keeps the running guest-login coroutine so that repeated GuestLogin intents can see it is
     * still active.
     */
    private var guestLoginJob: Job? = null

    init {
        viewModelScope.launch {
            // On Error only isLoading is cleared, so content keeps whatever value it already had.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        content = result.data,
                    )
                }

                is AppResult.Error -> _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    fun onIntent(intent: AlternatePhoneLoginIntent) {
        when (intent) {
            is AlternatePhoneLoginIntent.PhoneNumberChanged -> _uiState.update {
                it.copy(phoneNumber = intent.value)
            }

            AlternatePhoneLoginIntent.ToggleAgreement -> _uiState.update {
                // Each ToggleAgreement inverts the flag, so two toggles leave it as it was.
                it.copy(isAgreementChecked = !it.isAgreementChecked)
            }

            AlternatePhoneLoginIntent.Login -> Unit
            AlternatePhoneLoginIntent.GuestLogin -> {
                // GuestLogin does nothing unless the agreement is checked, and it is also ignored
                // while an earlier guest login is still running. Once that job finishes, isActive
                // is false, so a later GuestLogin starts the whole sequence again.
                if (!_uiState.value.isAgreementChecked || guestLoginJob?.isActive == true) return
                guestLoginJob = viewModelScope.launch {
                    // Inside the launched coroutine these calls run one after another, so the
                    // session is cleared before the binding and before the logout attempt.
                    authSessionStore.clearSession()
                    authSessionStore.clearBinding()
                    // A failed logout does not block entering guest mode
                    runCatching {
                        novUserBindingManager.logout()
                    }
                    // The completed flag is raised only after the clearing and the logout attempt
                    // have finished.
                    _uiState.update { state ->
                        state.copy(isGuestLoginCompleted = true)
                    }
                }
            }

            AlternatePhoneLoginIntent.NavigateBack -> Unit
        }
    }
}

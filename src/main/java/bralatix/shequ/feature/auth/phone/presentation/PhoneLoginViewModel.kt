/*
 * Drives the phone login screen: one state flow holds the loading, content, agreement and login
 * flags, and onIntent turns each user intent into a state update or a coroutine. Content is
 * fetched on creation and again on refresh. One-tap login is enabled only while the agreement is
 * checked and the loaded content has a non-blank phone number. Guest login clears the stored
 * session and binding before it sets its completion flag, and one-tap login saves the phone and
 * binds the user before it sets its flag.
 */
package bralatix.shequ.feature.auth.phone.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.phone.data.PhoneLoginRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneLoginViewModel @Inject constructor(
    private val repository: PhoneLoginRepository,
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PhoneLoginUiState())
    val uiState: StateFlow<PhoneLoginUiState> = _uiState.asStateFlow()
    /**
     * These job references let a repeated intent be ignored, or a stale load be cancelled, so two
     * coroutines of the same kind never run at once.
     */
    private var loginJob: Job? = null
    private var guestLoginJob: Job? = null
    private var loadJob: Job? = null

    init {
        loadContent()
    }

    fun onIntent(intent: PhoneLoginIntent) {
        when (intent) {
            PhoneLoginIntent.RefreshLocalIdentity -> loadContent()
            // The enabled flag is recomputed from both conditions on every toggle, so unchecking
            // disables one-tap login, and rechecking enables it only if a phone was already
            // loaded. While content is still null, the flag stays false.
            PhoneLoginIntent.ToggleAgreement -> _uiState.update { state ->
                val nextAgreement = !state.isAgreementChecked
                val hasLocalPhone = !state.content?.rawPhoneNumber.isNullOrBlank()
                state.copy(
                    isAgreementChecked = nextAgreement,
                    isOneTapLoginEnabled = nextAgreement && hasLocalPhone,
                )
            }

            PhoneLoginIntent.GuestLogin -> {
                // Guest login does nothing unless the agreement is checked.
                if (_uiState.value.isAgreementChecked) {
                    // A repeated tap is dropped while the earlier guest login is still running.
                    if (guestLoginJob?.isActive == true) return
                    guestLoginJob = viewModelScope.launch {
                        // The session and binding are cleared before the completion flag is set,
                        // so a reader of isGuestLoginCompleted finds the session already empty.
                        authSessionStore.clearSession()
                        authSessionStore.clearBinding()
                        // A failed logout does not block guest login
                        runCatching { novUserBindingManager.logout() }
                        _uiState.update { state ->
                            state.copy(
                                isGuestLoginCompleted = true,
                            )
                        }
                    }
                }
            }

            PhoneLoginIntent.OneTapLogin -> {
                val state = _uiState.value
                val rawPhoneNumber = state.content?.rawPhoneNumber.orEmpty()
                // A missing or blank phone becomes an empty or blank string here, and the login
                // stops.
                if (state.isOneTapLoginEnabled && rawPhoneNumber.isNotBlank()) {
                    if (loginJob?.isActive == true) return
                    loginJob = viewModelScope.launch {
                        // The phone is saved before binding, and isLoginCompleted is set only after
                        // bindCurrentUserIfNeeded returns.
                        authSessionStore.saveLoginPhone(rawPhoneNumber)
                        novUserBindingManager.bindCurrentUserIfNeeded()
                        _uiState.update { current ->
                            current.copy(
                                isLoginCompleted = true,
                            )
                        }
                    }
                }
            }

            // This intent changes no state in this class.
            PhoneLoginIntent.UseOtherPhone -> Unit
        }
    }

    private fun loadContent() {
        _uiState.update { state ->
            state.copy(
                isLoading = true,
            )
        }
        // A refresh cancels the earlier fetch, so an older result cannot overwrite a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // On error, the earlier content and enabled flag are kept. On success, the enabled
            // flag is recomputed, so a loaded phone with the agreement unchecked gives false.
            when (val result = repository.fetchPhoneLoginContent()) {
                is AppResult.Success -> _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        content = result.data,
                        isOneTapLoginEnabled = result.data.rawPhoneNumber.isNotBlank() && state.isAgreementChecked,
                    )
                }

                is AppResult.Error -> _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                    )
                }
            }
        }
    }
}

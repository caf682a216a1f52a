/*
 * Keeps the register screen's form state in one StateFlow and changes it from two sources: a
 * single content fetch started when the ViewModel is created, and user intents passed to onIntent.
 * Every change goes through update with copy, so each new state keeps all fields that the change
 * does not touch. isLoading starts true and is cleared whether the fetch succeeds or fails.
 */
package bralatix.shequ.feature.auth.register.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.auth.register.data.RegisterRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 注册页 ViewModel。
 *
 * 在初始化时拉取运营文案，管理注册表单状态。
 */
class RegisterViewModel @Inject constructor(
    private val repository: RegisterRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    init {
        // 初始化时拉取注册页运营文案
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> {
                    // Uses update on the current state rather than building a new one, so any
                    // phone, code or agreement values entered while the fetch was running are
                    // kept.
                    _uiState.update {
                        it.copy(isLoading = false, content = result.data)
                    }
                }

                is AppResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    // 注册页内容获取失败不阻塞注册功能，保留原有内容
                }
            }
        }
    }

    fun onIntent(intent: RegisterIntent) {
        when (intent) {
            is RegisterIntent.PhoneNumberChanged -> {
                _uiState.update { it.copy(phoneNumber = intent.value) }
            }

            is RegisterIntent.OtpCodeChanged -> {
                _uiState.update { it.copy(otpCode = intent.value) }
            }

            RegisterIntent.ToggleAgreement -> {
                // Reads the current flag inside update, so repeated toggles alternate false, true,
                // false.
                _uiState.update { it.copy(isAgreementChecked = !it.isAgreementChecked) }
            }

            // 以下意图在此不改变状态
            RegisterIntent.SendOtp -> {
            }

            RegisterIntent.Register -> {
            }

            RegisterIntent.NavigateBack -> {
            }
        }
    }
}

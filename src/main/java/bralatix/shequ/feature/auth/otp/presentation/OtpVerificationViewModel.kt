/*
 * Drives the one-time-code screen by holding the entered digits, the loaded content and a resend
 * countdown in one StateFlow, and by turning screen intents into state changes. On start it
 * fetches content, adds a masked sent-to suffix built from the saved phone, and then starts the
 * countdown. Filling the last digit submits automatically. Submitting saves the login phone, binds
 * the user if needed and then marks login completed.
 */
package bralatix.shequ.feature.auth.otp.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.auth.otp.data.OtpVerificationRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OtpVerificationViewModel @Inject constructor(
    private val repository: OtpVerificationRepository,
    private val authSessionStore: AuthSessionStore,
    private val novUserBindingManager: NovUserBindingManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * If there is no "phone" argument, this is an empty string, and the suffix then shows no
     * digits.
     */
    private val phoneNumber: String = savedStateHandle.get<String>("phone").orEmpty()

    private val _uiState = MutableStateFlow(OtpVerificationUiState())
    val uiState: StateFlow<OtpVerificationUiState> = _uiState.asStateFlow()

    private var resendCountdownJob: Job? = null
    private var submitJob: Job? = null

    init {
        viewModelScope.launch {
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        content = result.data.copy(sentToSuffix = buildSentToSuffix(phoneNumber)),
                    )
                }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
            // This runs after the fetch whether it succeeded or failed, so the countdown starts
            // even without content.
            startResendCountdown()
        }
    }

    fun onIntent(intent: OtpVerificationIntent) {
        when (intent) {
            is OtpVerificationIntent.DigitChanged -> {
                val updatedDigits = _uiState.value.digits.toMutableList().apply {
                    // The index must lie within digits, or this assignment throws.
                    this[intent.index] = intent.value
                }
                _uiState.update { it.copy(digits = updatedDigits) }

                // 所有位都填满后自动提交
                if (updatedDigits.all { it.isNotEmpty() }) {
                    // This re-enters onIntent, where the Submit checks keep a second launch from
                    // starting while one is still active.
                    onIntent(OtpVerificationIntent.Submit)
                }
            }

            OtpVerificationIntent.Submit -> {
                // 防重：所有位都非空 && 没有正在执行的提交
                val allFilled = _uiState.value.digits.all { it.isNotEmpty() }
                if (!allFilled) return
                val existingJob = submitJob
                if (existingJob != null && existingJob.isActive) return

                submitJob = viewModelScope.launch {
                    // 1. 把当前登录手机号保存到会话
                    authSessionStore.saveLoginPhone(phoneNumber)

                    // 2. 绑定当前用户（已绑过则跳过）
                    novUserBindingManager.bindCurrentUserIfNeeded()

                    // This is set only after the phone is saved and binding returns, in that
                    // order.
                    _uiState.update { it.copy(isLoginCompleted = true) }
                }
            }

            OtpVerificationIntent.Resend -> {
                // A resend is accepted only at zero; it then resets the count to 60 and restarts
                // the loop.
                if (_uiState.value.resendCountdownSeconds == 0) {
                    _uiState.update { it.copy(resendCountdownSeconds = 60) }
                    startResendCountdown()
                }
            }

            OtpVerificationIntent.CountdownTick -> {
                _uiState.update {
                    // The count is clamped so that an extra tick cannot push it below zero.
                    it.copy(resendCountdownSeconds = (it.resendCountdownSeconds - 1).coerceAtLeast(0))
                }
            }

            OtpVerificationIntent.NavigateBack -> {
                // 此处不处理
            }
        }
    }

    private fun buildSentToSuffix(phone: String): String {
        // Only digits are kept, so "+86 138-0013-8000" becomes "8613800138000" and the suffix ends
        // in ****8000.
        val digits = phone.filter { it.isDigit() }
        return if (digits.length >= 4) "已发送至尾号 ****${digits.takeLast(4)}" else "已发送至尾号 ****"
    }

    private fun startResendCountdown() {
        // Cancelling first keeps a single loop running, so the count never drops twice per second.
        resendCountdownJob?.cancel()
        resendCountdownJob = viewModelScope.launch {
            // The state is read again on each pass, so the loop ends after the tick that reaches
            // zero.
            while (_uiState.value.resendCountdownSeconds > 0) {
                delay(1000)
                onIntent(OtpVerificationIntent.CountdownTick)
            }
        }
    }
}

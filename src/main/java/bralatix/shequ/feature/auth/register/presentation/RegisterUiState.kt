package bralatix.shequ.feature.auth.register.presentation

import bralatix.shequ.feature.auth.register.domain.model.RegisterContent

/**
 * 注册页完整 UI 状态。
 */
data class RegisterUiState(
    val isLoading: Boolean = true,
    val content: RegisterContent? = null,
    val phoneNumber: String = "",
    val otpCode: String = "",
    val isAgreementChecked: Boolean = false,
)

/*
 * Holds a composable lambda that builds a fixed PhoneLoginUiState from literal content and passes
 * it to PhoneLoginScreen with six remembered empty callbacks, so the screen can be drawn without
 * any view model or data source behind it.
 */
package bralatix.shequ.feature.auth.phone.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bralatix.shequ.feature.auth.phone.domain.model.PhoneLoginContent

internal object ComposableSingletonsPhoneLoginScreenKt {
    // Renders the login screen with fixed sample content and no-op callbacks.
    val previewContent: @Composable () -> Unit =
        @Composable {
            // Loading is off, content is set, the agreement is unchecked and one-tap login is
            // enabled; both completion flags keep their false defaults.
            val state =
                PhoneLoginUiState(
                    isLoading = false,
                    content =
                        PhoneLoginContent(
                            "欢迎来到欢乐社区",
                            "中国移动认证",
                            "138****1234",
                            "13800001234",
                            "本机号码一键登录",
                            "其他手机号码登录",
                            "我已阅读并同意",
                            "《服务条款》和《隐私政策》",
                            "其他方式",
                            "19:27",
                            "Hi～",
                        ),
                    isAgreementChecked = false,
                    isOneTapLoginEnabled = true,
                )
            // Each empty callback is wrapped in remember, so the same lambda instance is kept
            // across recompositions of this preview.
            PhoneLoginScreen(
                state,
                remember { {} },
                remember { {} },
                remember { {} },
                remember { {} },
                remember { {} },
                remember { {} },
            )
        }
}

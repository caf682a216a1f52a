package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrivacyPolicyContent

internal object ComposableSingletonsBenefitsPrivacyPolicyScreenKt {
  /**
   * terms1, and and terms2 continue description mid-sentence, while terms3 is a complete sentence.
   * All callbacks are empty, so buttons and back do nothing here.
   */
  internal val lambda: @Composable () -> Unit = {
      BenefitsPrivacyPolicyScreen(
          uiState = BenefitsPrivacyPolicyUiState(
            isLoading = false,
            content = BenefitsPrivacyPolicyContent(
      title = "“欢乐社区”隐私政策",
      description = "欢迎使用“欢乐社区”，我们非常重视您的个人信息和隐私保护。在您使用“欢乐社区”服务之前，请仔细阅读",
      terms1 = "《用户隐私政策》",
      and = "和",
      terms2 = "《用户会员协议》",
      terms3 = "我们将按照您同意的条款使用您的个人信息，以便为您提供服务。",
      suffix = "如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。",
      positive = "同意并继续",
      negative = "不同意"

            )
          ),
          onNavigateBack = { },
          onOptIn = { },
          onReject = { },
        )
  }
}

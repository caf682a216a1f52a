package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrimaryContent

internal object ComposableSingletonsBenefitsPrimaryScreenKt {
  /**
   * prefix, terms1, and, terms2 and suffix read as one sentence, so keep them joinable. All
   * callbacks are no-ops, so taps do nothing here.
   */
  internal val lambda: @Composable () -> Unit = {
      BenefitsPrimaryScreen(
          uiState = BenefitsPrimaryUiState(
            isLoading = false,
            content = BenefitsPrimaryContent(
      title = "温馨提示",
      description = "尊敬的用户，我们依据最新法律法规要求，更新了相关政策条款。\n",
      prefix = "在使用欢乐社区前，请您先点击",
      terms1 = "《服务条款》",
      and = "和",
      terms2 = "《隐私政策》",
      suffix = "并仔细阅读。如您同意以上全部内容，请点击“同意”，开始使用欢乐社区，祝您使用愉快!",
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

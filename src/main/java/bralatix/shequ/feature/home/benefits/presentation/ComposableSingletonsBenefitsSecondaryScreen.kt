package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent

internal object ComposableSingletonsBenefitsSecondaryScreenKt {
  /**
   * paragraph1, terms and paragraph2 read as one sentence. Unlike the other two screens, no
   * onReject is passed. The callbacks given do nothing.
   */
  internal val lambda: @Composable () -> Unit = {
      BenefitsSecondaryScreen(
          uiState = BenefitsSecondaryUiState(
            isLoading = false,
            content = BenefitsSecondaryContent(
      title = "温馨提示",
      paragraph1 = "若您不同意",
      terms = "《服务条款》和《隐私政策》",
      paragraph2 = "中的相关内容，您可以进入浏览模式，仅体验少数基础功能。",
      positive = "同意并继续",
      negative = "不同意并退出"

            )
          ),
          onNavigateBack = { },
          onOptIn = { },
        )
  }
}

/*
 * Holds a preview lambda that draws the secondary benefits screen with fixed, already-loaded
 * sample content, so the screen can be rendered without a view model or repository.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent

/**
 * The object keeps a single lambda instance, which every read of previewContent shares.
 */
internal object ComposableSingletonsBenefitsSecondaryScreenKt {
  /**
   * preLinkText, highlightedText and postLinkText read as one sentence. The onDismiss given does
   * nothing.
   */
  internal val previewContent: @Composable () -> Unit = {
      BenefitsSecondaryScreen(
          uiState = BenefitsSecondaryUiState(
            isLoading = false,
            content = BenefitsSecondaryContent(
      title = "温馨提示",
      preLinkText = "若您不同意",
      highlightedText = "《服务条款》和《隐私政策》",
      postLinkText = "中的相关内容，您可以进入浏览模式，仅体验少数基础功能。",
      confirmText = "同意并继续",
      dismissText = "不同意并退出"

            )
          ),
          onDismiss = { },
        )
  }
}

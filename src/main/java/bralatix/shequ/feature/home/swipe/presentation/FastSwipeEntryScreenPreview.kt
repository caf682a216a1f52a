/*
 * Renders a design-time preview of the fast swipe entry screen in its loaded state from fixed
 * content instead of a repository. The sample builder is internal rather than private, so other
 * code in the module can reuse the same content.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.swipe.domain.model.FastSwipeEntryContent

@Preview(showBackground = true)
@Composable
private fun FastSwipeEntryScreenPreview() {
    FastSwipeEntryScreen(
        uiState = FastSwipeEntryUiState(
            isLoading = false,
            content = previewFastSwipeEntryContent(),
        ),
    )
}

/**
 * selectedTab is one of the tabs entries.
 */
internal fun previewFastSwipeEntryContent(): FastSwipeEntryContent =
            FastSwipeEntryContent(
                tabs = listOf("商城", "社区", "资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                lockHintText = "上滑锁定倍速",
                speedText = "2.0",
                statusText = "倍速快进中",
            )

package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.swipe.domain.model.SwipeProgressContent

@Preview(showBackground = true)
@Composable
private fun SwipeProgressScreenPreview() {
    // Renders the loaded state without a repository. startTime and endTime carry identical text
    // here.
    SwipeProgressScreen(
        uiState = SwipeProgressUiState(
            isLoading = false,
            content = SwipeProgressContent(
                topTabs = listOf("商城", "社区", "资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                startTime = "00:36/04:24",
                endTime = "00:36/04:24",
            ),
        ),
    )
}

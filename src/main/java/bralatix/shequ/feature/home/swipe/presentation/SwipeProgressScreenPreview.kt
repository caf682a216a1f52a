/*
 * Renders a design-time preview of the swipe progress screen in its loaded state, using fixed tab
 * and time strings in place of repository data. selectedTab is one of the tabs entries, and each
 * time string has the form of a current time and a total time separated by a slash.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.swipe.domain.model.SwipeProgressContent

@Preview(showBackground = true)
@Composable
private fun SwipeProgressScreenPreview() {
    // Renders the loaded state without a repository. currentTimeText and progressText carry identical text
    // here.
    SwipeProgressScreen(
        uiState = SwipeProgressUiState(
            isLoading = false,
            content = SwipeProgressContent(
                tabs = listOf("商城", "社区", "资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                currentTimeText = "00:36/04:24",
                progressText = "00:36/04:24",
            ),
        ),
    )
}

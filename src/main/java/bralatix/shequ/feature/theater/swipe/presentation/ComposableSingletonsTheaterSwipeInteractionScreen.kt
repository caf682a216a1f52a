/*
 * Preview lambda that renders the screen in its loaded state from fixed sample content, with no
 * view model or repository involved.
 */
package bralatix.shequ.feature.theater.swipe.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent

/**
 * isLoading is false and errorMessage keeps its null default; selectedTab repeats the first of the
 * six tab labels.
 */
internal val theaterSwipeInteractionPreviewContent: @Composable () -> Unit = {
    TheaterSwipeInteractionScreen(
        uiState = TheaterSwipeInteractionUiState(
            isLoading = false,
            content = TheaterSwipeInteractionContent(
                dramaId = 1L,
                startEpisode = 1,
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                tabs = listOf("精选", "新剧", "排行榜", "热播", "经典好剧", "猜你喜欢"),
                selectedTab = "精选",
            ),
        ),
    )
}

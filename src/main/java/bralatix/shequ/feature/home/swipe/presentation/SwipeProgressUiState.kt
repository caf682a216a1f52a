/*
 * Holds the swipe progress screen's loading flag and its optional fetched content.
 */
package bralatix.shequ.feature.home.swipe.presentation

import bralatix.shequ.feature.home.swipe.domain.model.SwipeProgressContent

data class SwipeProgressUiState(
    val isLoading: Boolean = true,
    val content: SwipeProgressContent? = null,
)

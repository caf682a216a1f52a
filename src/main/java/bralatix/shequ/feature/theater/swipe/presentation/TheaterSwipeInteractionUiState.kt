/*
 * Snapshot the view model publishes; its defaults mean loading, with no content and no error,
 * before the fetch completes.
 */
package bralatix.shequ.feature.theater.swipe.presentation

import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent

data class TheaterSwipeInteractionUiState(
    val isLoading: Boolean = true,
    val content: TheaterSwipeInteractionContent? = null,
    val errorMessage: String? = null,
)

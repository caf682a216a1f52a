/*
 * Screen state that starts as loading, with no content, until a load finishes.
 */
package bralatix.shequ.feature.theater.ranking.presentation

import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent

data class TheaterRankingUiState(
    val isLoading: Boolean = true,
    val content: TheaterRankingContent? = null,
)

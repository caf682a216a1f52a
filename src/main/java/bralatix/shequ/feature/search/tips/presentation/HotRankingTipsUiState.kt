/*
 * Holds what the tips screen shows: a loading flag and optional content.
 */
package bralatix.shequ.feature.search.tips.presentation

import bralatix.shequ.feature.search.tips.domain.model.HotRankingTipsContent

data class HotRankingTipsUiState(
    val isLoading: Boolean = true,
    val content: HotRankingTipsContent? = null,
)

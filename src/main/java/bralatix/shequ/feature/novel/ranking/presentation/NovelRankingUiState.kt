/*
 * The defaults mean loading with no content, the state before the fetch returns.
 */
package bralatix.shequ.feature.novel.ranking.presentation

import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingContent

data class NovelRankingUiState(
    val isLoading: Boolean = true,
    val content: NovelRankingContent? = null,
)

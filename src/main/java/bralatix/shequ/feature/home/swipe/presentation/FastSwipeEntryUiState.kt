/*
 * Pairs a loading flag with optional content; the defaults describe the state before any fetch
 * completes.
 */
package bralatix.shequ.feature.home.swipe.presentation

import bralatix.shequ.feature.home.swipe.domain.model.FastSwipeEntryContent

data class FastSwipeEntryUiState(
    val isLoading: Boolean = true,
    val content: FastSwipeEntryContent? = null,
)

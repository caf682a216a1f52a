/*
 * Pairs a loading flag with optional speed content; the defaults describe the state before any
 * fetch completes.
 */
package bralatix.shequ.feature.home.swipe.presentation

import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedContent

data class PlaybackSpeedUiState(
    val isLoading: Boolean = true,
    val content: PlaybackSpeedContent? = null,
)

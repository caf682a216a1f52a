/*
 * Holds the new-releases screen state, which starts as loading with no content until it is
 * replaced.
 */
package bralatix.shequ.feature.theater.newreleases.presentation

import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent

data class TheaterNewReleasesUiState(
    val isLoading: Boolean = true,
    val content: TheaterNewReleasesContent? = null
)

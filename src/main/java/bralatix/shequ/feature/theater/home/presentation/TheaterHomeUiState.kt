/*
 * Home screen state; by default it is loading, with no content and no error.
 */
package bralatix.shequ.feature.theater.home.presentation

import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent

data class TheaterHomeUiState(
    val isLoading: Boolean = true,
    val content: TheaterHomeContent? = null,
    val errorMessage: String? = null,
)

/*
 * Immutable state for the add-to-favorites prompt, defaulting to loading with no content.
 */
package bralatix.shequ.feature.home.favorite.presentation

import bralatix.shequ.feature.home.favorite.domain.model.AddToFavoritesContent

data class AddToFavoritesUiState(
    val isLoading: Boolean = true,
    val content: AddToFavoritesContent? = null,
)

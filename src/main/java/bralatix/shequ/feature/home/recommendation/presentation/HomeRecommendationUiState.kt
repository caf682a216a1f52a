/*
 * Screen state that starts loading with no content until the first fetch finishes.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

data class HomeRecommendationUiState(
    val isLoading: Boolean = true,
    val content: HomeRecommendationContent? = null,
)

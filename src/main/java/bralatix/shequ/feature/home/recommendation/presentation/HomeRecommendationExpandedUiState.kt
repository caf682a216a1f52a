/*
 * Screen state for the expanded view: loading until the fetch ends, and content only after
 * success.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

data class HomeRecommendationExpandedUiState(
  val isLoading: Boolean = true,
  val content: HomeRecommendationContent? = null
)

/*
 * Display data for one entry in the search ranking list: its rank, hot-value text, optional cover
 * image, and overlay and card gradient colours.
 */
package bralatix.shequ.feature.search.result.domain.model

import androidx.compose.ui.graphics.Color

data class SearchRankingCard(
    val dramaId: Long,
    val rank: Int,
    val title: String,
    val hotValueText: String,
    val coverImage: String? = null,
    val overlayStartColor: Color,
    val overlayEndColor: Color,
    val cardGradientStart: Color,
    val cardGradientEnd: Color,
)

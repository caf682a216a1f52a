/*
 * Holds the display data for one ranked drama card in the theater ranking list.
 */
package bralatix.shequ.feature.theater.ranking.domain.model

import androidx.compose.ui.graphics.Color

/**
 * The hot value arrives as ready-made text; coverImage may be omitted, and the four Compose colors
 * style the overlay and card gradients.
 */
data class TheaterRankingCard(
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

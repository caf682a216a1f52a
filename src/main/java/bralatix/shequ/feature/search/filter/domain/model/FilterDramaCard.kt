/*
 * Carries one drama card's display data: an optional cover and tag with colors, heat text and a
 * two-color gradient, plus filter tokens that default to empty.
 */
package bralatix.shequ.feature.search.filter.domain.model

import androidx.compose.ui.graphics.Color

data class FilterDramaCard(
    val shortplayId: Long,
    val title: String,
    val coverImage: String? = null,
    val tagText: String? = null,
    val tagBackgroundColor: Color = Color.Transparent,
    val tagTextColor: Color = Color.White,
    val heatText: String,
    val cardGradientStart: Color,
    val cardGradientEnd: Color,
    val filterTokens: Set<String> = emptySet(),
)

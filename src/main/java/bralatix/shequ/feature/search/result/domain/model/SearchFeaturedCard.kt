/*
 * Immutable display data for one featured search result card, keyed by dramaId, with its colours
 * already resolved as Compose values.
 */
package bralatix.shequ.feature.search.result.domain.model

import androidx.compose.ui.graphics.Color

data class SearchFeaturedCard(
    val dramaId: Long,
    val title: String,
    val subtitle: String,
    val coverImage: String? = null,
    val tagText: String? = null,
    val tagBackgroundColor: Color = Color.Transparent,
    val tagTextColor: Color = Color.White,
    val heatText: String,
    val cardGradientStart: Color,
    val cardGradientEnd: Color,
)

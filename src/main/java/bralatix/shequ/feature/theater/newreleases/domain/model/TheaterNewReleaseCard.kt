/*
 * Holds display data for one new-release card: texts, tag and gradient colors as Compose Color
 * values, plus an optional cover image and footer icon.
 */
package bralatix.shequ.feature.theater.newreleases.domain.model

import androidx.compose.ui.graphics.Color

data class TheaterNewReleaseCard(
    val dramaId: Long,
    val title: String,
    val tagText: String,
    val tagBackgroundColor: Color,
    val tagTextColor: Color,
    val footerText: String,
    val coverImage: String? = null,
    val footerIconRes: Int? = null,
    val cardGradientStart: Color,
    val cardGradientEnd: Color
)

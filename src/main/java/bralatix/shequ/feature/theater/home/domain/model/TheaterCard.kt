/*
 * Immutable display model for one short play card, pairing each piece of text with its ready-made
 * colors for the tag, meta badge and gradient.
 */
package bralatix.shequ.feature.theater.home.domain.model

import androidx.compose.ui.graphics.Color

/**
 * The extra label and extra content are optional, and unset label colors default to transparent.
 */
data class TheaterCard(
    val shortplayId: Long,
    val title: String,
    val coverImage: String? = null,
    val tagText: String,
    val tagBackgroundColor: Color,
    val tagTextColor: Color,
    val heatText: String,
    val metaBadgeText: String,
    val metaBadgeBackgroundColor: Color,
    val metaBadgeTextColor: Color,
    val metaText: String,
    val extraLabelText: String? = null,
    val extraLabelBackgroundColor: Color = Color.Transparent,
    val extraLabelTextColor: Color = Color.Transparent,
    val extraContentText: String? = null,
    val cardGradientStart: Color,
    val cardGradientEnd: Color
)

package bralatix.shequ.feature.pangle.presentation

import androidx.compose.ui.graphics.Color

/**
 * One income figure; value is preformatted text, kept apart from its unit.
 */
private data class BenefitIncomeMetric(
    val label: String,
    val value: String,
    val unit: String,
    val accent: Color
)

package bralatix.shequ.feature.article.detail.presentation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a portrait-only screen in the 375x812 design frame.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
annotation class NonRotatableScreenPreview

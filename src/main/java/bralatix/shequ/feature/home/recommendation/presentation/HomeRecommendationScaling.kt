package bralatix.shequ.feature.home.recommendation.presentation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The call forms `16f.pxX(scale)`, `16f.pxY(scale)` and `scaled(12.sp, scale)`, beside
// pxX(value, scale), pxY(value, scale) and TextUnit.scaled(scale) in HomeRecommendationScreen.kt.
// They live in this file facade because each has the same JVM signature as its twin there.

fun Float.pxX(scaleX: Float): Dp = pxX(this, scaleX)

fun Float.pxY(scaleY: Float): Dp = pxY(this, scaleY)

fun scaled(textUnit: TextUnit, scale: Float): TextUnit = textUnit.scaled(scale)

package bralatix.shequ.feature.profile.presentation

import androidx.compose.ui.graphics.Color

/** 钱包流水项：标题、时间和带颜色的金额文案。 */
internal data class WalletRecordItem(
    val title: String,
    val recordTime: String,
    val value: String,
    val accent: Color,
)

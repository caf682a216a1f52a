package bralatix.shequ.feature.pangle.presentation

import androidx.annotation.DrawableRes
import bralatix.shequ.R

/**
 * Closed set of wheel outcomes, each carrying fixed dialog text and a drawable icon.
 */
private sealed class BigWheelResultState(
    val title: String,
    val rewardText: String,
    val description: String,
    @field:DrawableRes val iconRes: Int,
    val useAltBackground: Boolean
) {
    data object Cash : BigWheelResultState(
        title = "恭喜抽中奖励",
        rewardText = "100元红包",
        description = "红包到账后可在钱包中查看",
        iconRes = R.drawable.money_big_wheel_dialog_bag,
        useAltBackground = false
    )

    data object Points : BigWheelResultState(
        title = "恭喜抽中奖励",
        rewardText = "10000积分",
        description = "积分已发放到您的钱包账户",
        iconRes = R.drawable.money_big_wheel_dialog_coin,
        useAltBackground = false
    )

    /**
     * Only the no-prize outcome sets useAltBackground.
     */
    data object TryAgain : BigWheelResultState(
        title = "谢谢参与",
        rewardText = "明天再来",
        description = "福利场和大转盘都会持续开放",
        iconRes = R.drawable.money_big_wheel_dialog_heart,
        useAltBackground = true
    )
}

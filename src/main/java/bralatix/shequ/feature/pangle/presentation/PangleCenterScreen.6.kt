package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX

// The daily benefit board, which stacks the sign-in, lottery, mini-game and daily-task rows
// with thin dividers; only the bottom corners are rounded.
@Composable
private fun DailyBenefitBoard(
    scale: Float,
    titleSize: Float,
    subtitleSize: Float,
    onRewardClick: () -> Unit,
    onLotteryClick: () -> Unit,
) {
    // clip comes before background so the half-transparent fill (alpha 0x80 of 0xFF) is cut to the
    // rounded bottom corners; swapping the two would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomStart = 12f.pxX(scale),
                    bottomEnd = 12f.pxX(scale),
                ),
            )
            .background(Color(0x8023252B)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the only row that passes isEnabled = true; the other three pass false.
        DailyBenefitRow_VkC8ne4(
            title = "签到领积分",
            subtitle = "100积分",
            description = "连续签到7天可得10000积分",
            buttonText = "签到",
            isEnabled = true,
            color = Color(0xFF2FC6FF),
            iconRes = R.drawable.money_daily_sign_icon,
            iconWidth = 20F,
            iconHeight = 20F,
            scale = scale,
            titleSize = titleSize,
            subtitleSize = subtitleSize,
            onClick = onRewardClick,
        )
        // The divider is a fixed 1.dp and does not go through pxX, so it stays one dp thick at any
        // scale, unlike the corner radii.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        DailyBenefitRow_VkC8ne4(
            title = "抽奖大转盘",
            subtitle = "最高20000积分",
            description = "多重好礼邀您参与",
            buttonText = "去抽奖",
            isEnabled = false,
            color = Color(0xFFF94B9B),
            iconRes = R.drawable.money_daily_lottery_icon,
            iconWidth = 17F,
            iconHeight = 17F,
            scale = scale,
            titleSize = titleSize,
            subtitleSize = subtitleSize,
            onClick = onLotteryClick,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        // The mini-game row reuses onRewardClick, so a tap runs the same handler as sign-in; only
        // the lottery row is wired to onLotteryClick.
        DailyBenefitRow_VkC8ne4(
            title = "小游戏",
            subtitle = "最高30000积分",
            description = "多重好礼邀您参与",
            buttonText = "玩游戏",
            isEnabled = false,
            color = Color(0xFFFFC410),
            iconRes = R.drawable.money_daily_game_icon,
            iconWidth = 18F,
            iconHeight = 14F,
            scale = scale,
            titleSize = titleSize,
            subtitleSize = subtitleSize,
            onClick = onRewardClick,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        // Also wired to onRewardClick, the same handler as the sign-in and mini-game rows.
        DailyBenefitRow_VkC8ne4(
            title = "日常小任务",
            subtitle = "最高200积分",
            description = "任务做不停，积分赚不停",
            buttonText = "做任务",
            isEnabled = false,
            color = Color(0xFF2FC6FF),
            iconRes = R.drawable.money_daily_task_icon,
            iconWidth = 20F,
            iconHeight = 20F,
            scale = scale,
            titleSize = titleSize,
            subtitleSize = subtitleSize,
            onClick = onRewardClick,
        )
    }
}

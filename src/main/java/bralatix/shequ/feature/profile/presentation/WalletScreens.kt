package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable

// Points wallet: the balance, its two exchanges and the switch to the contribution wallet.
@Composable
fun WalletPointsRoute(
    onBackClick: () -> Unit,
    onContributionExchangeClick: () -> Unit,
    onBalanceExchangeClick: () -> Unit,
    onContributionClick: () -> Unit,
) {
    ProfileSubPage(title = "我的钱包", onBackClick = onBackClick) {
        WalletTabs(listOf(WalletTabSpec("积分", selected = true), WalletTabSpec("贡献度", selected = false, onClick = onContributionClick)))
        WalletSummary(R.drawable.wallet_points_summary_bg, "当前积分", "0")
        ProfilePrimaryButton(text = "兑换贡献度", onClick = onContributionExchangeClick)
        ProfilePrimaryButton(text = "兑换余额", onClick = onBalanceExchangeClick)
        WalletRecords(R.drawable.wallet_points_detail_icon, "积分明细", emptyList())
    }
}

@Composable
fun WalletContributionRoute(
    onBackClick: () -> Unit,
    onPointsClick: () -> Unit,
) {
    ProfileSubPage(title = "我的钱包", onBackClick = onBackClick) {
        WalletTabs(listOf(WalletTabSpec("积分", selected = false, onClick = onPointsClick), WalletTabSpec("贡献度", selected = true)))
        WalletSummary(R.drawable.wallet_contribution_summary_bg, "当前贡献度", "0")
        WalletRecords(R.drawable.wallet_contribution_detail_icon, "贡献度明细", emptyList())
    }
}

@Composable
fun PointsExchangeContributionRoute(onBackClick: () -> Unit) {
    ProfileSubPage(title = "积分兑换贡献度", onBackClick = onBackClick) {
        WalletSummary(R.drawable.wallet_points_summary_bg, "可用积分", "0")
    }
}

@Composable
fun PointsExchangeBalanceRoute(onBackClick: () -> Unit) {
    ProfileSubPage(title = "积分兑换余额", onBackClick = onBackClick) {
        WalletSummary(R.drawable.wallet_points_summary_bg, "可用积分", "0")
    }
}

// The selected tab is white and bold; a tab with no onClick does not respond.
@Composable
private fun WalletTabs(tabs: List<WalletTabSpec>) {
    Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        tabs.forEach { tab ->
            val onClick = tab.onClick
            Text(
                text = tab.title,
                modifier = if (onClick != null) Modifier.noRippleClickable(onClick = onClick) else Modifier,
                color = if (tab.selected) Color.White else Color(0xFF7E838F),
                fontSize = 15.sp,
                fontWeight = if (tab.selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

@Composable
private fun WalletSummary(backgroundRes: Int, label: String, value: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.padding(20.dp)) {
            Text(text = label, color = Color.White, fontSize = 13.sp)
            Text(text = value, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        }
    }
}

// The detail list; an empty list shows 暂无明细.
@Composable
private fun WalletRecords(iconRes: Int, title: String, records: List<WalletRecordItem>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 6.dp).size(16.dp)
        )
        Text(text = title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
    if (records.isEmpty()) {
        Text(text = "暂无明细", color = Color(0xFF7E838F), fontSize = 12.sp)
    }
    records.forEach { record ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = record.title, color = Color.White, fontSize = 14.sp)
                Text(text = record.recordTime, color = Color(0xFF7E838F), fontSize = 12.sp)
            }
            Text(text = record.value, color = record.accent, fontSize = 15.sp)
        }
    }
}

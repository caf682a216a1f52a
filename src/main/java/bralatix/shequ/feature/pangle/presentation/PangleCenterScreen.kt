package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors

@Composable
fun PangleCenterRoute(
    onOpenDailyTaskAd: () -> Unit,
    onOpenBenefitTaskAd: () -> Unit,
    onOpenTaskAd: () -> Unit = {},
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onOpenRewardAd: () -> Unit = {},
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.Background,
    ) {
        PangleCenterScreen(
            onOpenDailyTaskAd = onOpenDailyTaskAd,
            onOpenBenefitTaskAd = onOpenBenefitTaskAd,
            onOpenTaskAd = onOpenTaskAd,
            onTabSelected = onTabSelected,
            onBack = onBack,
            onRefresh = onRefresh,
            onOpenRewardAd = onOpenRewardAd,
        )
    }
}

@Composable
private fun PangleCenterScreen(
    onOpenDailyTaskAd: () -> Unit,
    onOpenBenefitTaskAd: () -> Unit,
    onOpenTaskAd: () -> Unit,
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onOpenRewardAd: () -> Unit,
) {
    // This box fills the Surface and paints its own background over it, so the Surface color does
    // not show here.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(PangleCenterBackground),
    ) {
    }
}

/**
 * The leading FF alpha byte makes this color fully opaque.
 */
private val PangleCenterBackground = Color(0xFF0F1116)

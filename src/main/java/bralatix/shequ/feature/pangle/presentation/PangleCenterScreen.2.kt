package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import kotlin.math.min

@Composable
fun PangleCenterScreen(
    onTabSelected: (Int) -> Unit,
    onDailyRewardClick: () -> Unit,
    onDailyTaskClick: () -> Unit,
    onQuickTaskClick: () -> Unit,
    onWatchDramaTaskClick: () -> Unit,
    onReadBookTaskClick: () -> Unit,
    onWatchVideoTaskClick: () -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // Sizes are laid out against the design canvas and scaled to the available space.
        val widthScale = maxWidth.value / DesignWidth
        val heightScale = maxHeight.value / DesignHeight
        // Uniform sizes use the smaller factor so they fit both ways. A 414×896 screen gives 1.104
        // and 1.103, so scale is 1.103. A 600×812 screen gives 1.6 and 1.0, so scale is 1.0 and
        // content does not grow taller than the height allows.
        val scale = min(widthScale, heightScale)

        // The outer Box holds both the scrolling column and the tab bar, so the bar can be aligned
        // over the column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = pxY(104f, heightScale))
            ) {
                // The daily header is passed as content into the hero section, so it sits inside
                // the hero rather than in the padded column below.
                MoneyTopHeroSection(widthScale, heightScale, scale) {
                    MoneySectionHeader(
                        title = "日常福利",
                        subtitle = "轻松参与，每天积分送不停",
                        iconBg = R.drawable.money_header_daily_bg,
                        iconDecor = R.drawable.money_header_daily_decor,
                        scale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                }

                Spacer(modifier = Modifier.height(pxY(10f, heightScale)))

                // Only the content below the hero gets the 15-unit side padding. The hero keeps
                // the full width.
                Column(
                    modifier = Modifier.padding(
                        horizontal = pxX(15f, widthScale)
                    )
                ) {
                    DailyBenefitBoard(
                        widthScale = widthScale,
                        heightScale = heightScale,
                        scale = scale,
                        onDailyRewardClick = onDailyRewardClick,
                        onDailyTaskClick = onDailyTaskClick
                    )

                    Spacer(modifier = Modifier.height(pxY(22f, heightScale)))

                    MoneySectionHeader(
                        title = "福利场",
                        subtitle = "限时四场，福利不打烊",
                        iconBg = R.drawable.money_header_benefit_bg,
                        iconDecor = R.drawable.money_header_benefit_decor,
                        scale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    // The four sessions are listed in order and their ranges run end to end
                    // through the day. On each task, the trailing true flag and the "已完成" label
                    // are set together, so change both to keep them in step.
                    BenefitSessionCarousel(
                        sessions = listOf(
                            BenefitSession(
                                title = "上午福利",
                                timeRange = "24:00 - 10:00",
                                state = BenefitSessionState.Finished("上午场已经结束"),
                                tasks = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "已完成", onWatchDramaTaskClick, true),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "中午福利",
                                timeRange = "10:00 - 14:00",
                                state = BenefitSessionState.Active,
                                tasks = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "已完成", onWatchDramaTaskClick, true),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "下午福利",
                                timeRange = "14:00 - 20:00",
                                state = BenefitSessionState.Pending("下午场\n14:00开始"),
                                tasks = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "去完成", onWatchDramaTaskClick),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "晚上福利",
                                timeRange = "20:00 - 24:00",
                                state = BenefitSessionState.Pending("晚上场\n20:00开始"),
                                tasks = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "去完成", onWatchDramaTaskClick),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            )
                        ),
                        widthScale = widthScale,
                        heightScale = heightScale,
                        scale = scale
                    )

                    Spacer(modifier = Modifier.height(pxY(22f, heightScale)))

                    MoneySectionHeader(
                        title = "分享商品",
                        subtitle = "分享得积分，成交还得积分",
                        iconBg = R.drawable.money_header_share_bg,
                        iconDecor = R.drawable.money_header_share_decor,
                        scale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    ShareGoodsPanel(widthScale, heightScale, scale)

                    Spacer(modifier = Modifier.height(pxY(22f, heightScale)))

                    MoneySectionHeader(
                        title = "邀请好友",
                        subtitle = "可得大额福利，好友也赚钱",
                        iconBg = R.drawable.money_header_invite_bg,
                        iconDecor = R.drawable.money_header_invite_decor,
                        scale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    InvitePanel(widthScale, heightScale, scale)
                }
            }

            // The tab bar is declared after the column in the same Box, so it is drawn on top of
            // it. It sits outside the scroll, so it stays pinned to the bottom while the content
            // moves.
            HappyCommunityTabBar(
                tabs = buildMoneyTabItems(),
                onTabSelected = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * These are the design canvas sizes, in the same dp units as maxWidth and maxHeight. A change here
 * rescales every pxX and pxY value on this screen.
 */
private const val DesignWidth = 375f
private const val DesignHeight = 812f

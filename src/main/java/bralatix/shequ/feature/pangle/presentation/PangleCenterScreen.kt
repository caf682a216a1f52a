/*
 * Builds a scrolling rewards page in Jetpack Compose from fixed in-code data, with the only
 * outside input being click callbacks. PangleCenterRoute wraps PangleCenterScreen in a themed
 * Surface and renames its callbacks. The screen measures the space it gets and derives a width
 * scale, a height scale and a text scale against a 375 x 812 design canvas. It passes those three
 * numbers down to every composable, which turn design numbers into dp and sp through pxX, pxY and
 * scaled. Each section below the hero pairs a header with a panel; a BenefitSessionState decides
 * which session cards accept clicks and which get a covering message, and a tab bar is pinned over
 * the bottom of the scrolling content.
 */
package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.min

/**
 * Stateless entry point: it holds no state of its own and only forwards a subset of its callbacks
 * to PangleCenterScreen, wrapped in a Surface that fills the screen.
 */
@Composable
fun PangleCenterRoute(
    onOpenDailyTaskAd: () -> Unit,
    onOpenBenefitTaskAd: () -> Unit,
    onOpenTaskAd: () -> Unit = {},
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onOpenRewardAd: () -> Unit = {},
    onMoreVideoClick: () -> Unit = {},
    onMoreTheaterClick: () -> Unit = {},
    onMoreNovelClick: () -> Unit = {},
) {
    // The Surface paints the theme background across the whole screen; every section below paints
    // its own colours on top of it.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background,
    ) {
        // Callback mapping, traced through: onOpenDailyTaskAd goes to the sign-in, mini-game and
        // daily-task rows of the daily board, and onOpenTaskAd goes to the lottery row.
        // onOpenBenefitTaskAd goes to the sign-in and browse-goods tasks in each session card.
        // onMoreTheaterClick, onMoreNovelClick and onMoreVideoClick go to the drama, book and
        // video session tasks.
        PangleCenterScreen(
            onTabSelected = onTabSelected,
            onDailyRewardClick = onOpenDailyTaskAd,
            onDailyTaskClick = onOpenTaskAd,
            onQuickTaskClick = onOpenBenefitTaskAd,
            onWatchDramaTaskClick = onMoreTheaterClick,
            onReadBookTaskClick = onMoreNovelClick,
            onWatchVideoTaskClick = onMoreVideoClick,
        )
    }
}

/**
 * Opaque near-black page colour. The same RGB value ends the hero gradient and its bottom fade,
 * and with partial alpha it tints the session overlay and the share button.
 */
private val PangleCenterBackground = Color(0xFF0F1116)

/**
 * Everything shown is rebuilt from literal values on each composition, and the seven callbacks
 * reach only click handlers. The outer Box stacks a scrolling Column and a bottom-aligned tab bar,
 * so the bar stays fixed while the page scrolls beneath it.
 */
@Composable
fun PangleCenterScreen(
    onTabSelected: (HappyCommunityTabItem) -> Unit,
    onDailyRewardClick: () -> Unit,
    onDailyTaskClick: () -> Unit,
    onQuickTaskClick: () -> Unit,
    onWatchDramaTaskClick: () -> Unit,
    onReadBookTaskClick: () -> Unit,
    onWatchVideoTaskClick: () -> Unit
) {
    // BoxWithConstraints exposes maxWidth and maxHeight in dp, so the three scales are recomputed
    // whenever the incoming constraints change, for example on rotation or a window resize.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // Sizes are laid out against the design canvas and scaled to the available space.
        val widthScale = maxWidth.value / DesignWidth
        // Worked example: in a 390 x 844 dp window, widthScale = 390 / 375 = 1.04 and heightScale
        // = 844 / 812 ≈ 1.039.
        val heightScale = maxHeight.value / DesignHeight
        // Text uses the smaller axis scale, so type never grows faster than either dimension. At
        // 390 x 844 this gives about 1.039. At 360 x 640, widthScale is 0.96 and heightScale is
        // about 0.788, so text shrinks to 0.788 while widths only drop to 0.96.
        val scale = min(widthScale, heightScale)

        // Box draws its children in order, so the tab bar added after the Column is drawn over it
        // and takes touches in its own area.
        Box(modifier = Modifier.fillMaxSize()) {
            // The whole page scrolls as one column. The bottom padding of 104 design units comes
            // after verticalScroll, so it sits inside the scrolled content and lets the last panel
            // scroll up above the overlaid tab bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = pxY(104f, heightScale))
            ) {
                // The daily-benefits header goes into the hero's content slot. It is drawn on the
                // hero gradient, right under the income summary, rather than in the inset column
                // below.
                MoneyTopHeroSection(widthScale, heightScale, scale) {
                    MoneySectionHeader(
                        title = "日常福利",
                        subtitle = "轻松参与，每天积分送不停",
                        backgroundRes = R.drawable.money_header_daily_bg,
                        iconRes = R.drawable.money_header_daily_decor,
                        fontScale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                }

                Spacer(modifier = Modifier.height(pxY(10f, heightScale)))

                // Every section below the hero shares this 15-unit horizontal inset, so each
                // header and the panel under it line up edge to edge.
                Column(
                    modifier = Modifier.padding(
                        horizontal = pxX(15f, widthScale)
                    )
                ) {
                    // Placed directly under the daily header with no gap: the header rounds only
                    // its top corners and the board only its bottom corners, so the two read as
                    // one card.
                    DailyBenefitBoard(
                        widthScale = widthScale,
                        heightScale = heightScale,
                        textScale = scale,
                        onRewardClick = onDailyRewardClick,
                        onLotteryClick = onDailyTaskClick
                    )

                    Spacer(modifier = Modifier.height(pxY(22f, heightScale)))

                    // Same header-then-panel pairing as the daily section; the carousel below
                    // rounds only its bottom corners to close the card.
                    MoneySectionHeader(
                        title = "福利场",
                        subtitle = "限时四场，福利不打烊",
                        backgroundRes = R.drawable.money_header_benefit_bg,
                        iconRes = R.drawable.money_header_benefit_decor,
                        fontScale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    // Four sessions with fixed states: the first is finished, the second active,
                    // the last two pending. Only the active card's chips can be clicked, and its
                    // drama task is marked completed, so clicks reach onQuickTaskClick (twice),
                    // onReadBookTaskClick and onWatchVideoTaskClick from that card alone.
                    BenefitSessionCarousel(
                        sessions = listOf(
                            BenefitSession(
                                title = "上午福利",
                                time = "24:00 - 10:00",
                                state = BenefitSessionState.Finished("上午场已经结束"),
                                items = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "已完成", onWatchDramaTaskClick, true),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "中午福利",
                                time = "10:00 - 14:00",
                                state = BenefitSessionState.Active,
                                items = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "已完成", onWatchDramaTaskClick, true),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "下午福利",
                                time = "14:00 - 20:00",
                                state = BenefitSessionState.Pending("下午场\n14:00开始"),
                                items = listOf(
                                    BenefitTask("签到领积分", "去完成", onQuickTaskClick),
                                    BenefitTask("每日看剧一分钟", "去完成", onWatchDramaTaskClick),
                                    BenefitTask("浏览商品赚钱", "去完成", onQuickTaskClick),
                                    BenefitTask("看书赚积分", "去完成", onReadBookTaskClick),
                                    BenefitTask("看视频领积分", "去完成", onWatchVideoTaskClick)
                                )
                            ),
                            BenefitSession(
                                title = "晚上福利",
                                time = "20:00 - 24:00",
                                state = BenefitSessionState.Pending("晚上场\n20:00开始"),
                                items = listOf(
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
                        backgroundRes = R.drawable.money_header_share_bg,
                        iconRes = R.drawable.money_header_share_decor,
                        fontScale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    // The share panel rounds only its bottom corners, closing the card started by
                    // the share header above.
                    ShareGoodsPanel(widthScale, heightScale, scale)

                    Spacer(modifier = Modifier.height(pxY(22f, heightScale)))

                    MoneySectionHeader(
                        title = "邀请好友",
                        subtitle = "可得大额福利，好友也赚钱",
                        backgroundRes = R.drawable.money_header_invite_bg,
                        iconRes = R.drawable.money_header_invite_decor,
                        fontScale = scale,
                        widthScale = widthScale,
                        heightScale = heightScale
                    )
                    // Last section of the scrolling column; the column's bottom padding keeps it
                    // reachable above the tab bar.
                    InvitePanel(widthScale, heightScale, scale)
                }
            }

            // The item list is rebuilt on each composition, and the bar's item clicks are passed
            // straight to onTabSelected without handling here.
            HappyCommunityTabBar(
                items = buildMoneyTabItems(),
                onItemClick = onTabSelected,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Width of the design canvas that every horizontal design number in this file is measured against;
 * widthScale is the real width divided by it.
 */
private const val DesignWidth = 375f
/**
 * Height of the design canvas; heightScale is the real height divided by it, and the text scale is
 * the smaller of the two scales.
 */
private const val DesignHeight = 812f

// The money page background and the money top hero section, which lays out
// the income summary and a slot for extra content.

@Composable
private fun MoneyPageBackground(
    modifier: Modifier = Modifier,
    widthScale: Float,
    heightScale: Float
) {
    // Four layers drawn in order: a base vertical gradient, a large glow centred at the top, a
    // smaller glow at the top end, and a fade toward the page colour at the bottom.
    Box(modifier = modifier) {
        // height() yields to incoming constraints. Inside the 238-unit hero, which passes its size
        // through matchParentSize, this box is held to the hero height, and the gradient stops
        // spread over that height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(372f.pxY(heightScale))
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xFF48E15B),
                        0.18f to Color(0xFF228A2B),
                        0.45f to Color(0xFF152317),
                        0.78f to Color(0xFF0F1116),
                        1f to Color(0xFF0B0D10)
                    )
                )
        )
        // The negative offset lifts the glow so its middle sits near the top edge. CircleShape on
        // a 430 x 312 box gives a pill with fully rounded ends, not an ellipse, and the radial
        // gradient fades to transparent outward from the box centre.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-116f).pxY(heightScale))
                .size(width = 430f.pxX(widthScale), height = 312f.pxY(heightScale))
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0x9947F15A),
                            Color(0x332FC53E),
                            Color.Transparent
                        )
                    )
                )
        )
        // Aligned to the top end and then pushed right by 46 units, so about 46 of this glow's 210
        // width units lie past the right edge.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 46f.pxX(widthScale), y = 68f.pxY(heightScale))
                .size(width = 210f.pxX(widthScale), height = 180f.pxY(heightScale))
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0x3AF1FFB4),
                            Color.Transparent
                        )
                    )
                )
        )
        // Starting 212 units down in a 238-unit hero, only the top 26 units of this fade fall
        // inside the hero. It runs from transparent to the page colour, blending the hero into the
        // dark page.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 212f.pxY(heightScale))
                .fillMaxWidth()
                .height(188f.pxY(heightScale))
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0xCC0F1116),
                            Color(0xFF0F1116)
                        )
                    )
                )
        )
    }
}

/**
 * Fixed-height header block. The background fills it through matchParentSize, and a column inset
 * 72 units from the top stacks the income summary, a 10-unit gap, then the content slot, which
 * defaults to nothing.
 */
@Composable
private fun MoneyTopHeroSection(
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    content: @Composable () -> Unit = {}
) {
    // The hero height scales with height only, so on the 360 x 640 example (heightScale ≈ 0.788)
    // it shrinks to about 188 dp.
    val heroHeight = 238f.pxY(heightScale)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(heroHeight)
    ) {
        // Drawn first, so the summary and the slot content sit on top of the gradient and glows.
        MoneyPageBackground(
            modifier = Modifier.matchParentSize(),
            widthScale = widthScale,
            heightScale = heightScale
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 15f.pxX(widthScale),
                    top = 72f.pxY(heightScale),
                    end = 15f.pxX(widthScale)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The summary always comes before the slot content. Whatever the slot holds must fit
            // in the space left below the 72-unit top inset and the summary.
            MoneyTopIncomeSummary(widthScale, heightScale, textScale)
            Spacer(modifier = Modifier.height(10f.pxY(heightScale)))
            content()
        }
    }
}

// Money top-income summary block: a row of income items, each with a title and a value,
// followed by a footnote.

@Composable
private fun MoneyTopIncomeSummary(
    scaleX: Float,
    scaleY: Float,
    textScale: Float
) {
    // Three fixed items whose values are the literal string "0"; nothing in this composable
    // updates them.
    val items = listOf(
        MoneyTopIncomeItem("积分权益", "0"),
        MoneyTopIncomeItem("贡献度权益", "0"),
        MoneyTopIncomeItem("现金权益", "0")
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(16f, scaleX),
                top = pxY(14f, scaleY),
                end = pxX(16f, scaleX),
                bottom = pxY(14f, scaleY)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each item column has weight(1f), so the three share the row width equally. That
            // leaves SpaceBetween no free space to hand out.
            items.forEach { item ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(pxY(6f, scaleY)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Caption line; font and line height use the same scaled size, so each text
                    // line is exactly one font size tall.
                    Text(
                        text = item.title,
                        color = Color.White.copy(alpha = 0.82f),
                        style = TextStyle(
                            fontSize = scaled(12.sp, textScale),
                            lineHeight = scaled(12.sp, textScale)
                        )
                    )
                    // The value and a chevron sit on one vertically centred row, with the chevron
                    // 6 width units to the right of the value.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = item.value,
                            color = Color.White,
                            style = TextStyle(
                                fontSize = scaled(18.sp, textScale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = scaled(18.sp, textScale)
                            )
                        )
                        // The chevron is a text glyph rather than an image, so it scales with
                        // textScale like the value beside it.
                        Text(
                            text = "›",
                            color = Color.White.copy(alpha = 0.92f),
                            style = TextStyle(
                                fontSize = scaled(20.sp, textScale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = scaled(20.sp, textScale)
                            ),
                            modifier = Modifier.padding(start = pxX(6f, scaleX))
                        )
                    }
                }
            }
        }

        // Footnote below the three items, separated by 12 height units; its line height of 16
        // against an 11 font size gives wrapped lines extra spacing.
        Text(
            text = "贡献度/现金由用户根据平台规则自由兑换，兑换后不可撤销",
            color = Color.White.copy(alpha = 0.72f),
            style = TextStyle(
                fontSize = scaled(11.sp, textScale),
                lineHeight = scaled(16.sp, textScale)
            ),
            modifier = Modifier.padding(top = pxY(12f, scaleY))
        )
    }
}

// Header row of a money section: a background image, a trailing icon,
// and a title with a subtitle laid out beside each other.
@Composable
private fun MoneySectionHeader(
    title: String,
    subtitle: String,
    backgroundRes: Int,
    iconRes: Int,
    fontScale: Float,
    widthScale: Float,
    heightScale: Float,
) {
    // Only the top corners are rounded, matching panels below that round only their bottom
    // corners. The border reuses the same shape, so the 1 dp outline, which does not scale,
    // follows the clipped corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(48f, heightScale))
            .clip(RoundedCornerShape(topStart = pxX(12f, widthScale), topEnd = pxX(12f, widthScale)))
            .background(Brush.verticalGradient(listOf(Color(0xFF14191E), Color(0xFF101216))))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(topStart = pxX(12f, widthScale), topEnd = pxX(12f, widthScale))),
    ) {
        // FillBounds stretches the artwork to the header's full size without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The icon asks for 116 x 60 units, but the header is 48 units high and size() yields to
        // the Box's constraints, so the drawn height is capped at the header height. The padding
        // is applied before the size, keeping the icon 1 unit in from the end edge.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(1f, widthScale))
                .size(pxX(116f, widthScale), pxY(60f, heightScale)),
            contentScale = ContentScale.FillBounds,
        )
        // Drawn after both images, so the title and subtitle sit on top of the background art and
        // the icon.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = pxX(15f, widthScale)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title has no weight, so it is measured first at its natural single-line width.
            // The subtitle then receives only the remaining width.
            Text(
                text = title,
                color = Color.White,
                style = TextStyle(fontSize = 16.sp.scaled(fontScale), fontWeight = FontWeight.Bold, lineHeight = 16.sp.scaled(fontScale)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
            // weight(1f) gives the subtitle whatever width the title leaves, and a long subtitle
            // ends in an ellipsis on its one line.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = pxX(8f, widthScale))
                    .weight(1f),
                color = Color.White.copy(alpha = 0.82f),
                style = TextStyle(fontSize = 12.sp.scaled(fontScale), lineHeight = 12.sp.scaled(fontScale)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }
    }
}

// The daily benefit board, which stacks the sign-in, lottery, mini-game and daily-task rows
// with thin dividers; only the bottom corners are rounded.
@Composable
private fun DailyBenefitBoard(
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    onRewardClick: () -> Unit,
    onLotteryClick: () -> Unit,
) {
    // clip comes before background, so the translucent fill follows the rounded bottom corners;
    // the top stays square to join the header above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomStart = 12f.pxX(widthScale),
                    bottomEnd = 12f.pxX(widthScale),
                ),
            )
            .background(Color(0x8023252B)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the only row that passes buttonEnabled = true; the other three pass false.
        DailyBenefitRow(
            title = "签到领积分",
            amount = "100积分",
            subtitle = "连续签到7天可得10000积分",
            buttonText = "签到",
            buttonEnabled = true,
            badgeColor = Color(0xFF2FC6FF),
            iconRes = R.drawable.money_daily_sign_icon,
            iconWidth = 20F,
            iconHeight = 20F,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = textScale,
            onButtonClick = onRewardClick,
        )
        // Divider, 1 dp high at 4% white, fixed and not scaled, placed only between rows; there is
        // none above the first row or below the last.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        // The lottery row is the only row wired to onLotteryClick; the other three rows all call
        // onRewardClick.
        DailyBenefitRow(
            title = "抽奖大转盘",
            amount = "最高20000积分",
            subtitle = "多重好礼邀您参与",
            buttonText = "去抽奖",
            buttonEnabled = false,
            badgeColor = Color(0xFFF94B9B),
            iconRes = R.drawable.money_daily_lottery_icon,
            iconWidth = 17F,
            iconHeight = 17F,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = textScale,
            onButtonClick = onLotteryClick,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        // Mini-game row; its icon is 18 x 14 design units, not square, and it shares onRewardClick
        // with the sign-in and daily-task rows.
        DailyBenefitRow(
            title = "小游戏",
            amount = "最高30000积分",
            subtitle = "多重好礼邀您参与",
            buttonText = "玩游戏",
            buttonEnabled = false,
            badgeColor = Color(0xFFFFC410),
            iconRes = R.drawable.money_daily_game_icon,
            iconWidth = 18F,
            iconHeight = 14F,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = textScale,
            onButtonClick = onRewardClick,
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White.copy(alpha = 0.04f)),
        )
        // Last row: no divider follows it, and the board's rounded bottom clips it.
        DailyBenefitRow(
            title = "日常小任务",
            amount = "最高200积分",
            subtitle = "任务做不停，积分赚不停",
            buttonText = "做任务",
            buttonEnabled = false,
            badgeColor = Color(0xFF2FC6FF),
            iconRes = R.drawable.money_daily_task_icon,
            iconWidth = 20F,
            iconHeight = 20F,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = textScale,
            onButtonClick = onRewardClick,
        )
    }
}

// One reward row: an icon badge, a title with an amount and a subtitle, and an action button.
@Composable
private fun DailyBenefitRow(
    title: String,
    amount: String,
    subtitle: String,
    buttonText: String,
    buttonEnabled: Boolean,
    badgeColor: Color,
    iconRes: Int,
    iconWidth: Float,
    iconHeight: Float,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onButtonClick: () -> Unit
) {
    // Narrow screens get slightly smaller text.
    val compactScreen = widthScale < 1f
    // Worked example: at 360 dp wide, widthScale is 0.96, so title, amount and subtitle use 13, 11
    // and 10. From 375 dp up they use 14, 12 and 11, and each base size is then passed through
    // scaled with fontScale.
    val titleSpPx = if (compactScreen) 13f else 14f
    val amountSpPx = if (compactScreen) 11f else 12f
    val subtitleSpPx = if (compactScreen) 10f else 11f

    // Padding comes before height, so the 65-unit height applies to the row inside the 15-unit
    // side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pxX(15f, widthScale))
            .height(pxY(65f, heightScale)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Badge: a 30-unit square, sized by width only, tinted with badgeColor at 14% alpha. The
        // icon inside takes its own width and height from iconWidth and iconHeight.
        Box(
            modifier = Modifier
                .size(pxX(30f, widthScale))
                .clip(RoundedCornerShape(pxX(8f, widthScale)))
                .background(color = badgeColor.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(pxX(iconWidth, widthScale), pxY(iconHeight, heightScale)),
                contentScale = ContentScale.FillBounds
            )
        }

        // The start padding sits outside the weighted area and the horizontal padding inside it.
        // The text starts 12 + 12 units after the badge, and the button ends 12 units before this
        // inner row's end.
        Row(
            modifier = Modifier
                .padding(start = pxX(12f, widthScale))
                .weight(1f)
                .height(pxY(55f, heightScale))
                .padding(horizontal = pxX(12f, widthScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) hands the text column all the width the action button does not take.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(pxY(4f, heightScale)),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title and amount clip rather than ellipsize, so on narrow widths their
                    // ends are simply cut off.
                    Text(
                        text = title,
                        color = Color.White,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Clip,
                        style = TextStyle(
                            fontSize = titleSpPx.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = titleSpPx.sp.scaled(fontScale)
                        )
                    )
                    // Coin icon between title and amount, 8 units after the title and 4 before the
                    // amount.
                    Image(
                        painter = painterResource(id = R.drawable.money_reward_coin_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = pxX(8f, widthScale), end = pxX(4f, widthScale))
                            .size(pxX(12f, widthScale)),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = amount,
                        color = Color(0xFF26B320),
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Clip,
                        style = TextStyle(
                            fontSize = amountSpPx.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = amountSpPx.sp.scaled(fontScale)
                        )
                    )
                }
                // Unlike the title line, the subtitle ends in an ellipsis when it does not fit.
                Text(
                    text = subtitle,
                    color = Color(0xFF7E838F),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = subtitleSpPx.sp.scaled(fontScale),
                        lineHeight = subtitleSpPx.sp.scaled(fontScale)
                    )
                )
            }
            // Positional call: buttonEnabled becomes selected, widthScale becomes designWidth, and
            // heightScale becomes designHeight. width is left at its default of 60 design units.
            MoneyActionButton(
                buttonText,
                buttonEnabled,
                widthScale,
                heightScale,
                fontScale,
                onButtonClick
            )
        }
    }
}

/**
 * Panel with a header row (title, subtitle and an update label), three equal metric tiles and a
 * footnote. The glow child is cut by the panel's rounded clip, because clip also clips children.
 */
@Composable
private fun BenefitIncomePanel(
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
) {
    val metrics = listOf(
        BenefitIncomeMetric("积分收益", "0", "积分", Color(0xFF8FFF9B)),
        BenefitIncomeMetric("贡献度收益", "0", "贡献度", Color(0xFFA4F7B0)),
        BenefitIncomeMetric("现金收益", "0", "元", Color(0xFFF4FFB2)),
    )

    // Order matters: clip, then background and border on the same 12-unit shape, then padding. The
    // padding only insets content, the glow included, not the painted background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(pxX(12f, widthScale)))
            .background(
                Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to Color(0xFF2CD948),
                        0.22f to Color(0xFF18461E),
                        0.58f to Color(0xFF101316),
                        1f to Color(0xFF0C0E12),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = 0.08f),
                shape = RoundedCornerShape(pxX(12f, widthScale)),
            )
            .padding(
                start = pxX(15f, widthScale),
                end = pxX(15f, widthScale),
                top = pxY(16f, heightScale),
                bottom = pxY(18f, heightScale),
            ),
    ) {
        // Soft glow behind the panel header
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = pxY(-56f, heightScale))
                .size(
                    width = pxX(286f, widthScale),
                    height = pxY(168f, heightScale),
                )
                .clip(CircleShape)
                .background(Brush.radialGradient(listOf(Color(0x6648FF72), Color.Transparent))),
        )
        // Added after the glow Box, so all text and tiles are drawn over the glow.
        Column(verticalArrangement = Arrangement.spacedBy(pxY(12f, heightScale))) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(pxY(4f, heightScale))) {
                    Text(
                        text = "福利场收益",
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 16.sp.scaled(fontScale),
                            lineHeight = 16.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    Text(
                        text = "限时任务收益实时到账",
                        color = Color.White.copy(alpha = 0.72f),
                        style = TextStyle(
                            fontSize = 11.sp.scaled(fontScale),
                            lineHeight = 11.sp.scaled(fontScale),
                        ),
                    )
                }
                Text(
                    text = "19:27更新",
                    color = Color(0xFFC6D5C6),
                    style = TextStyle(
                        fontSize = 11.sp.scaled(fontScale),
                        lineHeight = 11.sp.scaled(fontScale),
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
            // Three tiles with weight(1f) and 9-unit gaps. At a 345-unit panel width, the 15-unit
            // inner insets leave 315, and minus two gaps leave 297, so each tile is 99 units wide.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(pxX(9f, widthScale)),
                verticalAlignment = Alignment.Top,
            ) {
                metrics.forEach { metric ->
                    BenefitMetric(
                        label = metric.label,
                        value = metric.value,
                        unit = metric.unit,
                        valueColor = metric.accent,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        fontScale = fontScale,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            Text(
                text = "贡献度/现金由用户根据平台规则自由兑换，兑换后不可撤销",
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = 11.sp.scaled(fontScale),
                    lineHeight = 16.sp.scaled(fontScale),
                ),
            )
        }
    }
}

// Rounded, bordered panel with a caption above a large value and a small trailing label.
@Composable
private fun BenefitMetric(
    label: String,
    value: String,
    unit: String,
    valueColor: Color,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its weight sets the tile width. Clip, background and
    // border then share one 10-unit shape. Padding is vertical only; horizontal centring comes
    // from CenterHorizontally.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10f.pxX(widthScale)))
            .background(Color.Black.copy(alpha = 0.22f))
            .border(1.dp, Color.White.copy(alpha = 0.05f), RoundedCornerShape(10f.pxX(widthScale)))
            .padding(vertical = 14f.pxY(heightScale)),
        verticalArrangement = Arrangement.spacedBy(6f.pxY(heightScale)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = TextStyle(fontSize = scaled(11.sp, fontScale), lineHeight = scaled(11.sp, fontScale)),
            color = Color.White.copy(alpha = 0.84f),
        )
        // Bottom alignment, plus the 2-unit bottom padding on the unit text, sets the small unit
        // label just above the bottom edge of the large value.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = value,
                style = TextStyle(
                    fontSize = scaled(22.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(22.sp, fontScale),
                ),
                color = valueColor,
            )
            Text(
                text = unit,
                modifier = Modifier.padding(start = 4f.pxX(widthScale), bottom = 2f.pxY(heightScale)),
                style = TextStyle(
                    fontSize = scaled(11.sp, fontScale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaled(11.sp, fontScale),
                ),
                color = Color.White,
            )
        }
    }
}

// The benefit session cards side by side in a row that scrolls sideways, under the section header;
// like the share and invite panels, only the bottom corners are rounded.
@Composable
private fun BenefitSessionCarousel(
    sessions: List<BenefitSession>,
    widthScale: Float,
    heightScale: Float,
    scale: Float
) {
    // horizontalScroll sits after clip and background but before padding. The panel's fill and
    // rounded corners stay still, while the 15-unit padding scrolls along with the cards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = pxX(12f, widthScale), bottomEnd = pxX(12f, widthScale)))
            .background(Color(0x8023252B))
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = pxX(15f, widthScale), vertical = pxY(15f, heightScale)),
        horizontalArrangement = Arrangement.spacedBy(pxX(10f, widthScale)),
        verticalAlignment = Alignment.Top
    ) {
        // Each card is 236 units wide. Four sessions give 4 × 236 + 3 × 10 + 2 × 15 = 1004 units
        // of scrolling content against about 345 visible at design width.
        sessions.forEach { session ->
            BenefitSessionCard(session, widthScale, heightScale, scale)
        }
    }
}

// Card listing a benefit session's tasks; sessions that are not active get an overlay with their message.
@Composable
private fun BenefitSessionCard(
    session: BenefitSession,
    xScale: Float,
    yScale: Float,
    textScale: Float
) {
    // This one flag drives the card colours, the divider alpha and whether chips can be clicked.
    // Finished and Pending differ only in the message their overlay shows.
    val active = session.state is BenefitSessionState.Active
    // Fixed 236-unit width with height from content; clip comes before background, so the fill and
    // the 1 dp border share the 8-unit corners.
    Box(
        modifier = Modifier
            .width(236f.pxX(xScale))
            .clip(RoundedCornerShape(8f.pxX(xScale)))
            .background(if (active) Color(0xFF1F222C) else Color(0xFF1A1D25))
            .border(
                width = 1.dp,
                color = if (active) Color(0x33FFD234) else Color(0x0FFFFFFF),
                shape = RoundedCornerShape(8f.pxX(xScale))
            )
    ) {
        // padding(10, 12) is horizontal then vertical; spacedBy(0.dp) adds no gaps, since the task
        // rows and dividers set the spacing themselves.
        Column(
            modifier = Modifier.padding(10f.pxX(xScale), 12f.pxY(yScale)),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Bright gold title for the active session, muted gold for the others; the
                    // same check picks the card background and border colours.
                    Text(
                        text = session.title,
                        color = if (active) Color(0xFFF4C629) else Color(0xFF6C6140),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 13.5.sp.scaled(textScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 13.5.sp.scaled(textScale)
                        )
                    )
                    Image(
                        painter = painterResource(R.drawable.money_benefit_time_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 1.5f.pxX(xScale), top = 1f.pxY(yScale))
                            .size(width = 10f.pxX(xScale), height = 7f.pxY(yScale)),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // The weighted Spacer takes all free width, pushing the time range to the card's
                // end edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = session.time,
                    color = Color.White,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 11.sp.scaled(textScale),
                        lineHeight = 11.sp.scaled(textScale)
                    )
                )
            }

            // A divider is drawn only before rows after the first, so five tasks give four
            // dividers, and an empty list leaves only the header row.
            session.items.forEachIndexed { index, task ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color.White.copy(alpha = if (active) 0.08f else 0.04f))
                    )
                }
                // Rows are numbered from 1 through index + 1. enabled is the session's active
                // flag, not the task's own completed state.
                BenefitSessionTaskRow(
                    sessionIndex = index + 1,
                    task = task,
                    enabled = active,
                    widthScale = xScale,
                    heightScale = yScale,
                    fontScale = textScale
                )
            }
        }

        // The when covers all three states. Each overlay uses matchParentSize, so it covers
        // exactly the card's measured size and, being drawn after the Column, sits on top of it.
        // The arguments map xScale to widthFactor, yScale to secondaryFactor and textScale to
        // heightFactor.
        when (val state = session.state) {
            is BenefitSessionState.Active -> Unit
            is BenefitSessionState.Finished -> BenefitSessionOverlay(state.message, xScale, yScale, textScale, Modifier.matchParentSize())
            is BenefitSessionState.Pending -> BenefitSessionOverlay(state.message, xScale, yScale, textScale, Modifier.matchParentSize())
        }
    }
}

// One benefit session task row: index badge, task title and the action chip.
@Composable
private fun BenefitSessionTaskRow(
    sessionIndex: Int,
    task: BenefitTask,
    enabled: Boolean,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // Inactive sessions dim to 28% alpha. This applies to the index digit, the title, and the chip
    // background and text; the badge's own circle colour is not dimmed.
    val contentAlpha = if (enabled) 1f else 0.28f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(38f, heightScale)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index badge, a 14-unit circle sized by width only, with its digit centred.
        Box(
            modifier = Modifier
                .size(pxX(14f, widthScale))
                .clip(CircleShape)
                .background(Color(0x33F4C629)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = sessionIndex.toString(),
                color = Color(0xFFF4C629).copy(alpha = contentAlpha),
                style = TextStyle(
                    fontSize = scaled(8.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(8.sp, fontScale)
                )
            )
        }

        // weight(1f) lets the title fill the space between the badge and the chip. The padding
        // comes after the weight, so it insets the text inside that slot, 10 units on each side.
        Text(
            text = task.title,
            color = Color.White.copy(alpha = contentAlpha),
            style = TextStyle(
                fontSize = scaled(13.5.sp, fontScale),
                fontWeight = FontWeight.Medium,
                lineHeight = scaled(13.5.sp, fontScale)
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .padding(start = pxX(10f, widthScale), end = pxX(10f, widthScale))
        )

        // The chip accepts clicks only when the session is active and the task is not completed,
        // while completed alone decides its colour. In the active card the completed drama task is
        // grey and disabled; in a pending card every chip is faded gold and disabled.
        BenefitTaskChip(
            text = task.actionText,
            enabled = enabled && !task.completed,
            completed = task.completed,
            widthScale = widthScale,
            heightScale = heightScale,
            fontScale = fontScale,
            contentAlpha = contentAlpha,
            onClick = task.onClick
        )
    }
}

/**
 * A fixed 48 x 24 unit chip whose look depends on completed and contentAlpha, and whose click
 * handling depends on enabled.
 */
@Composable
private fun BenefitTaskChip(
    text: String,
    enabled: Boolean,
    completed: Boolean,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    contentAlpha: Float,
    onClick: () -> Unit
) {
    // The enabled and else branches give the same colour, so only completed changes the
    // background; contentAlpha then dims the result for inactive sessions.
    val background = when {
        completed -> Color(0xFF3A3D45)
        enabled -> Color(0xFF272A32)
        else -> Color(0xFF272A32)
    }.copy(alpha = contentAlpha)
    // The same pattern for text: grey when completed, gold otherwise, with alpha from
    // contentAlpha.
    val textColor = when {
        completed -> Color(0xFF9EA2AB)
        enabled -> Color(0xFFF4C629)
        else -> Color(0xFFF4C629)
    }.copy(alpha = contentAlpha)

    // clickable comes after clip and background, so the press ripple stays inside the rounded
    // chip; enabled = false turns off clicks entirely.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(pxX(3f, widthScale)))
            .background(background)
            .clickable(enabled = enabled, onClick = onClick)
            .width(pxX(48f, widthScale))
            .height(pxY(24f, heightScale)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = TextStyle(
                fontSize = scaled(9.5.sp, fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(9.5.sp, fontScale)
            )
        )
    }
}

// The benefit session overlay: a centred translucent box holding one line of bold text
// sized from the given scale.
@Composable
private fun BenefitSessionOverlay(
    text: String,
    widthFactor: Float,
    secondaryFactor: Float,
    heightFactor: Float,
    modifier: Modifier = Modifier
) {
    // The overlay tint is the page colour at alpha 0xAA, about 67% opaque, so the card content
    // still shows faintly through it.
    Box(
        modifier = modifier.background(Color(0xAA0F1116)),
        contentAlignment = Alignment.Center
    ) {
        // Font size comes from heightFactor and only the side padding from widthFactor. A message
        // with a line break renders as two centred lines, each 20 scaled sp high.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = pxX(10f, widthFactor)),
            color = Color.White.copy(alpha = 0.88f),
            style = TextStyle(
                fontSize = scaled(16.sp, heightFactor),
                lineHeight = scaled(20.sp, heightFactor),
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
    }
}

// Share card: a picture with a share button over it, the reward line and the title below,
// laid out from the given scale values.
@Composable
private fun ShareGoodsCard(
    title: String,
    imageRes: Int,
    scaleX: Float,
    scaleY: Float,
    scaleDensity: Float,
    modifier: Modifier = Modifier
) {
    // The card's width comes from the caller's modifier (weight in the share panel), and every
    // child is centred horizontally within it.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The image area is 98 height units tall and as wide as the card, clipped to 8-unit
        // corners so the stretched picture and the button share them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(98f, scaleY))
                .clip(RoundedCornerShape(pxX(8f, scaleX)))
        ) {
            Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
            // The share button is pinned 10 units above the image's bottom edge. Padding comes
            // after clickable, so the whole padded area, not just the text, takes the press.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = pxY(10f, scaleY))
                    .clip(RoundedCornerShape(pxX(8f, scaleX)))
                    .background(Color(0x990F1116))
                    .clickable {}
                    .padding(horizontal = pxX(18f, scaleX), vertical = pxY(6f, scaleY)),
            ) {
                Text("去分享", color = Color.White, style = TextStyle(fontSize = scaled(12.sp, scaleDensity), fontWeight = FontWeight.Medium, lineHeight = scaled(12.sp, scaleDensity)))
            }
        }
        // Reward line below the image: an icon 12 width units square, followed by text.
        Row(
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.money_share_reward_icon), contentDescription = null, modifier = Modifier.size(pxX(12f, scaleX)), contentScale = ContentScale.FillBounds)
            // The leading space in the string separates the text from the icon, since no Spacer is
            // used.
            Text(" 得200积分", color = Color.White, style = TextStyle(fontSize = scaled(12.sp, scaleDensity), fontWeight = FontWeight.Medium, lineHeight = scaled(12.sp, scaleDensity)))
        }
        // The title is the only per-item text; the button and reward line are the same on every
        // card.
        Text(title, modifier = Modifier.padding(top = pxY(4f, scaleY)), color = Color.White.copy(alpha = 0.82f), style = TextStyle(fontSize = scaled(11.sp, scaleDensity), lineHeight = scaled(11.sp, scaleDensity)))
    }
}

@Composable
private fun SharePanelActionButton(
    text: String,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    showRefresh: Boolean,
    showArrow: Boolean,
    showIndicator: Boolean = false,
    onClick: () -> Unit
) {
    // Fixed 34-unit height with width from content plus 16 units on each side. A 999 dp corner
    // radius is clamped to half the height, giving round ends at any size.
    Row(
        modifier = Modifier
            .height(pxY(34f, scaleY))
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFF222733))
            .clickable(onClick = onClick)
            .padding(horizontal = pxX(16f, scaleX)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional parts appear in a fixed order: refresh icon with an 8-unit gap, text,
        // indicator image, arrow image.
        if (showRefresh) {
            ShareRefreshIcon(scaleX = scaleX, scaleY = scaleY)
            Spacer(modifier = Modifier.width(pxX(8f, scaleX)))
        }
        Text(
            text = text,
            color = Color(0xFFE6EBF4),
            style = TextStyle(
                fontSize = 13.sp.scaled(fontScale),
                fontWeight = FontWeight.Medium,
                lineHeight = 13.sp.scaled(fontScale)
            )
        )
        // The indicator gets 6 units of leading padding and the arrow 8, so both can show at once
        // without touching.
        if (showIndicator) {
            Image(
                painter = painterResource(id = R.drawable.money_share_indicator),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(start = pxX(6f, scaleX))
                    .size(pxX(18f, scaleX))
            )
        }
        if (showArrow) {
            Image(
                painter = painterResource(id = R.drawable.money_more_goods_arrow),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(start = pxX(8f, scaleX))
                    .size(pxX(12f, scaleX))
            )
        }
    }
}

@Composable
private fun ShareRefreshIcon(
    scaleX: Float,
    scaleY: Float,
) {
    // Drawn with Canvas rather than a drawable, so its stroke width follows the 13-unit box size.
    Canvas(modifier = Modifier.size(pxX(13f, scaleX), pxY(13f, scaleY))) {
        // The stroke is 14% of the smaller side: for a 13 dp box it is about 1.82 dp.
        val strokeWidth = size.minDimension * 0.14f
        // Angles run clockwise from 3 o'clock. Starting at -35 and sweeping 295 ends at 260, just
        // left of 12 o'clock, leaving a 65-degree gap at the top right.
        drawArc(
            color = Color(0xFFAEB6C7),
            startAngle = -35f,
            sweepAngle = 295f,
            useCenter = false,
            style = Stroke(width = strokeWidth)
        )
        // Arrow head at the open end of the arc
        val start = Offset(size.width * 0.82f, size.height * 0.2f)
        // The first arrow stroke runs left by 20% of the width: in a 13 dp box, from x ≈ 10.66 to
        // ≈ 8.06 at y ≈ 2.6.
        drawLine(
            color = Color(0xFFAEB6C7),
            start = start,
            end = Offset(start.x - size.width * 0.2f, start.y),
            strokeWidth = strokeWidth
        )
        // The second stroke runs down from the same point by 20% of the height, to y ≈ 5.2 in a 13
        // dp box, forming a corner with the first.
        drawLine(
            color = Color(0xFFAEB6C7),
            start = start,
            end = Offset(start.x, start.y + size.height * 0.2f),
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Two invite cards with equal weights and a 12-unit gap. The panel uses the same translucent fill
 * and bottom-only rounding as the other panels, closing the card started by the invite header.
 */
@Composable
private fun InvitePanel(
    scaleX: Float,
    scaleY: Float,
    scaleF: Float,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = pxX(12f, scaleX), bottomEnd = pxX(12f, scaleX)))
            .background(color = Color(0x8023252B))
            .padding(horizontal = pxX(15f, scaleX), vertical = pxY(15f, scaleY)),
        horizontalArrangement = Arrangement.spacedBy(pxX(12f, scaleX)),
        verticalAlignment = Alignment.Top,
    ) {
        // Both calls pass a drawable, so the placeholder branch in InviteCard is not taken here.
        InviteCard(
            text = "微信邀请",
            iconRes = R.drawable.money_invite_wechat_icon,
            highlighted = true,
            scaleX = scaleX,
            scaleY = scaleY,
            scaleF = scaleF,
            modifier = Modifier.weight(1f),
        )
        InviteCard(
            text = "面对面邀请",
            iconRes = R.drawable.money_invite_face_to_face_icon,
            highlighted = false,
            scaleX = scaleX,
            scaleY = scaleY,
            scaleF = scaleF,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun InviteCard(
    text: String,
    iconRes: Int?,
    highlighted: Boolean,
    scaleX: Float,
    scaleY: Float,
    scaleF: Float,
    modifier: Modifier = Modifier,
) {
    // Card width comes from the caller's weight. Padding comes after background, so the 5% white
    // fill covers the padded area, and the icon and text are centred together.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(pxX(8f, scaleX)))
            .background(color = Color.White.copy(alpha = 0.05f))
            .padding(horizontal = pxX(16f, scaleX), vertical = pxY(18f, scaleY)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconRes draws a 14-unit blue square in place of an icon; a non-null one draws the
        // drawable at 18 units.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(pxX(18f, scaleX)),
                contentScale = ContentScale.FillBounds,
            )
        } else {
            Box(
                modifier = Modifier
                    .size(pxX(14f, scaleX))
                    .background(Color(0xFF2FC6FF))
            )
        }
        
        // The label sits 12 units after the icon or placeholder; its font and line height share
        // one scaled size.
        Text(
            text = text,
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, scaleF),
                lineHeight = scaled(14.sp, scaleF),
            ),
            modifier = Modifier.padding(start = pxX(12f, scaleX)),
        )
    }
}

/**
 * Two-state action button: selected picks a filled green style or a faint style with green text.
 * The default width is computed from designWidth when the caller leaves it out.
 */
@Composable
private fun MoneyActionButton(
    label: String,
    selected: Boolean,
    designWidth: Float,
    designHeight: Float,
    fontScale: Float,
    onClick: () -> Unit,
    width: Dp = 60f.pxX(designWidth)
) {
    // clickable is attached whether or not selected, so selected changes only colours, not click
    // handling. The 2-unit corner clip comes before background and clickable, so both follow it.
    Box(
        modifier = Modifier
            .width(width)
            .height(25f.pxY(designHeight))
            .clip(RoundedCornerShape(2f.pxX(designWidth)))
            .background(
                if (selected) {
                    Color(0xFF26B320)
                } else {
                    Color.White.copy(alpha = 0.05f)
                }
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) Color(0xFF161E31) else Color(0xFF26B320),
            style = TextStyle(
                fontSize = 12.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp.scaled(fontScale)
            )
        )
    }
}

// Bottom tab items with the money tab shown as the selected one.
private fun buildMoneyTabItems(): List<HappyCommunityTabItem> {
    // Only the money tab has selected set; its iconRes is 0, so it shows
    // iconBackgroundRes and overlayIconRes in place of a plain icon.
    return listOf(
        HappyCommunityTabItem(
            label = "首页",
            iconRes = R.drawable.home_tab_home_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "剧场",
            iconRes = R.drawable.home_tab_theater_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "小说",
            iconRes = R.drawable.home_tab_novel_unselected,
            iconWidth = 19.dp,
            iconHeight = 18.dp
        ),
        HappyCommunityTabItem(
            label = "赚钱",
            iconRes = 0,
            iconBackgroundRes = R.drawable.home_tab_money_background_selected,
            overlayIconRes = R.drawable.home_tab_money_icon_selected,
            iconWidth = 24.dp,
            iconHeight = 24.dp,
            overlayWidth = 6.dp,
            overlayHeight = 10.dp,
            selected = true
        ),
        HappyCommunityTabItem(
            label = "我的",
            iconRes = R.drawable.home_tab_profile_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        )
    )
}

// Share-goods panel: goods cards in rows of three, with two action buttons below them.
@Composable
private fun ShareGoodsPanel(scaleX: Float, scaleY: Float, scale: Float) {
    // Six fixed items that reuse three images in reverse order; the titles are the only distinct
    // values.
    val goods = listOf(
        ShareGoodsItem("护肤礼盒", R.drawable.money_share_card_3),
        ShareGoodsItem("零食礼包", R.drawable.money_share_card_2),
        ShareGoodsItem("智能好物", R.drawable.money_share_card_1),
        ShareGoodsItem("运动装备", R.drawable.money_share_card_1),
        ShareGoodsItem("新款耳机", R.drawable.money_share_card_2),
        ShareGoodsItem("家居好物", R.drawable.money_share_card_3),
    )

    // RoundedCornerShape's positional arguments are topStart, topEnd, bottomEnd and bottomStart,
    // so only the bottom corners are rounded, matching the header above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp, 0.dp, pxX(12f, scaleX), pxX(12f, scaleX)))
            .background(Color(0x8023252B))
            .padding(start = pxX(15f, scaleX), top = pxY(16f, scaleY), end = pxX(15f, scaleX), bottom = pxY(18f, scaleY)),
        verticalArrangement = Arrangement.spacedBy(pxY(14f, scaleY)),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(3) splits six goods into two rows of three. Each card takes an equal weight
        // share, so a shorter last row, such as one item out of seven, would have wider cards.
        goods.chunked(3).forEach { rowGoods ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(pxX(10f, scaleX)),
                verticalAlignment = Alignment.Top,
            ) {
                rowGoods.forEach { item ->
                    ShareGoodsCard(
                        title = item.title,
                        imageRes = item.backgroundRes,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        scaleDensity = scale,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        // The two buttons are centred as a group with a 12-unit gap. Their positional Boolean
        // arguments are, in order, showRefresh, showArrow and showIndicator.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // This call passes the indicator flag only, so it shows text then the indicator image,
            // with no refresh icon or arrow.
            SharePanelActionButton(
                "换一批",
                scaleX,
                scaleY,
                scale,
                false,
                false,
                true,
                {},
            )
            Spacer(modifier = Modifier.width(pxX(12f, scaleX)))
            // This call passes the arrow flag only, so it shows text followed by the arrow image.
            SharePanelActionButton(
                "更多商品",
                scaleX,
                scaleY,
                scale,
                false,
                true,
                false,
                {},
            )
        }
    }
}

/**
 * One column of the session carousel: a title, a time-range label, a state and an ordered task
 * list. The list order gives the row numbers shown on the card.
 */
private data class BenefitSession(
    val title: String,
    val time: String,
    val state: BenefitSessionState,
    val items: List<BenefitTask>
)

/**
 * Only an active session's tasks can be started; a finished or pending one shows its message over
 * the card.
 */
private sealed class BenefitSessionState {
    /**
     * An object with no payload; code tests for it with an is check, and it is the only state with
     * no overlay.
     */
    data object Active : BenefitSessionState()
    /**
     * message is shown centred in the overlay; a line break in it renders as a second line.
     */
    data class Finished(val message: String) : BenefitSessionState()
    data class Pending(val message: String) : BenefitSessionState()
}

/**
 * Each task carries its own click lambda. completed defaults to false; when true, the chip is grey
 * and disabled even in an active session. Data-class equality compares the lambda by reference.
 */
private data class BenefitTask(
    val title: String,
    val actionText: String,
    val onClick: () -> Unit,
    val completed: Boolean = false
)

/**
 * accent is passed to BenefitMetric as the colour of the large value; label and unit are drawn in
 * white.
 */
private data class BenefitIncomeMetric(
    val label: String,
    val value: String,
    val unit: String,
    val accent: Color
)

/**
 * backgroundRes is passed to ShareGoodsCard as imageRes and stretched to fill the card's picture
 * area.
 */
private data class ShareGoodsItem(val title: String, val backgroundRes: Int)

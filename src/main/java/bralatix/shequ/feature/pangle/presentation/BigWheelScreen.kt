/*
 * Renders a full-screen prize-wheel page in Jetpack Compose and runs its spin-and-reveal flow.
 * BigWheelScreen owns the state: a fixed prize list, an Animatable rotation, a saveable spin
 * counter, a spinning flag and a nullable result that drives the reward dialog. The GO hub and the
 * main button call one shared onSpin lambda. That lambda picks the next prize in round-robin
 * order, maps it to a result and launches runWheelSpin, which computes an end angle with
 * calculateWheelTargetRotation, animates to it and then publishes the result. A non-null result
 * blurs the page content and overlays BigWheelRewardDialog, whose buttons set it back to null.
 */
package bralatix.shequ.feature.pangle.presentation

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.launch

/**
 * Entry point for navigation: paints the themed surface behind the screen and passes the back
 * callback through unchanged.
 */
@Composable
fun BigWheelRoute(
    onNavigateBack: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background,
    ) {
        BigWheelScreen(onNavigateBack = onNavigateBack)
    }
}

@Composable
private fun BigWheelScreen(
    onNavigateBack: () -> Unit,
) {
    // BoxWithConstraints supplies maxWidth and maxHeight, and every scale factor below is derived
    // from them.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors are relative to a 375 by 812 reference size. For a 411 by 891 dp window,
        // widthScale is about 1.096 and heightScale about 1.097, and scale takes the smaller,
        // 1.096, so text never grows faster than the tighter axis.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        val scale = minOf(widthScale, heightScale)

        // Remembered once, so the list keeps its identity and the onSpin lambda keyed on it isn't
        // rebuilt on each recomposition.
        val prizes = remember { buildDefaultWheelPrizes() }
        // Holds the wheel angle in degrees. It is never reset, so it keeps growing across spins
        // and calculateWheelTargetRotation always starts from its current value.
        val rotation = remember { Animatable(0f) }
        // Coroutines launched in this scope are cancelled when the screen leaves composition,
        // which ends any spin that is still running.
        val scope = rememberCoroutineScope()
        // Non-null while the reward dialog is open. Only runWheelSpin sets it, and only the
        // dialog's close and confirm callbacks clear it.
        val result = remember { mutableStateOf<BigWheelResultState?>(null) }
        val isSpinning = remember { mutableStateOf(false) }
        // Only this counter uses rememberSaveable. When saved state is restored, rotation, result
        // and isSpinning start over, while the round-robin position survives.
        val spinCount = rememberSaveable { mutableIntStateOf(0) }

        // The blur applies only to the scrolling column, not to the background layer or the
        // dialog, so the dialog stays sharp over a blurred page.
        val blurModifier = if (result.value != null) {
            Modifier.blur(16.dp)
        } else {
            Modifier
        }

        // The GO hub and the main button share this lambda. isSpinning isn't a key, but the lambda
        // reads its value at call time, so it always sees the current flag.
        val onSpin = remember(prizes, spinCount, scope, rotation) {
            {
                // Rejects a second spin while one is running, including a tap that lands before
                // recomposition disables the controls. Also rejects an empty list, which would
                // make the modulo below divide by zero.
                if (!isSpinning.value && prizes.isNotEmpty()) {
                    // The target is not random: spins walk the list in order. With 8 prizes and
                    // spinCount 9, the index is 1, the 元红包 entry, which resolves to Cash.
                    val targetIndex = spinCount.intValue % prizes.size
                    // The result is fixed before the animation starts, so the dialog always
                    // matches the prize the wheel stops on.
                    val nextResult = resolveWheelResultState(prizes[targetIndex])
                    // The counter and the flag change synchronously, before the coroutine starts,
                    // so the very next call already sees isSpinning true and the next index.
                    spinCount.intValue += 1
                    isSpinning.value = true

                    scope.launch {
                        // The result is shown only after the animation ends, and the spinning flag
                        // is reset even when the scope is cancelled mid-spin.
                        runWheelSpin(rotation, targetIndex, prizes, nextResult, result, isSpinning)
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first and outside the blurred column, so it stays sharp while the dialog is
            // open.
            BigWheelBackground(
                widthScale = widthScale,
                heightScale = heightScale,
            )

            // blurModifier comes first in the chain, so the blur covers the whole scrolled and
            // padded content.
            Column(
                modifier = blurModifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 16f.pxX(widthScale),
                        top = 20f.pxY(heightScale),
                        end = 16f.pxX(widthScale),
                        bottom = 32f.pxY(heightScale),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BigWheelHeader(
                    widthScale = widthScale,
                    heightScale = heightScale,
                    scale = scale,
                    onBack = onNavigateBack,
                )

                Spacer(modifier = Modifier.height(36f.pxY(heightScale)))

                Text(
                    text = "幸运转出来",
                    style = TextStyle(
                        fontSize = 40.sp.scaled(scale),
                        lineHeight = 46.sp.scaled(scale),
                        fontWeight = FontWeight.ExtraBold,
                    ),
                    color = Color(0xFFFFE6A1),
                )

                Spacer(modifier = Modifier.height(18f.pxY(heightScale)))

                // Reading rotation.value here makes this scope recompose on every animation frame.
                // enabled is false for as long as a spin runs.
                ConfigurablePrizeWheel(
                    prizes = prizes,
                    widthScale = widthScale,
                    heightScale = heightScale,
                    scale = scale,
                    rotation = rotation.value,
                    enabled = !isSpinning.value,
                    onClick = onSpin,
                    modifier = Modifier.size(310f.pxX(widthScale)),
                )

                Spacer(modifier = Modifier.height(30f.pxY(heightScale)))

                BigWheelPrimaryButton(
                    text = "点击抽奖",
                    widthScale = widthScale,
                    heightScale = heightScale,
                    scale = scale,
                    enabled = !isSpinning.value,
                    onClick = onSpin,
                )

                Spacer(modifier = Modifier.height(14f.pxY(heightScale)))

                Text(
                    text = "*活动最终解释权归公司所有如有问题可联系客服",
                    style = TextStyle(
                        fontSize = 11.sp.scaled(scale),
                        lineHeight = 16.sp.scaled(scale),
                    ),
                    color = Color(0xFF7E838F),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(28f.pxY(heightScale)))
            }

            // Declared last in the Box, so the dialog draws over everything above it.
            result.value?.let { dialogState ->
                BigWheelRewardDialog(
                    state = dialogState,
                    widthScale = widthScale,
                    heightScale = heightScale,
                    scale = scale,
                    onClose = { result.value = null },
                    onConfirm = { result.value = null },
                )
            }
        }
    }
}

/**
 * Three layers stacked in order: the cropped page image, a vertical gradient that darkens the top
 * slightly and the bottom heavily, and a green radial glow clipped to an oval and shifted down 118
 * scaled units.
 */
@Composable
private fun BigWheelBackground(
    widthScale: Float,
    heightScale: Float,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.money_big_wheel_page_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color(0x30000000),
                            0.5f to Color.Transparent,
                            1f to Color(0xC80B0D10),
                        ),
                    ),
                ),
        )
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 118f.pxY(heightScale))
                .size(width = 320f.pxX(widthScale), height = 220f.pxY(heightScale))
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0x502CD948),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
    }
}

/**
 * The title is centred across the full width, and the back icon is aligned to the start edge of
 * the same Box, so the icon's size never shifts the title.
 */
@Composable
private fun BigWheelHeader(
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10f.pxY(heightScale)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = "大转盘抽奖",
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                fontSize = 17.sp.scaled(scale),
                fontWeight = FontWeight.Bold,
                lineHeight = 17.sp.scaled(scale),
            ),
            color = Color.White,
        )
        Image(
            painter = painterResource(R.drawable.money_big_wheel_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(30f.pxX(widthScale))
                .clickable(onClick = onBack),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Eight entries in wheel order, with index 0 at the top and indices increasing clockwise. Only the
 * unit string decides the result later, so repeated entries with the same unit open the same
 * dialog.
 */
private fun buildDefaultWheelPrizes(): List<WheelPrize> {
    return listOf(
        WheelPrize(
            title = "10000",
            unit = "积分",
            iconRes = R.drawable.money_big_wheel_prize_coin,
        ),
        WheelPrize(
            title = "100",
            unit = "元红包",
            iconRes = R.drawable.money_big_wheel_prize_ticket,
        ),
        WheelPrize(
            title = "谢谢",
            unit = "参与",
            iconRes = R.drawable.money_big_wheel_prize_heart,
        ),
        WheelPrize(
            title = "10000",
            unit = "积分",
            iconRes = R.drawable.money_big_wheel_prize_coin,
        ),
        WheelPrize(
            title = "100",
            unit = "元红包",
            iconRes = R.drawable.money_big_wheel_prize_ticket,
        ),
        WheelPrize(
            title = "谢谢",
            unit = "参与",
            iconRes = R.drawable.money_big_wheel_prize_heart,
        ),
        WheelPrize(
            title = "10000",
            unit = "积分",
            iconRes = R.drawable.money_big_wheel_prize_coin,
        ),
        WheelPrize(
            title = "100",
            unit = "元红包",
            iconRes = R.drawable.money_big_wheel_prize_ticket,
        ),
    )
}

/**
 * Matches on the unit string only. Any unit other than the two listed, such as 参与, falls through
 * to TryAgain, and the title and icon play no part.
 */
private fun resolveWheelResultState(prize: WheelPrize): BigWheelResultState {
    return when (prize.unit) {
        "积分" -> BigWheelResultState.Points
        "元红包" -> BigWheelResultState.Cash
        else -> BigWheelResultState.TryAgain
    }
}

/**
 * Returns an absolute angle at least fullTurns full turns ahead of currentRotation that leaves
 * prize prizeIndex at the top. A prize drawn at -90 + i × step degrees reaches the top after a
 * clockwise rotation congruent to -i × step, which is what baseTarget holds. Example: 8 prizes,
 * index 3, current 1575°: step 45, baseTarget 225, currentZone 135, delta 90, result 1575 + 2160 +
 * 90 = 3825, and 3825 mod 360 is 225.
 */
internal fun calculateWheelTargetRotation(
    currentRotation: Float,
    prizeIndex: Int,
    prizeCount: Int,
    fullTurns: Int,
): Float {
    // A count of zero or less counts as one, giving a single 360° segment instead of a division by
    // zero.
    val segmentAngle = 360f / prizeCount.coerceAtLeast(1)
    // Kotlin's float % keeps the sign of the dividend, so adding 360 and applying % again folds
    // the value into [0, 360). For index 0 the result is 0, not 360.
    val baseTarget = ((360f - (prizeIndex * segmentAngle) % 360f) + 360f) % 360f
    // Normalises the current angle the same way, so -30° becomes 330°.
    val currentZone = ((currentRotation % 360f) + 360f) % 360f
    // Clockwise distance still needed from the current position to the target, in [0, 360). It is
    // 0 when the wheel already rests on the target.
    val delta = (baseTarget - currentZone + 360f) % 360f
    // A fullTurns value below 1 is raised to 1, so the wheel always makes at least one full turn,
    // even when delta is 0.
    return currentRotation + fullTurns.coerceAtLeast(1) * 360f + delta
}

/**
 * Draws a disc of sectors with one prize item per sector, plus a fixed GO hub and badge on top.
 * The Canvas and the prize items share one rotated Box, so rotation turns them together, while the
 * hub and badge sit outside it and stay still. Geometry is computed once in pixels from the
 * measured bounds, so the Canvas shapes and the positioned items line up.
 */
@Suppress("DEPRECATION")
@Composable
private fun ConfigurablePrizeWheel(
    prizes: List<WheelPrize>,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    rotation: Float,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        // Width and height may differ. sizePx takes the smaller so the wheel fits, while the
        // centre uses each axis on its own, matching the centre of the full-size Canvas.
        val diameterPx = with(density) { maxWidth.toPx() }
        val heightPx = with(density) { maxHeight.toPx() }
        val sizePx = minOf(diameterPx, heightPx)
        val centerX = diameterPx / 2f
        val centerY = heightPx / 2f
        val outerRadius = sizePx / 2f
        // The ratios 0.30 and 0.08 of the radius match the hub circle and canvasPadding used in
        // the Canvas, so items are placed against the same rings that are drawn.
        val hubRadius = outerRadius * 0.30f
        val ringPadding = outerRadius * 0.08f
        // Radial depth of the prize band between the hub and the inner rim: R − 0.056R − 0.3R =
        // 0.644R, so the 0.22R floor has no effect with the current ratios.
        val prizeRingRadius = (outerRadius - ringPadding * 0.70f - hubRadius).coerceAtLeast(outerRadius * 0.22f)
        // Both values equal 360 divided by the prize count, with the count raised to at least one.
        // The first places items and the second sizes sectors and chords.
        val prizeAngleStep = 360f / prizes.size.coerceAtLeast(1)
        val segmentAngle = 360f / prizes.size.coerceAtLeast(1)
        val prizeTileRadius = prizeRingRadius * 0.70f
        // Distance from the centre to the middle of each item: 0.3R + 0.7 × 0.644R ≈ 0.751R.
        val centerRadius = hubRadius + prizeTileRadius
        // Chord across one sector at that distance. With 8 prizes, sin 22.5° ≈ 0.383, so the chord
        // is about 0.575R and prizeItemWidthPx about 0.431R.
        val availableChord = 2f * centerRadius * sin(Math.toRadians((segmentAngle / 2f).toDouble())).toFloat()
        val prizeItemWidthPx = (availableChord * 0.75f).coerceAtLeast(sizePx * 0.12f)
        val prizeItemHeightPx = (prizeRingRadius * 0.72f).coerceAtLeast(sizePx * 0.11f)
        // The size caps normally win. With 8 prizes the box is min(0.34R, 0.431R) = 0.34R wide and
        // min(0.38R, 0.464R) = 0.38R tall; for R = 465 px that is about 158 by 177 px.
        val prizeBoxSizePx = minOf(sizePx * 0.17f, prizeItemWidthPx)
        val prizeContentHeightPx = minOf(sizePx * 0.19f, prizeItemHeightPx)
        // Ratio of the actual wheel to a 310 dp wheel, kept between 0.78 and 1. A 279 dp wheel
        // gives 0.9, so prize text shrinks with the wheel but never below 78% and never above the
        // page scale.
        val compactScale = (sizePx / with(density) { 310.dp.toPx() }).coerceIn(0.78f, 1f)
        val textScale = scale * compactScale
        // The 0.28 share of the box is clamped to 5.5–8% of the wheel size. For 8 prizes, 0.28 ×
        // 0.34R ≈ 0.095R falls under the 0.11R minimum, so the icon is 0.11R, about 51 px when R
        // is 465.
        val iconSizePx = (prizeBoxSizePx * 0.28f).coerceIn(sizePx * 0.055f, sizePx * 0.08f)
        val iconSize = with(density) { iconSizePx.toDp() }
        // The clamp works in pixels, before conversion to dp: 5% of a 177 px content height is
        // 8.8, so the gap becomes 6 px.
        val itemSpacing = with(density) { (prizeContentHeightPx * 0.05f).coerceIn(1.5f, 6f).toDp() }
        val prizeItemWidth = with(density) { prizeBoxSizePx.toDp() }
        val prizeItemHeight = with(density) { prizeContentHeightPx.toDp() }
        // One style serves both the title and unit lines, and it scales by textScale rather than
        // by the page scale.
        val prizeTextStyle = TextStyle(
            fontSize = 13.sp.scaled(textScale),
            lineHeight = 13.sp.scaled(textScale),
            fontWeight = FontWeight.Bold,
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // rotate applies to both the Canvas and the prize Columns inside this Box, so labels
            // turn with their sectors and are not kept upright.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(rotation),
                contentAlignment = Alignment.Center,
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Recomputes radius and padding from the canvas size with the same ratios as
                    // the pixel values above, since the canvas fills the same bounds.
                    val radius = size.minDimension / 2f
                    val canvasCenterX = center.x
                    val canvasCenterY = center.y
                    val canvasPadding = radius * 0.08f
                    // Sectors are inset by 0.7 × padding, the same inset subtracted in
                    // prizeRingRadius, which leaves room for the rim circles drawn around them.
                    val arcInset = canvasPadding * 0.7f
                    val outerDiameter = radius * 2f
                    val arcTopLeftX = (size.width - outerDiameter) / 2f + arcInset
                    val arcTopLeftY = (size.height - outerDiameter) / 2f + arcInset
                    val arcDiameter = outerDiameter - arcInset * 2f
                    // Layers run from the outside in: a green glow at the full radius, a gradient
                    // rim at 0.98R and a thin light stroke at 0.93R, all drawn before the sectors.
                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(
                                Color(0xAA42E85D),
                                Color.Transparent,
                            ),
                        ),
                        radius = radius,
                        center = center,
                    )
                    drawCircle(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFFB7FFAA),
                                Color(0xFF33DC49),
                                Color(0xFF2CB93D),
                            ),
                        ),
                        radius = radius * 0.98f,
                        center = center,
                    )
                    drawCircle(
                        color = Color(0xFFF4FFD2),
                        radius = radius * 0.93f,
                        center = center,
                        style = Stroke(width = canvasPadding * 0.18f),
                    )

                    // Each sector starts half a segment before -90 + index × segmentAngle, so it
                    // is centred on the same angle as prize item index. Canvas angles run
                    // clockwise from 3 o'clock, so -90 is the top, and sector colours alternate by
                    // index parity.
                    prizes.indices.forEach { index ->
                        val startAngle = -90f - (segmentAngle / 2f) + index * segmentAngle
                        val sectorColor = if (index % 2 == 0) Color(0xFF15181F) else Color(0xFF23262E)
                        drawArc(
                            color = sectorColor,
                            startAngle = startAngle,
                            sweepAngle = segmentAngle,
                            useCenter = true,
                            topLeft = Offset(arcTopLeftX, arcTopLeftY),
                            size = Size(arcDiameter, arcDiameter),
                        )
                    }

                    // Dividers go on top of all sectors.
                    prizes.indices.forEach { index ->
                        val boundaryAngle = -90f - (segmentAngle / 2f) + index * segmentAngle
                        // Boundaries use the same start angles as the sectors. Each line runs from
                        // the centre out to the inset arc edge, at radius minus arcInset.
                        val rad = Math.toRadians(boundaryAngle.toDouble())
                        val lineEndX = canvasCenterX + cos(rad).toFloat() * (radius - arcInset)
                        val lineEndY = canvasCenterY + sin(rad).toFloat() * (radius - arcInset)
                        drawLine(
                            color = Color.White.copy(alpha = 0.06f),
                            start = center,
                            end = Offset(lineEndX, lineEndY),
                            strokeWidth = canvasPadding * 0.18f,
                        )
                    }

                    // The hub is painted last at 0.30R, the same ratio as hubRadius, covering the
                    // inner ends of the sectors and dividers; the GO Box sits over it.
                    drawCircle(
                        color = Color(0xFF111419),
                        radius = radius * 0.30f,
                        center = center,
                    )
                    drawCircle(
                        color = Color.White.copy(alpha = 0.08f),
                        radius = radius * 0.30f,
                        center = center,
                        style = Stroke(width = canvasPadding * 0.12f),
                    )
                }

                // Prize i is placed at -90 + i × step degrees, so index 0 sits at the top before
                // rotation; calculateWheelTargetRotation depends on this same layout.
                prizes.forEachIndexed { index, prize ->
                    val angleDegrees = -90f + index * prizeAngleStep
                    val angleRadians = Math.toRadians(angleDegrees.toDouble())
                    // Top-left corner of the item: step centerRadius along the angle from the
                    // centre, then subtract half the item size. For index 2 of 8 the angle is 0°,
                    // so x is centerX + 0.751R − box/2 and y is centerY − height/2.
                    val unclampedOffsetX = centerX + cos(angleRadians).toFloat() * centerRadius - prizeBoxSizePx / 2f
                    val unclampedOffsetY = centerY + sin(angleRadians).toFloat() * centerRadius - prizeContentHeightPx / 2f
                    // Clamped so that no item's box extends past the wheel bounds, whatever the
                    // sizes work out to.
                    val prizeItemOffsetX = unclampedOffsetX.coerceIn(0f, diameterPx - prizeBoxSizePx)
                    val prizeItemOffsetY = unclampedOffsetY.coerceIn(0f, heightPx - prizeContentHeightPx)

                    // Every item aligns to TopStart and is moved by a graphicsLayer translation,
                    // which shifts drawing without changing layout, so each item is measured at
                    // the same size and placed by offset alone.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .graphicsLayer(
                                translationX = prizeItemOffsetX,
                                translationY = prizeItemOffsetY,
                            )
                            .width(prizeItemWidth)
                            .height(prizeItemHeight),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = prize.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            contentScale = ContentScale.Fit,
                        )
                        Spacer(modifier = Modifier.height(itemSpacing))
                        // Title and unit each take a single line and end with an ellipsis when
                        // wider than the item box.
                        Text(
                            text = prize.title,
                            style = prizeTextStyle,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = prize.unit,
                            style = prizeTextStyle,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

            // The hub sits outside the rotated Box, so it stays still. Its size comes from
            // widthScale alone, not from the measured wheel size.
            Box(
                modifier = Modifier
                    .size(98f.pxX(widthScale))
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF182F1A),
                                Color(0xFF090A09),
                            ),
                        ),
                    )
                    .border(
                        width = 1.dp,
                        color = Color.White.copy(alpha = 0.08f),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The inner full-size Box carries the click, so the tappable area matches the
                // clipped circle. While a spin runs, enabled is false and taps are ignored.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(enabled = enabled, onClick = onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "GO",
                        style = TextStyle(
                            fontSize = 34.sp.scaled(scale),
                            lineHeight = 34.sp.scaled(scale),
                            fontWeight = FontWeight.ExtraBold,
                        ),
                        color = Color.White,
                    )
                }
            }
            // Drawn after the hub so it overlaps it, moved up 60 scaled units from the centre,
            // and, like the hub, it doesn't rotate.
            Image(
                painter = painterResource(id = R.drawable.money_big_wheel_center_badge),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-60f).pxY(heightScale))
                    .size(31f.pxX(widthScale), 37f.pxY(heightScale)),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Full-screen overlay for one result. A dark scrim fills the screen. On it, a glow image frames a
 * clipped, rounded panel whose background image depends on useAltBackground, and a close icon sits
 * below the panel. onClose and onConfirm are separate callbacks, though the screen passes the same
 * action to both.
 */
@Composable
private fun BigWheelRewardDialog(
    state: BigWheelResultState,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Taps on the scrim go to an empty handler, so the dialog closes only through the confirm
    // button or the close icon.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xB20A0C10))
            .noRippleClickable {},
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(width = 312f.pxX(widthScale), height = 334f.pxY(heightScale)),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.money_big_wheel_dialog_glow),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // Padding comes before clip, so the rounded corners are cut on the inset panel and
                // the glow image stays visible around it.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = 14f.pxX(widthScale),
                            vertical = 18f.pxY(heightScale),
                        )
                        .fillMaxSize()
                        .clip(RoundedCornerShape(24f.pxX(widthScale))),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Only TryAgain sets useAltBackground, so only it gets the alternate panel
                    // image.
                    Image(
                        painter = painterResource(
                            id = if (state.useAltBackground) {
                                R.drawable.money_big_wheel_dialog_bg_alt
                            } else {
                                R.drawable.money_big_wheel_dialog_bg
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = 26f.pxX(widthScale),
                        top = 26f.pxY(heightScale),
                        end = 26f.pxX(widthScale),
                        bottom = 24f.pxY(heightScale),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                        Image(
                            painter = painterResource(id = state.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(76f.pxX(widthScale)),
                            contentScale = ContentScale.Fit,
                        )
                        Spacer(modifier = Modifier.height(18f.pxY(heightScale)))
                        Text(
                            text = state.title,
                            style = TextStyle(
                                fontSize = 22.sp.scaled(scale),
                                lineHeight = 26.sp.scaled(scale),
                                fontWeight = FontWeight.Bold,
                            ),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(12f.pxY(heightScale)))
                        Text(
                            text = state.rewardText,
                            style = TextStyle(
                                fontSize = 28.sp.scaled(scale),
                                lineHeight = 32.sp.scaled(scale),
                                fontWeight = FontWeight.ExtraBold,
                            ),
                            color = Color(0xFFFFE48C),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(10f.pxY(heightScale)))
                        Text(
                            text = state.description,
                            style = TextStyle(
                                fontSize = 12.sp.scaled(scale),
                                lineHeight = 18.sp.scaled(scale),
                            ),
                            color = Color.White.copy(alpha = 0.7f),
                            textAlign = TextAlign.Center,
                        )
                        // Takes all leftover height in the column, pushing the button to the
                        // bottom of the panel whatever the text length.
                        Spacer(modifier = Modifier.weight(1f))
                        BigWheelPrimaryButton(
                            text = "知道了",
                            widthScale = widthScale,
                            heightScale = heightScale,
                            scale = scale,
                            width = 170f.pxX(widthScale),
                            onClick = onConfirm,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(18f.pxY(heightScale)))
            // Sits below the panel, outside its clipped area.
            Image(
                painter = painterResource(id = R.drawable.money_big_wheel_dialog_close),
                contentDescription = null,
                modifier = Modifier
                    .size(22f.pxX(widthScale))
                    .clickable(onClick = onClose),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Pill-shaped gradient button used on the page and in the dialog. The width default is evaluated
 * from widthScale at each call, which Kotlin allows because earlier parameters are in scope; the
 * dialog passes 170 instead.
 */
@Composable
private fun BigWheelPrimaryButton(
    text: String,
    widthScale: Float,
    heightScale: Float,
    scale: Float,
    enabled: Boolean = true,
    onClick: () -> Unit,
    width: Dp = 184f.pxX(widthScale),
) {
    // Clip and border use the same corner radius, and clickable comes after clip, so the press
    // indication stays inside the pill shape.
    Box(
        modifier = Modifier
            .width(width)
            .height(54f.pxY(heightScale))
            .clip(RoundedCornerShape(44f.pxX(widthScale)))
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF4CF65C),
                        Color(0xFF2CB93D),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color(0x66E6FFCF),
                shape = RoundedCornerShape(44f.pxX(widthScale)),
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 20.sp.scaled(scale),
                lineHeight = 20.sp.scaled(scale),
                fontWeight = FontWeight.ExtraBold,
            ),
            color = Color.White,
        )
    }
}

/**
 * unit is the key resolveWheelResultState matches on; title is only displayed.
 */
private data class WheelPrize(val title: String, val unit: String, val iconRes: Int)

/**
 * Each case is a data object with fixed text, icon and background choice, so results carry no
 * per-spin data, and equality and toString come from the object itself.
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

    data object TryAgain : BigWheelResultState(
        title = "谢谢参与",
        rewardText = "明天再来",
        description = "福利场和大转盘都会持续开放",
        iconRes = R.drawable.money_big_wheel_dialog_heart,
        useAltBackground = true
    )
}

// Spins the wheel onto the target prize, shows its result and always clears the spinning flag.
private suspend fun runWheelSpin(
    wheelRotation: Animatable<Float, AnimationVector1D>,
    targetPrizeIndex: Int,
    prizes: List<WheelPrize>,
    targetResultState: BigWheelResultState,
    dialogState: MutableState<BigWheelResultState?>,
    isSpinning: MutableState<Boolean>
) {
    try {
        // Six full turns, so every spin travels at least 2160° before settling. The angle starts
        // from the live value, so each spin continues from wherever the previous one stopped.
        val targetAngle = calculateWheelTargetRotation(
            wheelRotation.value,
            targetPrizeIndex,
            prizes.size,
            6
        )
        // Suspends for 4200 ms; FastOutSlowInEasing starts fast and slows into the target angle.
        // If the coroutine is cancelled here, the assignment below is skipped and no dialog opens.
        wheelRotation.animateTo(
            targetValue = targetAngle,
            animationSpec = tween(
                durationMillis = 4200,
                easing = FastOutSlowInEasing
            )
        )
        // A non-null value both opens the dialog and blurs the page content in BigWheelScreen.
        dialogState.value = targetResultState
    } finally {
        // Clearing the flag re-enables the GO hub and the main button, though the dialog's scrim
        // still covers them until it closes.
        isSpinning.value = false
    }
}

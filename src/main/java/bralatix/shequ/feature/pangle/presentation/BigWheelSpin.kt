package bralatix.shequ.feature.pangle.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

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
        // Passes the current angle so the target is worked out from where the wheel rests now.
        val targetAngle = calculateWheelTargetRotation(
            wheelRotation.value,
            targetPrizeIndex,
            prizes.size,
            6
        )
        // 4200 ms with FastOutSlowInEasing slows the wheel gradually onto the prize.
        wheelRotation.animateTo(
            targetValue = targetAngle,
            animationSpec = tween(
                durationMillis = 4200,
                easing = FastOutSlowInEasing
            )
        )
        // Reached only if animateTo completes; a cancelled spin throws first and shows no dialog.
        dialogState.value = targetResultState
    } finally {
        // Cleared in finally so cancellation or failure never leaves the flag stuck true.
        isSpinning.value = false
    }
}

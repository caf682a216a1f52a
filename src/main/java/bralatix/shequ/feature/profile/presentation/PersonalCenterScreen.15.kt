package bralatix.shequ.feature.profile.presentation

import android.util.Log
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import bralatix.shequ.R
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdKit
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdStage
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

private object ProfileBottomBannerConfig {
    const val TAG = "ProfileBottomBanner"
}

// Bottom ad banner: shows a placeholder image until a Sigmob banner loads,
// with an "ad" label in the lower corner.
@Composable
private fun AdSection(
    xScale: Float,
    yScale: Float,
    textScale: Float
) {
    val context = LocalContext.current
    // Recomputed only when the context changes. It may be null, which is handled in the factory.
    val activity = remember(context) { context.findActivity() }
    // Remembered without keys, so one slot lives for the whole time this section is in
    // composition. The effect below releases it.
    val bannerSlot = remember { SigmobAdKit.banner() }
    var bannerLoaded by remember { mutableStateOf(false) }

    // Keyed on the slot, which is remembered once, so this effect runs a single time and destroys
    // the banner only when the section leaves composition.
    DisposableEffect(bannerSlot) {
        Log.d(ProfileBottomBannerConfig.TAG, "banner slot attached, placement will use profile banner config")
        onDispose {
            bannerSlot.destroy()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(100f, yScale))
            .clip(RoundedCornerShape(pxX(8f, xScale)))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(pxX(8f, xScale)))
    ) {
        // The placeholder is drawn first, so it sits beneath the ad container. It is dropped once
        // a success stage arrives.
        if (!bannerLoaded) {
            Image(
                painter = painterResource(R.drawable.profile_ad_banner),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }

        // Load and show happen inside the factory, so they run once per view creation, not on
        // recomposition. There is no update block.
        AndroidView(
            factory = { viewContext ->
                FrameLayout(viewContext).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // With no activity the container stays empty and bannerLoaded stays false, so
                    // the placeholder and the "广告位" label remain.
                    if (activity == null) {
                        Log.e(ProfileBottomBannerConfig.TAG, "start load banner aborted: activity is null")
                        return@apply
                    }

                    Log.d(ProfileBottomBannerConfig.TAG, "start load banner, activity=${activity.javaClass.simpleName}")

                    val loadStarted = bannerSlot.load(
                        activity = activity,
                        container = this,
                        extras = mapOf(
                            "scene" to "profile_bottom_banner",
                            "sceneDesc" to "\u6211\u7684\u9875\u9762\u5e95\u90e8\u6a2a\u5e45"
                        ),
                    ) { adEvent ->
                        Log.d(
                            ProfileBottomBannerConfig.TAG,
                            "stage=${adEvent.stage} success=${adEvent.success} placement=${adEvent.placementId} message=${adEvent.message}",
                        )
                        // Success stages reveal the ad and failure stages restore the placeholder.
                        // Any other stage leaves the current state unchanged.
                        when (adEvent.stage) {
                            SigmobAdStage.LOAD_SUCCESS,
                            SigmobAdStage.SHOW_SUCCESS,
                            SigmobAdStage.AUTO_LOAD_SUCCESS -> bannerLoaded = true

                            SigmobAdStage.LOAD_FAILED,
                            SigmobAdStage.SHOW_FAILED,
                            SigmobAdStage.AUTO_LOAD_FAILED -> bannerLoaded = false

                            else -> Unit
                        }
                    }
                    Log.d(ProfileBottomBannerConfig.TAG, "load started=$loadStarted")
                    val showResult = bannerSlot.show()
                    Log.d(ProfileBottomBannerConfig.TAG, "show started=$showResult")
                }
            },
            modifier = Modifier.matchParentSize()
        )

        // A fixed pill drawn over both the placeholder and the ad. Its size scales with xScale and
        // yScale.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = pxY(8f, yScale))
                .size(width = pxX(35f, xScale), height = pxY(3f, yScale))
                .clip(RoundedCornerShape(999.dp))
                .background(Color.White.copy(alpha = 0.72f)),
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = pxX(10f, xScale), bottom = pxY(10f, yScale))
                .clip(RoundedCornerShape(pxX(4f, xScale)))
                .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(pxX(4f, xScale)))
                .padding(horizontal = pxX(6f, xScale), vertical = pxY(2f, yScale))
        ) {
            // The label follows bannerLoaded, so it flips back after a later failure stage.
            Text(
                text = if (bannerLoaded) "广告" else "广告位",
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(8.sp, textScale),
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/*
 * Compose DisposableEffectResult that, when its effect is disposed, logs a debug message and then
 * destroys the banner ad slot it was given.
 */
package bralatix.shequ.feature.profile.presentation

import android.util.Log

import androidx.compose.runtime.DisposableEffectResult

import bralatix.shequ.core.ad.windmill.sigmob.SigmobBannerAdSlot

class AdSectionOnDispose(
    private val bannerSlot: SigmobBannerAdSlot
) : DisposableEffectResult {
    override fun dispose() {
        Log.d("ProfileBottomBanner", "banner slot disposed")
        bannerSlot.destroy()
    }
}

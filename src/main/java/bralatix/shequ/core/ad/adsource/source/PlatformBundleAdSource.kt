/*
 * Connects the WindMill SDK to the app's ad-source template for splash, feed and rewarded ads, and
 * reports results to the caller's onResult as AdSourceEvent values tagged PLATFORM_BUNDLE. Before
 * a splash or feed load, the class checks that the SDK is initialized and that the placement id
 * from WindMillConstants is not blank. It then destroys the previous ad of that kind and builds a
 * new request. The two fields each keep at most one live ad, and destroy releases both. Rewarded
 * video is handed off entirely to WindMillSdkManager.
 */
package bralatix.shequ.core.ad.adsource.source

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdRequest
import com.windmill.sdk.splash.IWMSplashEyeAd
import com.windmill.sdk.splash.WMSplashAd
import com.windmill.sdk.splash.WMSplashAdListener
import com.windmill.sdk.splash.WMSplashAdRequest

import bralatix.shequ.core.ad.adsource.AdSourceCategory
import bralatix.shequ.core.ad.adsource.AdSourceEvent
import bralatix.shequ.core.ad.adsource.AdSourceTemplate
import bralatix.shequ.core.ad.windmill.WindMillConstants
import bralatix.shequ.core.ad.windmill.WindMillSdkManager

class PlatformBundleAdSource : AdSourceTemplate {
    override val source: AdSourceCategory = AdSourceCategory.PLATFORM_BUNDLE

    /**
     * Holds the current ads so that the next load of the same kind, or destroy, can release them.
     * Each field is overwritten by the next load of its kind.
     */
    private var activeSplashAd: WMSplashAd? = null
    private var activeNativeAd: WMNativeAd? = null

    override fun loadSplash(
        activity: Activity,
        container: ViewGroup,
        userId: String,
        onResult: (AdSourceEvent) -> Unit
    ) {
        if (!WindMillSdkManager.isInitialized()) {
            onResult(event(false, "平台源 SDK 未初始化: ${WindMillSdkManager.statusMessage()}"))
            return
        }

        val placementId = WindMillConstants.splashPlacementId
        if (placementId.isBlank()) {
            onResult(event(false, "平台源开屏广告位为空"))
            return
        }

        // Releases the earlier splash before a new one replaces it in activeSplashAd, so repeated
        // calls don't keep earlier ads alive.
        activeSplashAd?.destroy()
        val request = WMSplashAdRequest(
            placementId,
            userId,
            hashMapOf("scene" to "platform_bundle_splash")
        )
        val splashAd = WMSplashAd(
            activity,
            request,
            object : WMSplashAdListener {
                // A finished load reports nothing; success is reported only when the ad is
                // actually presented.
                override fun onSplashAdSuccessLoad(requestId: String) = Unit

                override fun onSplashAdFailToLoad(error: WindMillError, message: String) {
                    // Fall back to the error's own message when the callback message is blank
                    onResult(event(false, "平台源开屏加载失败: ${error.errorCode} ${message.ifBlank { error.message }}".trim()))
                }

                override fun onSplashAdSuccessPresent(info: AdInfo) {
                    onResult(event(true, "平台源开屏展示成功", formatAdInfo(info)))
                }

                override fun onSplashAdFailToPresent(error: WindMillError, message: String) {
                    onResult(event(false, "平台源开屏展示失败: ${error.errorCode} ${message.ifBlank { error.message }}".trim()))
                }

                override fun onSplashAdClicked(info: AdInfo) = Unit

                // Releases whatever splash activeSplashAd holds at the moment of closing and
                // clears the field.
                override fun onSplashClosed(info: AdInfo, splashEye: IWMSplashEyeAd?) {
                    activeSplashAd?.destroy()
                    activeSplashAd = null
                }
            }
        )

        // The field is set before loadAdAndShow, so onSplashClosed and destroy can reach this ad
        // once the SDK starts calling back.
        activeSplashAd = splashAd
        splashAd.loadAdAndShow(container)
    }

    override fun loadFeed(
        context: Context,
        userId: String,
        adCount: Int,
        onResult: (AdSourceEvent) -> Unit
    ) {
        if (!WindMillSdkManager.isInitialized()) {
            onResult(event(false, "平台源 SDK 未初始化: ${WindMillSdkManager.statusMessage()}"))
            return
        }

        val placementId = WindMillConstants.nativeSmallPlacementId
        if (placementId.isBlank()) {
            onResult(event(false, "平台源信息流广告位为空"))
            return
        }

        // Same release-before-replace step as the splash path, applied to the native feed ad.
        activeNativeAd?.destroy()
        // Counts of zero or below are raised to 1, so an adCount of -3 asks for one ad.
        val request = WMNativeAdRequest(
            placementId,
            userId,
            adCount.coerceAtLeast(1),
            hashMapOf("scene" to "platform_bundle_feed")
        )
        val nativeAd = WMNativeAd(context, request)
        activeNativeAd = nativeAd

        val started = nativeAd.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onFeedAdLoad(requestId: String) {
                // Reports how many ads the SDK actually returned, which can differ from the
                // requested adCount.
                val count = nativeAd.nativeADDataList.size
                onResult(
                    event(
                        true,
                        "平台源信息流加载成功",
                        mapOf("requestId" to requestId, "adCount" to count.toString())
                    )
                )
            }

            override fun onError(error: WindMillError, message: String) {
                onResult(event(false, "平台源信息流加载失败: ${error.errorCode} ${message.ifBlank { error.message }}".trim()))
            }
        })

        // When loadAd returns false the request did not start, and this branch sends its own
        // failure event.
        if (!started) {
            onResult(event(false, "平台源信息流发起加载失败"))
        }
    }

    override fun showReward(
        activity: Activity,
        userId: String,
        onResult: (AdSourceEvent) -> Unit
    ) {
        // Makes none of the init or placement checks used for splash and feed; the manager's
        // success flag and message pass through unchanged.
        WindMillSdkManager.showRewardVideo(
            activity = activity,
            placementId = WindMillConstants.rewardPlacementId,
            userId = userId
        ) { success, message ->
            onResult(event(success, message))
        }
    }

    override fun destroy() {
        activeSplashAd?.destroy()
        activeSplashAd = null
        activeNativeAd?.destroy()
        activeNativeAd = null
    }

    /**
     * Stamps each event with this class's source so receivers can tell which ad source produced
     * it; extras default to an empty map.
     */
    private fun event(
        success: Boolean,
        message: String,
        extras: Map<String, String> = emptyMap()
    ): AdSourceEvent {
        return AdSourceEvent(
            source = source,
            success = success,
            message = message,
            extras = extras
        )
    }

    /**
     * Returns an empty map for null info. Otherwise it copies the network name, eCPM and placement
     * id under the keys network, ecpm and placementId, leaving out blank values.
     */
    private fun formatAdInfo(info: AdInfo?): Map<String, String> {
        if (info == null) return emptyMap()

        return buildMap {
            info.networkName!!.takeIf { it.isNotBlank() }?.let { put("network", it) }
            info.geteCPM()!!.takeIf { it.isNotBlank() }?.let { put("ecpm", it) }
            info.placementId!!.takeIf { it.isNotBlank() }?.let { put("placementId", it) }
        }
    }
}

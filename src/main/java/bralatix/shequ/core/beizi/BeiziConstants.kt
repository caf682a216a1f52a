/*
 * Holds the BeiZi app id, ad space ids and rewarded video settings that BeiziSdkManager passes to
 * the SDK.
 */
package bralatix.shequ.core.beizi

object BeiziConstants {
    const val androidAppId = "YOUR_BEIZI_APP_ID"

    const val androidSplashSpaceId = "YOUR_BEIZI_SPLASH_SPACE_ID"

    const val androidNativeLargeSpaceId = "YOUR_BEIZI_NATIVE_LARGE_SPACE_ID"

    const val androidNativeSmallSpaceId = "YOUR_BEIZI_NATIVE_SMALL_SPACE_ID"

    const val androidInterstitialSpaceId = "YOUR_BEIZI_INTERSTITIAL_SPACE_ID"

    const val androidRewardVideoSpaceId = "YOUR_BEIZI_REWARD_VIDEO_SPACE_ID"

    const val rewardedVideoTemplateType = 2

    /**
     * Passed to RewardedVideoAd as its timeout: 10_000 ms is 10 seconds.
     */
    const val rewardedVideoTimeoutMs = 10_000L
}

package bralatix.shequ.core.ad.windmill

/**
 * WindMill 广告平台配置。
 */
object WindMillConstants {

    /** 媒体 ID */
    val appId: String = "YOUR_WINDMILL_APP_ID".trim()

    /** 开屏广告位 */
    val splashPlacementId: String = "YOUR_SPLASH_PLACEMENT_ID".trim()

    /** 原生小图广告位 */
    val nativeSmallPlacementId: String = "YOUR_NATIVE_SMALL_PLACEMENT_ID".trim()

    /** 个人页横幅广告位 */
    val profileBannerPlacementId: String = "YOUR_PROFILE_BANNER_PLACEMENT_ID".trim()

    /** 大图原生 */
    val nativeLargePlacementId: String = "YOUR_NATIVE_LARGE_PLACEMENT_ID".trim()

    /** 插屏 */
    val interstitialPlacementId: String = "YOUR_INTERSTITIAL_PLACEMENT_ID".trim()

    /** 奖励视频 */
    val rewardPlacementId: String = "YOUR_REWARD_PLACEMENT_ID".trim()

    /** 是否为成人属性 */
    val adult: Boolean = true

    /** 个性化投放开关 */
    val personalizedAdvertisingOn: Boolean = true

    /** 是否开启 SDK 调试 */
    val debugEnable: Boolean = false

    /** 是否支持多进程 */
    val supportMultiProcess: Boolean = true

    /** 微信开放平台 **AppID** */
    val wxOpenAppId: String = "".trim()
}

/*
 * Names the five ad kinds, matching the five slot caches in SigmobAdKit.
 */
package bralatix.shequ.core.ad.windmill.sigmob

enum class SigmobAdType {
    SPLASH,
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE
}

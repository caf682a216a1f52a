/*
 * Holds the Pangle app, site and ad slot code identifiers and a settings asset name; the loader
 * reads the feed and banner codes.
 */
package bralatix.shequ.core.pangle

object PangleConstants {
    const val appId = "YOUR_PANGLE_APP_ID"
    const val siteId = "YOUR_PANGLE_SITE_ID"
    const val feedCodeId = "961996692"
    const val bannerCodeId = "961994423"
    const val rewardCodeId = "954640435"
    const val sdkSettingsAsset = "SDK_Setting_5434881.json"
}

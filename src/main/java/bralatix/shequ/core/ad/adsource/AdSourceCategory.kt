/*
 * Tags each ad result by origin and selects its shared template.
 */
package bralatix.shequ.core.ad.adsource

enum class AdSourceCategory {
    PLATFORM_BUNDLE,
    BEIZI_ADAPTER
}

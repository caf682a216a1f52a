/*
 * Keeps one shared template per ad source category, each built lazily under a lock on first
 * access, and of maps a category to that instance.
 */
package bralatix.shequ.core.ad.adsource

import bralatix.shequ.core.ad.adsource.source.BeiziAdapterAdSource
import bralatix.shequ.core.ad.adsource.source.PlatformBundleAdSource

object AdSourceSamples {
    val platformBundle: AdSourceTemplate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlatformBundleAdSource()
    }

    val beiziAdapter: AdSourceTemplate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BeiziAdapterAdSource()
    }

    fun of(category: AdSourceCategory): AdSourceTemplate {
        return when (category) {
            AdSourceCategory.PLATFORM_BUNDLE -> platformBundle
            AdSourceCategory.BEIZI_ADAPTER -> beiziAdapter
        }
    }

    /**
     * Reading each property here builds any template not yet created, only to destroy it.
     */
    fun destroyAll() {
        platformBundle.destroy()
        beiziAdapter.destroy()
    }
}

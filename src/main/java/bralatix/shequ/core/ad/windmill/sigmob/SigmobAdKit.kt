/*
 * Caches one ad slot per placement ID for each of five ad kinds, and exposes the pending ad report
 * store through the application context. Slot getters create a slot the first time it is asked for
 * and reuse it after that. The release methods destroy slots and drop them, so the next getter
 * call builds a fresh one. When no application context is available, the report methods return an
 * empty or zero result and do not touch the store.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import android.content.Context

import bralatix.shequ.core.ad.windmill.WindMillConstants
import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.ad.windmill.sigmob.report.SigmobAdReportRecord
import bralatix.shequ.core.ad.windmill.sigmob.report.SigmobAdReportStore

import java.util.concurrent.ConcurrentHashMap

object SigmobAdKit {
    /**
     * There is one map per ad kind, keyed by placement ID; the same ID may appear in several maps
     * at once.
     */
    private val splashSlots = ConcurrentHashMap<String, SigmobSplashAdSlot>()
    private val bannerSlots = ConcurrentHashMap<String, SigmobBannerAdSlot>()
    private val interstitialSlots = ConcurrentHashMap<String, SigmobInterstitialAdSlot>()
    private val rewardSlots = ConcurrentHashMap<String, SigmobRewardAdSlot>()
    private val nativeSlots = ConcurrentHashMap<String, SigmobNativeAdSlot>()

    fun userId(): String = Config.userId

    /**
     * Returns the cached slot for the placement and creates it on first request, so repeated calls
     * with the same ID give the same instance.
     */
    fun splash(placementId: String = WindMillConstants.splashPlacementId): SigmobSplashAdSlot =
        splashSlots.getOrPut(placementId) { SigmobSplashAdSlot(placementId) }

    fun banner(placementId: String = WindMillConstants.profileBannerPlacementId): SigmobBannerAdSlot =
        bannerSlots.getOrPut(placementId) { SigmobBannerAdSlot(placementId) }

    fun interstitial(placementId: String = WindMillConstants.interstitialPlacementId): SigmobInterstitialAdSlot =
        interstitialSlots.getOrPut(placementId) { SigmobInterstitialAdSlot(placementId) }

    fun reward(placementId: String = WindMillConstants.rewardPlacementId): SigmobRewardAdSlot =
        rewardSlots.getOrPut(placementId) { SigmobRewardAdSlot(placementId) }

    fun native(placementId: String = WindMillConstants.nativeSmallPlacementId): SigmobNativeAdSlot =
        nativeSlots.getOrPut(placementId) { SigmobNativeAdSlot(placementId) }

    /**
     * The limit caps how many pending records are read; without an application context the result
     * is an empty list.
     */
    fun pendingReports(limit: Int = 50): List<SigmobAdReportRecord> {
        val context: Context = WindMillSdkManager.applicationContextOrNull() ?: return emptyList()
        return SigmobAdReportStore.loadPending(context, limit)
    }

    /**
     * Gives the same pending records as pendingReports, serialized by the store; without a context
     * the result is the empty JSON array.
     */
    fun pendingReportsJson(limit: Int = 50): String {
        val context: Context = WindMillSdkManager.applicationContextOrNull() ?: return "[]"
        return SigmobAdReportStore.pendingAsJson(context, limit)
    }

    /**
     * Returns the count the store reports for the given IDs, or 0 when there is no context.
     */
    fun markReportsUploaded(recordIds: Collection<String>): Int {
        val context: Context = WindMillSdkManager.applicationContextOrNull() ?: return 0
        return SigmobAdReportStore.markReported(context, recordIds)
    }

    fun pendingReportCount(): Int {
        val context: Context = WindMillSdkManager.applicationContextOrNull() ?: return 0
        return SigmobAdReportStore.pendingCount(context)
    }

    fun clearReports() {
        val context: Context = WindMillSdkManager.applicationContextOrNull() ?: return
        SigmobAdReportStore.clear(context)
    }

    /**
     * Checks the map of every kind, because a placement ID is not tied to one kind. Each slot
     * found is removed and then destroyed, so later getters build a new one. An unknown ID does
     * nothing.
     */
    fun releasePlacement(placementId: String) {
        splashSlots.remove(placementId)?.destroy()
        bannerSlots.remove(placementId)?.destroy()
        interstitialSlots.remove(placementId)?.destroy()
        rewardSlots.remove(placementId)?.destroy()
        nativeSlots.remove(placementId)?.destroy()
    }

    /**
     * Destroys every cached slot of all five kinds before any map is emptied.
     */
    fun releaseAll() {
        splashSlots.values.forEach { it.destroy() }
        bannerSlots.values.forEach { it.destroy() }
        interstitialSlots.values.forEach { it.destroy() }
        rewardSlots.values.forEach { it.destroy() }
        nativeSlots.values.forEach { it.destroy() }
        // After the maps are cleared, each getter creates a new slot on its next call.
        splashSlots.clear()
        bannerSlots.clear()
        interstitialSlots.clear()
        rewardSlots.clear()
        nativeSlots.clear()
    }
}

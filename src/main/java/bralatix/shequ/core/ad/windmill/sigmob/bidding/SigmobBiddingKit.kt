/*
 * Keeps one reward ad slot per placement id in a concurrent map, creating it on first request and
 * destroying it when it is released.
 */
package bralatix.shequ.core.ad.windmill.sigmob.bidding

import bralatix.shequ.core.ad.windmill.WindMillConstants
import java.util.concurrent.ConcurrentHashMap

/**
 * Sigmob 激励视频广告位管理，按 placementId 缓存 [SigmobRewardBiddingAdSlot]。
 */
object SigmobBiddingKit {
    private val rewardSlots = ConcurrentHashMap<String, SigmobRewardBiddingAdSlot>()

    fun reward(placementId: String = WindMillConstants.rewardPlacementId): SigmobRewardBiddingAdSlot {
        return rewardSlots.getOrPut(placementId) { SigmobRewardBiddingAdSlot(placementId) }
    }

    fun releasePlacement(placementId: String) {
        rewardSlots.remove(placementId)?.destroy()
    }

    /**
     * Every cached slot is destroyed before the map is cleared, so later reward() calls build
     * fresh slots.
     */
    fun releaseAll() {
        rewardSlots.values.forEach { it.destroy() }
        rewardSlots.clear()
    }
}

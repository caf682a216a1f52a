package bralatix.shequ.core.ad

import android.app.Activity
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import bralatix.shequ.core.ad.adsource.AdSourceCategory
import bralatix.shequ.core.ad.adsource.AdSourceEvent
import bralatix.shequ.core.ad.adsource.AdSourceSamples
import bralatix.shequ.core.ad.windmill.sigmob.bidding.SigmobBiddingKit
import bralatix.shequ.core.ad.windmill.sigmob.bidding.SigmobBiddingPriceSnapshot
import bralatix.shequ.core.ad.windmill.sigmob.bidding.SigmobRewardBiddingListener
import bralatix.shequ.core.ad.windmill.sigmob.bidding.SigmobRewardBiddingLoadParams
import bralatix.shequ.core.beizi.BeiziSdkManager
import com.sigmob.windad.rewardVideo.WindRewardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdKitsTest {
    private lateinit var app: HappyCommunityApp
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        FirstLaunchPrefs(app).setPrivacyPolicyAgreed()
        app.initializeSdksAfterConsent()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun biddingRewardLoadsReportsPricesAndRewards() {
        val calls = mutableListOf<String>()
        var price: SigmobBiddingPriceSnapshot? = null
        val slot = SigmobBiddingKit.reward("bidding_test")

        val started = slot.load(
            SigmobRewardBiddingLoadParams(userId = "u1", bidFloor = 150),
            object : SigmobRewardBiddingListener {
                override fun onLoadSuccess(placementId: String, snapshot: SigmobBiddingPriceSnapshot) {
                    calls += "load"
                    price = snapshot
                }

                override fun onRewarded(placementId: String, rewardInfo: WindRewardInfo) {
                    calls += "rewarded:${rewardInfo.isReward}"
                }

                override fun onClosed(placementId: String) {
                    calls += "closed"
                }
            }
        )

        assertTrue(started)
        assertEquals(SigmobBiddingPriceSnapshot("150", "CNY"), price)
        assertTrue(slot.sendWinNotification(auctionPrice = 150, highestLossPrice = 120))
        assertTrue(slot.show())
        assertEquals(listOf("load", "rewarded:true", "closed"), calls)
        assertFalse(slot.isReady())
        assertTrue(slot.sendLossNotification())

        SigmobBiddingKit.releasePlacement("bidding_test")
        assertFalse(slot.sendWinNotification(100))
    }

    @Test
    fun beiziInstallsAndShowsARewardVideo() {
        BeiziSdkManager.install(app)
        val results = mutableListOf<Pair<Boolean, String>>()

        BeiziSdkManager.showRewardVideo(activity) { success, message -> results += success to message }

        assertTrue(BeiziSdkManager.isReady())
        assertEquals("BeiZi SDK started", BeiziSdkManager.statusMessage())
        assertEquals(listOf(true to "激励视频奖励发放成功"), results)
    }

    @Test
    fun adSourceTemplatesReportOneEventPerCall() {
        val events = mutableListOf<AdSourceEvent>()
        val platform = AdSourceSamples.of(AdSourceCategory.PLATFORM_BUNDLE)

        platform.loadSplash(activity, FrameLayout(activity)) { events += it }
        platform.loadFeed(activity, adCount = 3) { events += it }
        platform.showReward(activity) { events += it }
        AdSourceSamples.beiziAdapter.loadSplash(activity, FrameLayout(activity)) { events += it }
        AdSourceSamples.beiziAdapter.showReward(activity) { events += it }
        AdSourceSamples.destroyAll()

        assertEquals(listOf(true, true, true, false, true), events.map { it.success })
        assertEquals("平台源开屏展示成功", events[0].message)
        assertEquals("3", events[1].extras["adCount"])
        assertEquals(AdSourceCategory.BEIZI_ADAPTER, events[3].source)
    }
}

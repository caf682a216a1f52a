package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SigmobAdKitTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<HappyCommunityApp>()
        FirstLaunchPrefs(app).setPrivacyPolicyAgreed()
        app.initializeSdksAfterConsent()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SigmobAdKit.releaseAll()
        SigmobAdKit.clearReports()
    }

    @Test
    fun splashLoadsShowsAndEndsClosed() {
        val events = mutableListOf<SigmobAdEvent>()
        val container = FrameLayout(activity)

        val started = SigmobAdKit.splash().loadAndShow(activity, container, onEvent = { events += it })

        assertTrue(started)
        assertEquals(
            listOf(
                SigmobAdStage.LOAD_REQUESTED,
                SigmobAdStage.SHOW_REQUESTED,
                SigmobAdStage.LOAD_SUCCESS,
                SigmobAdStage.SHOW_SUCCESS,
                SigmobAdStage.CLOSED
            ),
            events.map { it.stage }
        )
        assertEquals(0, container.childCount)
    }

    @Test
    fun eventsWithAdInfoQueueReportsUntilMarkedUploaded() {
        SigmobAdKit.splash().loadAndShow(activity, FrameLayout(activity))

        val pending = SigmobAdKit.pendingReports()
        assertEquals(listOf("SHOW_SUCCESS", "CLOSED"), pending.map { it.stage })
        assertEquals(2, SigmobAdKit.pendingReportCount())
        assertEquals(pending.map { it.localRecordId }, JSONArray(SigmobAdKit.pendingReportsJson()).let { json ->
            (0 until json.length()).map { json.getJSONObject(it).getString("localRecordId") }
        })
        assertEquals("Sigmob", pending.first().networkName)

        assertEquals(2, SigmobAdKit.markReportsUploaded(pending.map { it.localRecordId }))
        assertEquals(0, SigmobAdKit.pendingReportCount())
        assertEquals("[]", SigmobAdKit.pendingReportsJson())
    }

    @Test
    fun rewardInterstitialNativeAndBannerSlotsRunTheirAds() {
        val reward = mutableListOf<SigmobAdEvent>()
        assertTrue(SigmobAdKit.reward().loadAndShow(activity, onEvent = { reward += it }))
        val rewarded = reward.single { it.stage == SigmobAdStage.REWARDED }
        assertEquals(true, rewarded.rewardInfo?.isReward)
        assertEquals(SigmobAdStage.CLOSED, reward.last().stage)

        val interstitial = mutableListOf<SigmobAdStage>()
        val slot = SigmobAdKit.interstitial()
        assertTrue(slot.load(activity, onEvent = { interstitial += it.stage }))
        assertTrue(slot.isReady())
        assertTrue(slot.show(activity))
        assertEquals(SigmobAdStage.CLOSED, interstitial.last())

        val native = mutableListOf<SigmobAdEvent>()
        assertTrue(SigmobAdKit.native().load(activity, adCount = 2, onEvent = { native += it }))
        assertEquals("2", native.single { it.stage == SigmobAdStage.LOAD_SUCCESS }.extras["adCount"])
        assertTrue(SigmobAdKit.native().isReady())

        val banner = mutableListOf<SigmobAdStage>()
        val container = FrameLayout(activity)
        assertTrue(SigmobAdKit.banner().load(activity, container, extras = mapOf("scene" to "test"), onEvent = { banner += it.stage }))
        assertTrue(SigmobAdKit.banner().show())
        assertEquals(SigmobAdStage.SHOW_SUCCESS, banner.last())
        assertEquals(1, container.childCount)

        SigmobAdKit.releaseAll()
        assertEquals(0, container.childCount)
    }

    @Test
    fun showWithoutLoadFails() {
        val events = mutableListOf<SigmobAdEvent>()
        SigmobAdKit.reward().load(activity, onEvent = { events += it })
        SigmobAdKit.reward().destroy()

        assertEquals(false, SigmobAdKit.reward().show(activity))
        assertEquals(SigmobAdStage.SHOW_FAILED, events.last().stage)
        assertEquals(false, events.last().success)
    }
}

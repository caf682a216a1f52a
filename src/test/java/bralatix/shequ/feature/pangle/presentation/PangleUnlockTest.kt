package bralatix.shequ.feature.pangle.presentation

import androidx.appcompat.app.AppCompatActivity
import bralatix.shequ.core.pangle.PanglePlayletConfig
import com.bytedance.sdk.djx.DJXDramaUnlockHelper
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The unlock flows the drama player and the novel reader hand to the SDK, run on an activity of the
 * app once its start has installed the SDKs, with the Sigmob reward ad.
 */
@RunWith(RobolectricTestRunner::class)
class PangleUnlockTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = true)

    private lateinit var host: AppCompatActivity

    private val drama = DJXDrama().apply { id = 990_001L }
    private var cancels = 0
    private val unlockCallback = IDJXDramaUnlockListener.UnlockCallback { cancels++ }
    private val novelResults = mutableListOf<Boolean>()
    private val novelCallback = object : INovUnlockListener.CustomAdCallback {
        override fun onShow(extra: String) = Unit
        override fun onRewardVerify(result: NovRewardAdResult) {
            novelResults += result.isRewardValid
        }
    }

    @Before
    fun startAndClearUnlocks() {
        host = startSdksAndOpenHost()
        DJXDramaUnlockHelper.reset()
    }

    @Test
    fun aRewardedAdUnlocksTheNextEpisodesThroughTheSdkHelper() {
        val config = buildDramaDetailConfig(host, "PangleUnlockTest")

        config.unlockListener.unlockFlowStart(drama, unlockCallback, null)

        assertTrue(DJXDramaUnlockHelper.isUnlocked(drama.id, PanglePlayletConfig.unlockEpisodeCount))
        assertEquals(0, cancels)
    }

    @Test
    fun withoutALiveHostNoRewardIsGrantedAndTheUnlockIsCancelled() {
        host.finish()

        createDramaUnlockListener(host, "PangleUnlockTest").unlockFlowStart(drama, unlockCallback, null)

        assertFalse(DJXDramaUnlockHelper.isUnlocked(drama.id, 1))
        assertEquals(1, cancels)
    }

    @Test
    fun aNovelUnlockThatCannotLoadItsAdIsAnsweredOnceWithFailure() {
        host.finish()

        createNovelUnlockListener(host, "PangleUnlockTest").onShowCustomAd(novelCallback)

        assertEquals(listOf(false), novelResults)
    }
}

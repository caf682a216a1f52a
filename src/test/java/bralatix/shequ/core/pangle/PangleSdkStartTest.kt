package bralatix.shequ.core.pangle

import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.nov.api.NovSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK start that the app runs once the privacy policy is agreed: WindMill first, then Pangle,
 * whose content modules start only after the ad SDK.
 */
@RunWith(RobolectricTestRunner::class)
class PangleSdkStartTest {

    @Test
    fun consentStartsWindMillThenTheDramaNovelAndVideoModules() {
        val app = ApplicationProvider.getApplicationContext<HappyCommunityApp>()
        FirstLaunchPrefs(app).setPrivacyPolicyAgreed()
        app.initializeSdksAfterConsent()

        assertTrue(WindMillSdkManager.isInitialized())
        assertEquals("WindMill SDK started", WindMillSdkManager.statusMessage())
        val state = PangleSdkManager.currentState()
        assertEquals(PangleModuleState(true, "TTAdSdk started"), state.ads)
        assertEquals(PangleModuleState(true, "DJXSdk started"), state.drama)
        assertEquals(PangleModuleState(true, "NovSdk started"), state.novel)
        assertEquals(PangleModuleState(true, "DPSdk started"), state.video)
        assertNotNull(DJXSdk.service())
        assertNotNull(NovSdk.service())
    }
}

package bralatix.shequ.core.pangle

import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.NovSdk
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content queries the repositories make through PangleContentServiceExt, once the SDKs have
 * started: a failing query ends with the service's message, an empty drama answer with its own.
 */
@RunWith(RobolectricTestRunner::class)
class PangleContentServiceExtTest {
    private lateinit var dramas: IDJXService
    private lateinit var novels: INovService

    @Before
    fun startSdks() = runTest {
        val app = ApplicationProvider.getApplicationContext<HappyCommunityApp>()
        FirstLaunchPrefs(app).setPrivacyPolicyAgreed()
        app.initializeSdksAfterConsent()
        dramas = PangleSdkManager.awaitDramaService().getOrThrow()
        novels = NovSdk.service()!!
    }

    @Test
    fun badQueriesFailWithTheServiceMessage() = runTest {
        assertFailsWithMessage("短剧内容为空") { dramas.awaitDrama(999L) }
        assertFailsWithMessage("keyword is empty") { dramas.awaitSearchDramas(" ", true, 1, 10) }
        assertFailsWithMessage("page and count must be at least 1") { dramas.awaitRecommendedDramas(0, 10) }
        assertFailsWithMessage("category is empty") { dramas.awaitDramasByCategory("", 0, 1, 10) }
        assertFailsWithMessage("drama 999 not found") { dramas.awaitEpisodeStatuses(999L, 10) }
        novels.logout(object : INovCallback<Boolean> {
            override fun onSuccess(data: Boolean, others: DJXOthers?) = Unit
            override fun onError(error: DJXError) = Unit
        })
        assertFailsWithMessage("not logged in") { novels.awaitNovelHistory(1, 20) }
    }

    private suspend fun assertFailsWithMessage(message: String, block: suspend () -> Unit) {
        try {
            block()
            fail("expected a failure with \"$message\"")
        } catch (error: IllegalStateException) {
            assertEquals(message, error.message)
        }
    }
}

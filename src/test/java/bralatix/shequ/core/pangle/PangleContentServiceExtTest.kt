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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The content queries the repositories make through PangleContentServiceExt, answered by the drama
 * and novel services once the SDKs have started.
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
    fun dramaQueriesPageFilterAndSearchTheCatalog() = runTest {
        val firstPage = dramas.awaitRecommendedDramas(page = 1, pageSize = 3)
        val secondPage = dramas.awaitRecommendedDramas(page = 2, pageSize = 3)
        assertEquals(3, firstPage.size)
        assertEquals(firstPage.sortedByDescending { it.favoriteCount }, firstPage)
        assertTrue(firstPage.last().favoriteCount >= secondPage.first().favoriteCount)
        assertTrue(firstPage.none { drama -> secondPage.any { it.id == drama.id } })

        assertTrue("古装" in dramas.awaitDramaCategoryListForApp())
        val costume = dramas.awaitDramasByCategory("古装", 0, 1, 10)
        assertTrue(costume.isNotEmpty() && costume.all { it.type == "古装" })
        assertEquals(listOf("锦绣长安"), dramas.awaitSearchDramas("长安", true, 1, 10).map { it.title })

        val drama = dramas.awaitDrama(1003L)
        assertEquals("锦绣长安", drama.title)
        val statuses = dramas.awaitEpisodeStatuses(drama.id, 10)
        assertEquals(drama.total, statuses.size)
        assertFalse(statuses[9].isLocked)
        assertTrue(statuses[10].isLocked)

        dramas.awaitFavorDrama(drama.id, 1, true)
        assertEquals(drama.favoriteCount + 1, dramas.awaitDrama(drama.id).favoriteCount)
        dramas.awaitFavorDrama(drama.id, 1, false)
        assertEquals(drama.favoriteCount, dramas.awaitDrama(drama.id).favoriteCount)
    }

    @Test
    fun novelQueriesAnswerFromTheCatalog() = runTest {
        val categories = novels.awaitNovelCategories()
        val childIds = categories.first { it.name == "男频" }.children.orEmpty().map { it.id }
        val male = novels.awaitStoriesByCategory(categoryId = 2, order = 1, pageSize = 10, page = 1)
        assertTrue(male.isNotEmpty() && male.all { it.categoryId in childIds })

        val feed = novels.awaitNovelFeed(order = 1, pageSize = 4, page = 1)
        assertEquals(4, feed.size)
        assertEquals(feed.sortedByDescending { it.statsCount }, feed)
        assertEquals(listOf("密室之谜"), novels.awaitSearchStories("密室", true, 1, 10).map { it.title })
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

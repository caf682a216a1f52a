package bralatix.shequ.feature.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.search.result.data.RemoteSearchResultRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchResultRepositoryTest {

    private val service by lazy { runBlocking { PangleSdkManager.awaitDramaService().getOrThrow() } }

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWhitespaceKeywordTakesTheRecommendationPathNotASearch() {
        val recommended = runBlocking { service.awaitRecommendedDramas(1, 12) }.take(3).map { it.id }

        val result = runBlocking { RemoteSearchResultRepository().fetchContent("   ") }

        val content = (result as AppResult.Success).data
        assertEquals(recommended, content.featuredCards.map { it.dramaId })
    }
}

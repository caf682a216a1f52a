package bralatix.shequ.feature.theater

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.home.data.RemoteTheaterHomeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TheaterHomeRepositoryTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCachedTheaterHomeIsServedWithoutAskingTheServiceAgain() {
        val fetched = runBlocking { RemoteTheaterHomeRepository(context).fetchContent(null) }
        val served = (fetched as AppResult.Success).data
        // Mark the persisted copy, so only a read from the cache can return the mark.
        val prefs = context.getSharedPreferences("theater_home_cache", Context.MODE_PRIVATE)
        val stored = prefs.getString("theater_home_all", null)!!
        prefs.edit().putString("theater_home_all", stored.replace(served.heroTitle, "缓存里的剧")).commit()

        val again = runBlocking { RemoteTheaterHomeRepository(context).fetchContent(null) }

        assertEquals("缓存里的剧", (again as AppResult.Success).data.heroTitle)
    }
}

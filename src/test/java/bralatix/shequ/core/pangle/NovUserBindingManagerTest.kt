package bralatix.shequ.core.pangle

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovUserBindingManagerTest {

    private lateinit var store: AuthSessionStore
    private lateinit var manager: NovUserBindingManager

    @Before
    fun setUp() {
        store = AuthSessionStore(ApplicationProvider.getApplicationContext<Context>())
        store.clearSession()
        manager = NovUserBindingManager(store)
    }

    @Test
    fun bindsALoggedInUserOnce() = runBlocking {
        store.saveLoginPhone("138 0013 8000")

        manager.bindCurrentUserIfNeeded()

        assertEquals("13800138000", store.boundOuid())
    }

    @Test
    fun leavesALoggedOutSessionUnbound() = runBlocking {
        manager.bindCurrentUserIfNeeded()

        assertEquals("", store.boundOuid())
    }

    @Test
    fun rebindsWhenAnotherUserLogsIn() = runBlocking {
        store.saveLoginPhone("13800138000")
        manager.bindCurrentUserIfNeeded()

        store.saveLoginPhone("13900139000")
        manager.bindCurrentUserIfNeeded()

        assertEquals("13900139000", store.boundOuid())
    }

    @Test
    fun forgetsTheBindingOnLogout() = runBlocking {
        store.saveLoginPhone("13800138000")
        manager.bindCurrentUserIfNeeded()

        manager.logout()

        assertEquals("", store.boundOuid())
    }
}

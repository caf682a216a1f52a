package bralatix.shequ.core.pangle

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovUserBindingManagerTest {

    private lateinit var store: AuthSessionStore
    private lateinit var manager: NovUserBindingManager

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        NovSdk.init(context, "SDK_Setting_5434881.json", NovSdkConfig.Builder().build())
        NovSdk.start(null)
        store = AuthSessionStore(context)
        store.clearSession()
        manager = NovUserBindingManager(store)
        // The novel service outlives a test, so each starts logged out of it.
        manager.logout()
    }

    @Test
    fun bindsALoggedInUserOnce() = runBlocking {
        store.saveLoginPhone("138 0013 8000")

        manager.bindCurrentUserIfNeeded()

        assertEquals("13800138000", store.boundOuid())
        assertTrue(NovSdk.service()!!.isLogin())
    }

    @Test
    fun leavesALoggedOutSessionUnbound() = runBlocking {
        manager.bindCurrentUserIfNeeded()

        assertEquals("", store.boundOuid())
        assertFalse(NovSdk.service()!!.isLogin())
    }

    @Test
    fun doesNotLogInAnAlreadyBoundUserAgain() = runBlocking {
        store.saveLoginPhone("13800138000")
        store.saveBoundOuid("13800138000")

        manager.bindCurrentUserIfNeeded()

        assertFalse(NovSdk.service()!!.isLogin())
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
        assertFalse(NovSdk.service()!!.isLogin())
    }
}

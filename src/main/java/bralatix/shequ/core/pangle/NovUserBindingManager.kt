package bralatix.shequ.core.pangle

import bralatix.shequ.core.auth.AuthSessionStore
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Keeps the novel SDK's user in step with the app session. The ouid last logged in to the SDK is
 * stored as the session's bound ouid, so each user is logged in only once.
 */
@Singleton
class NovUserBindingManager @Inject constructor(
    private val authSessionStore: AuthSessionStore,
) {

    suspend fun bindCurrentUserIfNeeded() {
        val session = authSessionStore.current()
        if (!session.isLoggedIn || session.ouid == authSessionStore.boundOuid()) return
        val service = NovSdk.service() ?: return
        // The binding is stored only when the SDK reports a successful login.
        if (awaitNovResult { callback -> service.login(session.ouid, callback) }) {
            authSessionStore.saveBoundOuid(session.ouid)
        }
    }

    suspend fun logout() {
        NovSdk.service()?.let { service ->
            awaitNovResult { callback -> service.logout(callback) }
        }
        authSessionStore.clearBinding()
    }
}

/**
 * Waits for a login or logout answer of the novel service; an error reads as false.
 */
private suspend fun awaitNovResult(
    call: (INovCallback<Boolean>) -> Unit,
): Boolean = suspendCancellableCoroutine { continuation ->
    call(object : INovCallback<Boolean> {
        override fun onSuccess(data: Boolean, others: DJXOthers?) {
            continuation.resume(data)
        }

        override fun onError(error: DJXError) {
            continuation.resume(false)
        }
    })
}

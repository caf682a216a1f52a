/*
 * Builds the drama detail config for the short-drama SDK and supplies the listener that gates
 * episode unlocks behind a Sigmob rewarded video. When the SDK starts an unlock, the listener
 * checks the host activity and shows the ad. Ad stage events then either report success through a
 * reflectively found static helper or cancel the SDK callback, also reflectively. A per-flow
 * rewarded flag, shared by the event lambda, decides how a later close is handled.
 */
package bralatix.shequ.feature.pangle.presentation

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdKit
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdStage
import bralatix.shequ.core.pangle.PanglePlayletConfig

internal fun buildDramaDetailConfig(
    activity: AppCompatActivity?,
    logTag: String
): DJXDramaDetailConfig {
    // The free episode count comes from PanglePlayletConfig; the listener captures the same
    // activity and logTag.
    return DJXDramaDetailConfig.obtain(
        DJXDramaUnlockAdMode.MODE_SPECIFIC,
        PanglePlayletConfig.freeEpisodeCount,
        createDramaUnlockListener(activity, logTag)
    )
}

internal fun createDramaUnlockListener(
    activity: AppCompatActivity?,
    logTag: String
): IDJXDramaUnlockListener {
    return object : IDJXDramaUnlockListener {
        override fun unlockFlowStart(
            drama: DJXDrama,
            callback: IDJXDramaUnlockListener.UnlockCallback,
            map: Map<String, Any>?
        ) {
            // Without a live activity no ad can be shown, so the SDK callback is canceled at once
            // instead of being left pending.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                Log.w(logTag, "Drama unlock skipped: invalid host activity, dramaId=${drama.id}")
                notifyDramaUnlockCanceled(callback)
                return
            }

            var rewarded = false
            // A configured count of 0 or below becomes 1.
            val unlockEpisodeCount = PanglePlayletConfig.unlockEpisodeCount.coerceAtLeast(1)
            val shown = SigmobAdKit.reward().loadAndShow(
                activity = activity,
                userId = SigmobAdKit.userId(),
                sceneId = PanglePlayletConfig.rewardSceneId,
                sceneDesc = "${PanglePlayletConfig.rewardSceneDesc}-$logTag"
            ) { event ->
                Log.d(logTag, "Drama unlock sigmob stage=${event.stage} dramaId=${drama.id} message=${event.message}")
                when (event.stage) {
                    SigmobAdStage.REWARDED -> {
                        // Only an event whose rewardInfo.isReward is true counts; a null
                        // rewardInfo or flag counts as false, and repeat REWARDED events are
                        // ignored once the flag is set.
                        if (!rewarded && event.rewardInfo?.isReward.orFalse()) {
                            rewarded = true
                            val callbackSuccess = notifyDramaUnlockSuccess(
                                dramaId = drama.id,
                                unlockEpisodeCount = unlockEpisodeCount
                            )
                            // rewarded stays true here, so the later CLOSED event does not cancel
                            // a second time.
                            if (!callbackSuccess) {
                                Toast.makeText(
                                    activity,
                                    "解锁成功回调失败",
                                    Toast.LENGTH_SHORT
                                ).show()
                                notifyDramaUnlockCanceled(callback)
                            }
                        }
                    }

                    SigmobAdStage.LOAD_FAILED,
                    SigmobAdStage.SHOW_FAILED -> {
                        Toast.makeText(
                            activity,
                            event.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        notifyDramaUnlockCanceled(callback)
                    }

                    // A close after a reward does nothing further; a close before one cancels the
                    // unlock.
                    SigmobAdStage.CLOSED -> {
                        if (!rewarded) {
                            notifyDramaUnlockCanceled(callback)
                        }
                    }

                    else -> Unit
                }
            }
            // A false result means the ad flow never started, so the unlock is canceled here.
            if (!shown) {
                Toast.makeText(
                    activity,
                    "激励视频发起失败",
                    Toast.LENGTH_SHORT
                ).show()
                notifyDramaUnlockCanceled(callback)
            }
        }

        /**
         * Only logs; no state is reset at flow end.
         */
        override fun unlockFlowEnd(
            drama: DJXDrama,
            err: IDJXDramaUnlockListener.UnlockErrorStatus?,
            map: Map<String, Any>?
        ) {
            Log.d(logTag, "Drama unlock end: dramaId=${drama.id}, err=$err")
        }
    }
}

private fun Boolean?.orFalse(): Boolean = this == true

// Tries the known SDK helper locations reflectively; succeeds as soon as one accepts the call.
private fun notifyDramaUnlockSuccess(
    dramaId: Long,
    unlockEpisodeCount: Int
): Boolean {
    // Names are tried in order. Any exception is swallowed and the next name is tried, whether it
    // is a missing class, a missing method, a non-static method (invoked with a null receiver) or
    // an error thrown inside the method.
    val helperClassNames = listOf(
        "com.bytedance.sdk.djx.DJXDramaUnlockHelper",
        "com.bytedance.sdk.djx.helper.DJXDramaUnlockHelper",
        "com.bytedance.sdk.djx.utils.DJXDramaUnlockHelper"
    )
    helperClassNames.forEach { className ->
        val invoked = runCatching {
            val helperClass = Class.forName(className)
            helperClass.getDeclaredMethod(
                "notifyUnlockSuccess",
                Long::class.javaPrimitiveType ?: Long::class.java,
                Int::class.javaPrimitiveType ?: Int::class.java
            ).invoke(null, dramaId, unlockEpisodeCount)
            true
        }.getOrDefault(false)

        if (invoked) return true
    }
    return false
}

// Calls a no-argument onCancel on the callback if it has one; failures are ignored.
private fun notifyDramaUnlockCanceled(callback: IDJXDramaUnlockListener.UnlockCallback) {
    runCatching {
        // methods lists public members including inherited ones; if none matches, nothing is
        // invoked.
        val cancelMethod = callback.javaClass.methods
            .firstOrNull { it.name == "onCancel" && it.parameterCount == 0 }
        cancelMethod?.invoke(callback)
    }
}

// Shared part of the content SDK stand-ins (not an SDK class): the widget factory behind
// DJXSdk.factory(). Detail and draw widgets are players: when shown they play an episode, firing
// onDJXPageChange(position, map), then (episode free or unlocked) onDJXVideoPlay(map) and
// onDurationChange(0); after EPISODE_MS on the main looper onDurationChange(EPISODE_MS) and
// onDJXVideoCompletion(map) (the episode played to its end), then the next episode. A blocked
// episode goes to the unlock listener's unlockFlowStart and waits for
// DJXDramaUnlockHelper.notifyUnlockSuccess (or the callback's onCancel). Maps carry "drama_id",
// "title", "index", "total", "type", "desc", "cover_image", "script_name", "script_author",
// "video_duration" (ms).
package com.bytedance.sdk.standin

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXDramaUnlockHelper
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

object StandInDramaWidgets : IDJXWidgetFactory {
    const val EPISODE_MS = 60_000L

    private val players = mutableListOf<DramaPlayer>()

    override fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget? {
        val drama = StandInDramaService.find(params.dramaId) ?: return null
        val config = params.detailConfig
        return DramaPlayer(drama, params.index.coerceAtLeast(1), config?.listener, config).also(::register)
    }

    /** The draw feed plays the most favourited drama from its first episode. */
    override fun createDraw(params: DJXWidgetDrawParams): IDJXWidget? {
        val drama = StandInCatalog.dramas.maxByOrNull { it.favoriteCount }?.let { StandInDramaService.find(it.id) } ?: return null
        return DramaPlayer(drama, 1, params.listener, params.detailConfig).also(::register)
    }

    override fun createDramaHome(params: DJXWidgetDramaHomeParams): IDJXWidget {
        val fragment = StandInContentFragment().apply {
            label = "剧场\n" + StandInCatalog.dramas.joinToString("\n") { "《${it.title}》 全${it.total}集" }
        }
        return object : IDJXWidget {
            override fun getFragment(): Fragment = fragment
            override fun destroy() = Unit
            override fun canBackPress(): Boolean = true
            override fun backRefresh() = Unit
            override fun seekTo(positionMs: Long) = Unit
            override fun openDramaGallery() = Unit
        }
    }

    /** Called by DJXDramaUnlockHelper: players waiting on this drama play the unlocked episode. */
    fun onUnlocked(dramaId: Long) {
        synchronized(players) { players.toList() }.filter { it.dramaId == dramaId }.forEach { it.resumeAfterUnlock() }
    }

    private fun register(player: DramaPlayer) {
        synchronized(players) { players += player }
    }

    internal fun unregister(player: DramaPlayer) {
        synchronized(players) { players -= player }
    }
}

internal class DramaPlayer(
    drama: DJXDrama,
    startIndex: Int,
    listener: IDJXDramaListener?,
    private val config: DJXDramaDetailConfig?,
) : IDJXWidget {
    val dramaId: Long = drama.id
    private val listener: IDJXDramaListener = listener ?: object : IDJXDramaListener() {}
    private val handler = Handler(Looper.getMainLooper())
    private val fragment = StandInContentFragment()
    private var current = startIndex.coerceIn(1, drama.total.coerceAtLeast(1))
    private var waitingUnlock = false
    private var destroyed = false
    private var pendingEnd: Runnable? = null

    init {
        fragment.label = "《${drama.title}》"
        fragment.onShown = { play(current) }
        fragment.onHidden = { cancelEnd() }
    }

    override fun getFragment(): Fragment = fragment

    override fun destroy() {
        destroyed = true
        cancelEnd()
        StandInDramaWidgets.unregister(this)
    }

    override fun canBackPress(): Boolean = true

    override fun backRefresh() = play(current)

    override fun seekTo(positionMs: Long) {
        if (!waitingUnlock) listener.onDurationChange(positionMs.coerceIn(0L, StandInDramaWidgets.EPISODE_MS))
    }

    override fun openDramaGallery() {
        val drama = currentDrama() ?: return
        fragment.label = "《${drama.title}》选集\n" + (1..drama.total).joinToString(" ")
    }

    fun resumeAfterUnlock() {
        if (!waitingUnlock || destroyed) return
        waitingUnlock = false
        val drama = currentDrama() ?: return
        config?.unlockListener?.unlockFlowEnd(drama, null, episodeMap(drama, current))
        play(current)
    }

    private fun play(index: Int) {
        if (destroyed) return
        cancelEnd()
        val drama = currentDrama() ?: return
        current = index
        val map = episodeMap(drama, index)
        listener.onDJXPageChange(index - 1, map)
        if (listener.isNeedBlock(drama, index, map)) {
            waitingUnlock = true
            fragment.label = "《${drama.title}》 第${index}集 需解锁"
            DJXDramaUnlockHelper.markPending(drama.id, index)
            val unlockListener = config?.unlockListener ?: return
            unlockListener.unlockFlowStart(drama, StandInUnlockCallback {
                if (waitingUnlock) {
                    fragment.label = "《${drama.title}》 第${index}集 未解锁"
                    unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, map)
                }
            }, map)
            return
        }
        waitingUnlock = false
        fragment.label = "《${drama.title}》 第${index}集 播放中"
        StandInDramaService.recordWatched(drama.id, index)
        listener.onDJXVideoPlay(map)
        listener.onDurationChange(0L)
        val end = Runnable {
            pendingEnd = null
            if (destroyed) return@Runnable
            listener.onDurationChange(StandInDramaWidgets.EPISODE_MS)
            listener.onDJXVideoCompletion(map)
            if (index < drama.total) {
                play(index + 1)
            } else {
                fragment.label = "《${drama.title}》 已看完"
            }
        }
        pendingEnd = end
        handler.postDelayed(end, StandInDramaWidgets.EPISODE_MS)
    }

    private fun cancelEnd() {
        pendingEnd?.let(handler::removeCallbacks)
        pendingEnd = null
    }

    /** The drama as the service has it now; MODE_SPECIFIC sets the free episodes from the config. */
    private fun currentDrama(): DJXDrama? {
        val drama = StandInDramaService.find(dramaId) ?: return null
        if (config != null && config.mode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
            drama.freeSet = config.freeSet
        }
        return drama
    }

    private fun episodeMap(drama: DJXDrama, index: Int): Map<String, Any> = mapOf(
        "drama_id" to drama.id,
        "title" to drama.title.orEmpty(),
        "index" to index,
        "total" to drama.total,
        "type" to drama.type.orEmpty(),
        "desc" to drama.desc.orEmpty(),
        "cover_image" to drama.coverImage.orEmpty(),
        "script_name" to drama.scriptName.orEmpty(),
        "script_author" to drama.scriptAuthor.orEmpty(),
        "video_duration" to StandInDramaWidgets.EPISODE_MS,
    )
}

/** A public class, so the project's reflective onCancel lookup may call it. */
class StandInUnlockCallback(private val cancel: () -> Unit) : IDJXDramaUnlockListener.UnlockCallback {
    override fun onCancel() = cancel()
}

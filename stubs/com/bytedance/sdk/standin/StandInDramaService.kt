// Shared part of the content SDK stand-ins (not an SDK class): the drama service behind
// DJXSdk.service(), answering every IDJXService call from StandInCatalog. Each call fires exactly one
// callback; bad input (page or size below 1, empty id list, blank keyword or category, unknown drama
// or episode) gives onError.
package com.bytedance.sdk.standin

import com.bytedance.sdk.djx.DJXDramaUnlockHelper
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

object StandInDramaService : IDJXService {
    const val ERROR_BAD_PARAM = 4001
    const val ERROR_NOT_FOUND = 4004

    private val lock = Any()
    private val favorites = mutableSetOf<Long>()
    /** dramaId -> last episode played in a player. */
    private val watched = mutableMapOf<Long, Int>()

    override fun requestDramaCategoryList(callback: IDJXService.IDJXCallback<List<String>>) {
        val categories = StandInCatalog.dramaCategories
        callback.onSuccess(categories, DJXOthers())
    }

    override fun requestAllDramaByRecommend(page: Int, count: Int, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        answerPage(snapshot().sortedByDescending { it.favoriteCount }, page, count, callback)
    }

    /** isDesc true: newest first; false: catalog order. */
    override fun requestAllDrama(page: Int, count: Int, isDesc: Boolean, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        val all = snapshot()
        answerPage(if (isDesc) all.sortedByDescending { it.createTime } else all, page, count, callback)
    }

    /** order 0: most favourited first; otherwise newest first. */
    override fun requestDramaByCategory(
        category: String?,
        order: Int,
        page: Int,
        count: Int,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>,
    ) {
        if (category.isNullOrBlank()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "category is empty"))
            return
        }
        val inCategory = snapshot().filter { it.type == category }
        val sorted = if (order == 0) inCategory.sortedByDescending { it.favoriteCount } else inCategory.sortedByDescending { it.createTime }
        answerPage(sorted, page, count, callback)
    }

    override fun requestDrama(dramaIds: List<Long>?, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        if (dramaIds.isNullOrEmpty()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "drama id list is empty"))
            return
        }
        val byId = snapshot().associateBy { it.id }
        val found = dramaIds.mapNotNull { byId[it] }
        callback.onSuccess(found, DJXOthers())
    }

    /** Fuzzy: the keyword within title, type or description; exact: the whole title. */
    override fun searchDrama(
        keyword: String?,
        isFuzzy: Boolean,
        page: Int,
        count: Int,
        callback: IDJXService.IDJXCallback<List<DJXDrama>>,
    ) {
        val word = keyword?.trim().orEmpty()
        if (word.isEmpty()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "keyword is empty"))
            return
        }
        val hits = snapshot().filter { drama ->
            if (isFuzzy) {
                listOf(drama.title, drama.type, drama.desc).any { it.orEmpty().contains(word, ignoreCase = true) }
            } else {
                drama.title == word
            }
        }
        answerPage(hits, page, count, callback)
    }

    /** Episodes 1..total; those past freeSet are locked unless unlocked through DJXDramaUnlockHelper. */
    override fun getEpisodesStatus(dramaId: Long, freeSet: Int, callback: IDJXService.IDJXCallback<List<DJXEpisodeStatus>>) {
        val drama = find(dramaId)
        if (drama == null) {
            callback.onError(DJXError.build(ERROR_NOT_FOUND, "drama $dramaId not found"))
            return
        }
        val statuses = (1..drama.total).map { index ->
            DJXEpisodeStatus(index, index > freeSet && !DJXDramaUnlockHelper.isUnlocked(dramaId, index))
        }
        callback.onSuccess(statuses, DJXOthers())
    }

    /** Succeeds with the new like state of the episode; nothing else reads it. */
    override fun likeEpisode(dramaId: Long, index: Int, like: Boolean, callback: IDJXService.IDJXCallback<Any>) {
        val drama = find(dramaId)
        if (drama == null || index < 1 || index > drama.total) {
            callback.onError(DJXError.build(ERROR_NOT_FOUND, "episode $index of drama $dramaId not found"))
            return
        }
        callback.onSuccess(like, null)
    }

    /** Succeeds with the new favourite state; the drama's favoriteCount follows it. */
    override fun favorDrama(dramaId: Long, index: Int, favor: Boolean, callback: IDJXService.IDJXCallback<Any>) {
        if (find(dramaId) == null) {
            callback.onError(DJXError.build(ERROR_NOT_FOUND, "drama $dramaId not found"))
            return
        }
        synchronized(lock) {
            if (favor) favorites += dramaId else favorites -= dramaId
        }
        callback.onSuccess(favor, null)
    }

    /** Recorded by the stand-in players. */
    fun recordWatched(dramaId: Long, index: Int) {
        synchronized(lock) { watched[dramaId] = index }
    }

    fun find(dramaId: Long): DJXDrama? = snapshot().firstOrNull { it.id == dramaId }

    /** Forgets favourites and watch history. */
    fun reset() {
        synchronized(lock) {
            favorites.clear()
            watched.clear()
        }
    }

    /** Copies of the catalog dramas carrying this session's favourite and watch state. */
    private fun snapshot(): List<DJXDrama> = synchronized(lock) {
        StandInCatalog.dramas.map { source ->
            source.copy().apply {
                if (id in favorites) favoriteCount += 1
                index = watched[id] ?: 1
            }
        }
    }

    private fun answerPage(all: List<DJXDrama>, page: Int, count: Int, callback: IDJXService.IDJXCallback<List<DJXDrama>>) {
        val items = all.pageOrNull(page, count)
        if (items == null) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "page and count must be at least 1"))
            return
        }
        callback.onSuccess(items, DJXOthers())
    }
}

// Shared part of the content SDK stand-ins (not an SDK class): the story service behind
// NovSdk.service(), answering every INovService call from StandInCatalog. Each call fires exactly one
// callback; bad input (page or size below 1, empty id list, blank keyword or user id) gives onError,
// and so does reading history while logged out.
package com.bytedance.sdk.standin

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory

object StandInNovelService : INovService {
    const val ERROR_BAD_PARAM = 4001
    const val ERROR_NOT_LOGIN = 4010

    private val lock = Any()
    @Volatile
    private var loginUserId: String? = null
    /** userId -> (storyId -> the story as last opened in the reader), latest last. */
    private val histories = mutableMapOf<String, LinkedHashMap<Int, NovStory>>()

    override fun requestCategoryList(callback: INovCallback<List<NovCategory>>) {
        val categories = StandInCatalog.novelCategories
        callback.onSuccess(categories, DJXOthers())
    }

    override fun requestStoryFeed(order: Int, count: Int, page: Int, callback: INovCallback<List<NovStory>>) {
        val all = StandInCatalog.stories
        answerPage(if (order == 0) all else all.sortedByDescending { it.statsCount }, page, count, callback)
    }

    /** A parent category covers its children's stories; order as in requestStoryFeed. */
    override fun requestStoryByCategory(categoryId: Int, order: Int, page: Int, count: Int, callback: INovCallback<List<NovStory>>) {
        val ids = StandInCatalog.novelCategories
            .flatMap { listOf(it) + it.children.orEmpty() }
            .filter { it.id == categoryId }
            .flatMap { listOf(it.id) + it.children.orEmpty().map(NovCategory::id) }
            .toSet()
        val inCategory = StandInCatalog.stories.filter { it.categoryId in ids }
        answerPage(if (order == 0) inCategory else inCategory.sortedByDescending { it.statsCount }, page, count, callback)
    }

    override fun requestStoryByIds(storyIds: List<Int>?, page: Int, count: Int, callback: INovCallback<List<NovStory>>) {
        if (storyIds.isNullOrEmpty()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "story id list is empty"))
            return
        }
        val byId = StandInCatalog.stories.associateBy { it.id }
        val history = synchronized(lock) { histories[loginUserId.orEmpty()]?.toMap().orEmpty() }
        answerPage(storyIds.mapNotNull { history[it] ?: byId[it] }, page, count, callback)
    }

    override fun getStoryHistory(page: Int, count: Int, callback: INovCallback<List<NovStory>>) {
        val user = loginUserId
        if (user == null) {
            callback.onError(DJXError.build(ERROR_NOT_LOGIN, "not logged in"))
            return
        }
        val history = synchronized(lock) { histories[user]?.values?.reversed().orEmpty() }
        answerPage(history, page, count, callback)
    }

    /** Fuzzy: the keyword within title, author or category; exact: the whole title. */
    override fun searchStory(keyword: String?, isFuzzy: Boolean, page: Int, count: Int, callback: INovCallback<List<NovStory>>) {
        val word = keyword?.trim().orEmpty()
        if (word.isEmpty()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "keyword is empty"))
            return
        }
        val hits = StandInCatalog.stories.filter { story ->
            if (isFuzzy) {
                listOf(story.title, story.author, story.categoryName).any { it.contains(word, ignoreCase = true) }
            } else {
                story.title == word
            }
        }
        answerPage(hits, page, count, callback)
    }

    override fun isLogin(): Boolean = loginUserId != null

    override fun login(userId: String?, callback: INovCallback<Boolean>) {
        if (userId.isNullOrBlank()) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "user id is empty"))
            return
        }
        loginUserId = userId
        callback.onSuccess(true, null)
    }

    override fun logout(callback: INovCallback<Boolean>) {
        loginUserId = null
        callback.onSuccess(true, null)
    }

    /** Called by the stand-in reader when a story is opened: it enters the logged-in user's history. */
    fun recordOpened(story: NovStory) {
        val user = loginUserId ?: return
        synchronized(lock) {
            val history = histories.getOrPut(user) { LinkedHashMap() }
            history.remove(story.id)
            history[story.id] = story.copy(
                index = story.index.coerceAtLeast(1),
                actionTime = System.currentTimeMillis(),
            )
        }
    }

    /** Logs out and forgets every history. */
    fun reset() {
        synchronized(lock) { histories.clear() }
        loginUserId = null
    }

    private fun answerPage(all: List<NovStory>, page: Int, count: Int, callback: INovCallback<List<NovStory>>) {
        val items = all.pageOrNull(page, count)
        if (items == null) {
            callback.onError(DJXError.build(ERROR_BAD_PARAM, "page and count must be at least 1"))
            return
        }
        callback.onSuccess(items, DJXOthers())
    }
}

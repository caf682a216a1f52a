/*
 * Stores viewing history, favorites and likes for dramas and novels in one private
 * SharedPreferences file, and exposes a counter that rises after each write. Each entry is
 * identified by a stable key built from the content type's storage value and its id. Each category
 * keeps an ordered JSON array of such keys, newest first and capped at 120, while one shared JSON
 * object maps each key to its metadata record. Public methods that take an id reject non-positive
 * ids, then pass writes to recordHistory, toggleCategory or setCategoryState and reads to
 * getCategoryRecords or getCategoryCards. Every preferences read-modify-write holds one lock, so
 * two writes in this process cannot interleave.
 */
package bralatix.shequ.core.content

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

object ProfileInteractionStore {
    private const val logTag = "ProfileInteraction"

    private const val prefName = "profile_interaction_store"
    private const val keyHistory = "history_keys"
    private const val keyFavorite = "favorite_keys"
    private const val keyLike = "like_keys"
    private const val keyMeta = "meta_records"
    /**
     * The cap applies to each category's key list through trimList; the meta object is never
     * trimmed, so a key that is disabled or trimmed away keeps its metadata entry.
     */
    private const val maxRecordCount = 120

    /**
     * Field names inside each metadata record; buildMetaRecord writes them and toRecord and toCard
     * read them, so renaming one leaves already stored records unreadable for that field.
     */
    private const val keyType = "type"
    private const val keyContentId = "content_id"
    private const val keyTitle = "title"
    private const val keyCoverImage = "cover_image"
    private const val keyUpdatedAt = "updated_at"

    /**
     * Single monitor for all preference access. JVM monitors are reentrant, which lets
     * toggleCategory hold it while calling containsKey and setCategoryState, which lock it again.
     */
    private val lock = Any()
    /**
     * Starts at 0 in each process and is not persisted; only changes in its value matter, as a
     * signal to re-query the lists.
     */
    private val _version = MutableStateFlow(0L)
    val version: StateFlow<Long> = _version.asStateFlow()

    fun recordDramaHistory(
        context: Context,
        dramaId: Long,
        title: String?,
        coverImage: String? = null
    ) {
        // Non-positive ids are ignored silently: nothing is stored, the version does not change
        // and nothing is logged.
        if (dramaId <= 0L) return
        recordHistory(
            context = context,
            type = ProfileTrackedContentType.DRAMA,
            contentId = dramaId.toString(),
            title = title,
            coverImage = coverImage
        )
        val safeTitle = title.orEmpty()
        Log.d(
            logTag,
            "recordDramaHistory dramaId=$dramaId title=$safeTitle cover=${!coverImage.isNullOrBlank()}"
        )
    }

    fun recordNovelHistory(
        context: Context,
        storyId: Int,
        title: String?,
        coverImage: String? = null
    ) {
        if (storyId <= 0) return
        recordHistory(
            context = context,
            type = ProfileTrackedContentType.NOVEL,
            contentId = storyId.toString(),
            title = title,
            coverImage = coverImage
        )
        val safeTitle = title.orEmpty()
        Log.d(
            logTag,
            "recordNovelHistory storyId=$storyId title=$safeTitle cover=${!coverImage.isNullOrBlank()}"
        )
    }

    fun toggleDramaLike(
        context: Context,
        dramaId: Long,
        title: String?,
        coverImage: String? = null
    ): Boolean {
        // An invalid id returns false, the same value as a toggle that removed the like, so
        // callers cannot tell rejection from a toggle-off by the result alone.
        if (dramaId <= 0L) return false
        // The result is the new membership: true when the drama was just added to the like list,
        // false when it was just removed.
        return toggleCategory(
            context = context,
            categoryKey = keyLike,
            type = ProfileTrackedContentType.DRAMA,
            contentId = dramaId.toString(),
            title = title,
            coverImage = coverImage
        )
    }

    fun toggleDramaFavorite(
        context: Context,
        dramaId: Long,
        title: String?,
        coverImage: String? = null
    ): Boolean {
        if (dramaId <= 0L) return false
        return toggleCategory(
            context = context,
            categoryKey = keyFavorite,
            type = ProfileTrackedContentType.DRAMA,
            contentId = dramaId.toString(),
            title = title,
            coverImage = coverImage
        )
    }

    fun toggleNovelFavorite(
        context: Context,
        storyId: Int,
        title: String?,
        coverImage: String? = null
    ): Boolean {
        if (storyId <= 0) return false
        // Drama and novel favorites share the keyFavorite list; only the type prefix in the stable
        // key tells them apart.
        return toggleCategory(
            context = context,
            categoryKey = keyFavorite,
            type = ProfileTrackedContentType.NOVEL,
            contentId = storyId.toString(),
            title = title,
            coverImage = coverImage
        )
    }

    fun setDramaLike(
        context: Context,
        dramaId: Long,
        title: String?,
        coverImage: String? = null,
        enabled: Boolean
    ): Boolean {
        if (dramaId <= 0L) return false
        // This returns enabled itself, not whether anything changed. Enabling an already liked
        // drama still moves it to the front, refreshes its timestamp and returns true.
        val result = setCategoryState(
            context = context,
            categoryKey = keyLike,
            type = ProfileTrackedContentType.DRAMA,
            contentId = dramaId.toString(),
            title = title,
            coverImage = coverImage,
            enabled = enabled
        )
        Log.d(logTag, "setDramaLike dramaId=$dramaId enabled=$enabled result=$result title=${title.orEmpty()}")
        return result
    }

    fun setDramaFavorite(
        context: Context,
        dramaId: Long,
        title: String?,
        coverImage: String? = null,
        enabled: Boolean
    ): Boolean {
        if (dramaId <= 0L) return false
        val result = setCategoryState(
            context = context,
            categoryKey = keyFavorite,
            type = ProfileTrackedContentType.DRAMA,
            contentId = dramaId.toString(),
            title = title,
            coverImage = coverImage,
            enabled = enabled
        )
        Log.d(
            logTag,
            "setDramaFavorite dramaId=$dramaId enabled=$enabled result=$result title=${title.orEmpty()}"
        )
        return result
    }

    fun setNovelFavorite(
        context: Context,
        storyId: Int,
        title: String?,
        coverImage: String? = null,
        enabled: Boolean
    ): Boolean {
        if (storyId <= 0) return false
        val result = setCategoryState(
            context = context,
            categoryKey = keyFavorite,
            type = ProfileTrackedContentType.NOVEL,
            contentId = storyId.toString(),
            title = title,
            coverImage = coverImage,
            enabled = enabled
        )
        Log.d(
            logTag,
            "setNovelFavorite storyId=$storyId enabled=$enabled result=$result title=${title.orEmpty()}"
        )
        return result
    }

    fun isDramaLiked(context: Context, dramaId: Long): Boolean {
        if (dramaId <= 0L) return false
        // Only the like key list is consulted, so a key whose metadata record is missing still
        // counts as liked, even though getLikes would skip it.
        val result = containsKey(context, keyLike, buildStableKey(ProfileTrackedContentType.DRAMA, dramaId.toString()))
        Log.d(logTag, "isDramaLiked dramaId=$dramaId result=$result")
        return result
    }

    fun isDramaFavorited(context: Context, dramaId: Long): Boolean {
        if (dramaId <= 0L) return false
        val result =
            containsKey(context, keyFavorite, buildStableKey(ProfileTrackedContentType.DRAMA, dramaId.toString()))
        Log.d(logTag, "isDramaFavorited dramaId=$dramaId result=$result")
        return result
    }

    fun isNovelFavorited(context: Context, storyId: Int): Boolean {
        if (storyId <= 0) return false
        val result = containsKey(context, keyFavorite, buildStableKey(ProfileTrackedContentType.NOVEL, storyId.toString()))
        Log.d(logTag, "isNovelFavorited storyId=$storyId result=$result")
        return result
    }

    /**
     * Limits below 1 are raised to 1 downstream, so a limit of 0 still returns up to one record.
     */
    fun getHistory(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionRecord> = getCategoryRecords(context, keyHistory, limit)

    /**
     * One list mixes drama and novel favorites in most-recent-first order.
     */
    fun getFavorites(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionRecord> = getCategoryRecords(context, keyFavorite, limit)

    fun getLikes(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionRecord> = getCategoryRecords(context, keyLike, limit)

    /**
     * Same order and filtering as getHistory, but the cards carry no updatedAt timestamp.
     */
    internal fun getHistoryCards(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionCard> {
        val result = getCategoryCards(context, keyHistory, limit)
        Log.d(logTag, "getHistoryCards size=${result.size} ids=${result.joinToString { it.contentId }}")
        return result
    }

    internal fun getFavoriteCards(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionCard> {
        val result = getCategoryCards(context, keyFavorite, limit)
        Log.d(logTag, "getFavoriteCards size=${result.size} ids=${result.joinToString { it.contentId }}")
        return result
    }

    internal fun getLikeCards(
        context: Context,
        limit: Int = 6
    ): List<ProfileInteractionCard> {
        val result = getCategoryCards(context, keyLike, limit)
        Log.d(logTag, "getLikeCards size=${result.size} ids=${result.joinToString { it.contentId }}")
        return result
    }

    private fun recordHistory(
        context: Context,
        type: ProfileTrackedContentType,
        contentId: String,
        title: String?,
        coverImage: String?
    ) {
        // The application context is used so that no Activity is retained by the call.
        val appContext = context.applicationContext
        synchronized(lock) {
            val prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val stableKey = buildStableKey(type, contentId)
            val keys = readKeyList(prefs, keyHistory)
            // Removing the key and then inserting it at index 0 moves a revisited item to the
            // front instead of duplicating it; for example, [a, b, c] after revisiting c becomes
            // [c, a, b].
            keys.remove(stableKey)
            keys.add(0, stableKey)
            trimList(keys)

            // One metadata record per stable key serves all three categories, so rewriting it here
            // also refreshes the title, cover and timestamp shown in favorites and likes.
            val previousMeta = readMetaObject(prefs)
            val updatedAt = System.currentTimeMillis()
            previousMeta.put(
                stableKey,
                buildMetaRecord(
                    type = type,
                    contentId = contentId,
                    title = title,
                    coverImage = coverImage,
                    updatedAt = updatedAt,
                    existingRecord = previousMeta.optJSONObject(stableKey)
                )
            )

            // Both strings go through one editor so they are committed together; apply() updates
            // the in-memory map at once and writes to disk in the background.
            prefs.edit()
                .putString(keyHistory, writeKeyList(keys))
                .putString(keyMeta, previousMeta.toString())
                .apply()
        }
        // Incremented only after the edit is applied in memory, so an observer reacting to the new
        // value reads the updated list.
        bumpVersion()
    }

    private fun toggleCategory(
        context: Context,
        categoryKey: String,
        type: ProfileTrackedContentType,
        contentId: String,
        title: String?,
        coverImage: String?
    ): Boolean {
        val stableKey = buildStableKey(type, contentId)
        // Membership is checked and written under the same lock held across both steps.
        synchronized(lock) {
            // Computed while holding the lock, so no other thread in this process can change
            // membership between the check and the write; a key that is present yields false and
            // is removed.
            val nextActive = !containsKey(context, categoryKey, stableKey)
            return setCategoryState(
                context = context,
                categoryKey = categoryKey,
                type = type,
                contentId = contentId,
                title = title,
                coverImage = coverImage,
                enabled = nextActive
            )
        }
    }

    private fun setCategoryState(
        context: Context,
        categoryKey: String,
        type: ProfileTrackedContentType,
        contentId: String,
        title: String?,
        coverImage: String?,
        enabled: Boolean
    ): Boolean {
        val appContext = context.applicationContext
        synchronized(lock) {
            val prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val stableKey = buildStableKey(type, contentId)
            val keys = readKeyList(prefs, categoryKey)
            // Removing first makes both branches idempotent: enabling moves the key to the front,
            // disabling drops it, and removing an absent key changes nothing.
            keys.remove(stableKey)
            if (enabled) {
                keys.add(0, stableKey)
                trimList(keys)
            }

            // Metadata is rewritten even when disabling, so the record survives with a fresh
            // updatedAt. A later enable or history visit with a blank title then reuses the stored
            // title and cover.
            val previousMeta = readMetaObject(prefs)
            val updatedAt = System.currentTimeMillis()
            previousMeta.put(
                stableKey,
                buildMetaRecord(
                    type = type,
                    contentId = contentId,
                    title = title,
                    coverImage = coverImage,
                    updatedAt = updatedAt,
                    existingRecord = previousMeta.optJSONObject(stableKey)
                )
            )

            prefs.edit()
                .putString(categoryKey, writeKeyList(keys))
                .putString(keyMeta, previousMeta.toString())
                .apply()
            Log.d(
                logTag,
                "setCategoryState category=$categoryKey stableKey=$stableKey enabled=$enabled " +
                    "keys=${keys.joinToString()}"
            )
        }
        bumpVersion()
        return enabled
    }

    private fun containsKey(
        context: Context,
        categoryKey: String,
        stableKey: String
    ): Boolean {
        val appContext = context.applicationContext
        synchronized(lock) {
            val prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // The stored list is parsed fresh on every call, so membership reflects the last
            // apply() in this process.
            return readKeyList(prefs, categoryKey).contains(stableKey)
        }
    }

    private fun getCategoryRecords(
        context: Context,
        categoryKey: String,
        limit: Int
    ): List<ProfileInteractionRecord> {
        val appContext = context.applicationContext
        synchronized(lock) {
            val prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val keys = readKeyList(prefs, categoryKey)
            // An empty or unparsable key list returns before the metadata is parsed at all.
            if (keys.isEmpty()) return emptyList()

            val safeLimit = limit.coerceAtLeast(1)
            val metaMap = readMetaObject(prefs)
            val result = ArrayList<ProfileInteractionRecord>(safeLimit)
            // Keys are walked in stored order, skipping any without a parsable record, and
            // scanning continues past skipped keys. With limit 3 and keys [a, b, c, d], where b
            // has no record, the result is a, c, d.
            for (stableKey in keys) {
                val raw = metaMap.optJSONObject(stableKey) ?: continue
                val record = toRecord(raw) ?: continue
                result.add(record)
                if (result.size >= safeLimit) break
            }
            return result
        }
    }

    /**
     * Mirrors getCategoryRecords except for the conversion through toCard; keeping the two in step
     * keeps cards and records listing the same items.
     */
    private fun getCategoryCards(
        context: Context,
        categoryKey: String,
        limit: Int
    ): List<ProfileInteractionCard> {
        val appContext = context.applicationContext
        synchronized(lock) {
            val prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val keys = readKeyList(prefs, categoryKey)
            if (keys.isEmpty()) return emptyList()

            val safeLimit = limit.coerceAtLeast(1)
            val metaMap = readMetaObject(prefs)
            val result = ArrayList<ProfileInteractionCard>(safeLimit)
            for (stableKey in keys) {
                val raw = metaMap.optJSONObject(stableKey) ?: continue
                val card = toCard(raw) ?: continue
                result.add(card)
                if (result.size >= safeLimit) break
            }
            return result
        }
    }

    /**
     * The key is the type's storage value, a colon and the id, so a drama and a novel with the
     * same id get distinct keys as long as their storage values differ.
     */
    private fun buildStableKey(
        type: ProfileTrackedContentType,
        contentId: String
    ): String = "${type.storageValue}:$contentId"

    // Blank title or cover falls back to the value already stored for this key.
    private fun buildMetaRecord(
        type: ProfileTrackedContentType,
        contentId: String,
        title: String?,
        coverImage: String?,
        updatedAt: Long,
        existingRecord: JSONObject? = null
    ): JSONObject {
        // Precedence is the trimmed argument, then the trimmed stored title, then a type-specific
        // placeholder ending in the id. For example, a title of spaces over a stored "Ep" keeps
        // "Ep", and with nothing stored, drama 42 gets the drama placeholder ending in #42.
        val safeTitle = title
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: existingRecord
                ?.optString(keyTitle)
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            ?: when (type) {
                ProfileTrackedContentType.DRAMA -> "短剧内容#$contentId"
                ProfileTrackedContentType.NOVEL -> "小说内容#$contentId"
            }

        // The cover has no placeholder and can be null; JSONObject.put with a null value removes
        // the key, so the record has no cover field, which toRecord and toCard read back as null.
        val safeCover = coverImage
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: existingRecord
                ?.optString(keyCoverImage)
                ?.trim()
                ?.takeIf { it.isNotEmpty() }

        return JSONObject()
            .put(keyType, type.storageValue)
            .put(keyContentId, contentId)
            .put(keyTitle, safeTitle)
            .put(keyCoverImage, safeCover)
            .put(keyUpdatedAt, updatedAt)
    }

    private fun toRecord(raw: JSONObject): ProfileInteractionRecord? {
        // Records with an unrecognised type or a blank id are dropped individually rather than
        // failing the whole list.
        val type = ProfileTrackedContentType.fromStorageValue(raw.optString(keyType).orEmpty()) ?: return null
        val contentId = raw.optString(keyContentId).orEmpty()
        if (contentId.isBlank()) return null
        // A blank stored title gets the same placeholder that buildMetaRecord uses, though a
        // non-blank title is not trimmed here.
        val title = raw.optString(keyTitle).orEmpty().ifBlank {
            when (type) {
                ProfileTrackedContentType.DRAMA -> "短剧内容#$contentId"
                ProfileTrackedContentType.NOVEL -> "小说内容#$contentId"
            }
        }
        val coverImage = raw.optString(keyCoverImage)
            .orEmpty()
            .trim()
            .takeIf { it.isNotEmpty() }
        // A missing or non-numeric timestamp becomes 0.
        val updatedAt = raw.optLong(keyUpdatedAt, 0L)

        return ProfileInteractionRecord(
            type = type,
            contentId = contentId,
            title = title,
            coverImage = coverImage,
            updatedAt = updatedAt
        )
    }

    /**
     * Parses the same fields as toRecord, except the timestamp.
     */
    private fun toCard(raw: JSONObject): ProfileInteractionCard? {
        val type = ProfileTrackedContentType.fromStorageValue(raw.optString(keyType).orEmpty()) ?: return null
        val contentId = raw.optString(keyContentId).orEmpty()
        if (contentId.isBlank()) return null
        val title = raw.optString(keyTitle).orEmpty().ifBlank {
            when (type) {
                ProfileTrackedContentType.DRAMA -> "短剧内容#$contentId"
                ProfileTrackedContentType.NOVEL -> "小说内容#$contentId"
            }
        }
        val coverImage = raw.optString(keyCoverImage)
            .orEmpty()
            .trim()
            .takeIf { it.isNotEmpty() }

        return ProfileInteractionCard(
            type = type,
            contentId = contentId,
            title = title,
            coverImage = coverImage
        )
    }

    /**
     * Entries are dropped from the end, which holds the oldest because new keys are inserted at
     * index 0; for example, 121 keys lose only the last one, leaving 120.
     */
    private fun trimList(keys: MutableList<String>) {
        if (keys.size <= maxRecordCount) return
        while (keys.size > maxRecordCount) {
            keys.removeAt(keys.lastIndex)
        }
    }

    /**
     * Missing, blank or corrupt JSON yields an empty object. The next write then stores only the
     * new record, replacing the unreadable text.
     */
    private fun readMetaObject(prefs: android.content.SharedPreferences): JSONObject {
        val raw = prefs.getString(keyMeta, null).orEmpty()
        if (raw.isBlank()) return JSONObject()
        return runCatching {
            JSONObject(raw)
        }.getOrElse { JSONObject() }
    }

    private fun readKeyList(
        prefs: android.content.SharedPreferences,
        key: String
    ): MutableList<String> {
        val raw = prefs.getString(key, null).orEmpty()
        if (raw.isBlank()) return mutableListOf()
        // A corrupt array is treated as empty, so the next write to this category replaces it with
        // only the new key.
        val array = runCatching {
            JSONArray(raw)
        }.getOrElse { JSONArray() }
        val result = mutableListOf<String>()
        for (index in 0 until array.length()) {
            // Entries are trimmed and blank ones are skipped, but duplicates are kept as stored.
            val value = array.optString(index).orEmpty().trim()
            if (value.isNotEmpty()) {
                result.add(value)
            }
        }
        return result
    }

    /**
     * Writes a JSON array of strings, the format readKeyList parses back.
     */
    private fun writeKeyList(keys: List<String>): String {
        val array = JSONArray()
        keys.forEach { key -> array.put(key) }
        return array.toString()
    }

    /**
     * Each write path calls this once, so a history visit, set or toggle raises the version by
     * exactly one.
     */
    private fun bumpVersion() {
        _version.value = _version.value + 1
    }
}

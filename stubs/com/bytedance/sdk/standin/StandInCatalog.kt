// Shared part of the content SDK stand-ins (not an SDK class): the drama and story catalog read once
// from stubs/pangle-catalog.json (copied onto the class path by the build).
package com.bytedance.sdk.standin

import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory
import org.json.JSONArray
import org.json.JSONObject

object StandInCatalog {
    private const val resourceName = "pangle-catalog.json"

    private val root: JSONObject by lazy {
        val stream = StandInCatalog::class.java.classLoader?.getResourceAsStream(resourceName)
            ?: error("$resourceName is not on the class path")
        JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
    }

    val dramaCategories: List<String> by lazy {
        root.getJSONArray("dramaCategories").strings()
    }

    /** The catalog's dramas; callers hand out copies. */
    val dramas: List<DJXDrama> by lazy {
        root.getJSONArray("dramas").objects().map { o ->
            DJXDrama().apply {
                id = o.getLong("id")
                title = o.optString("title")
                coverImage = o.optString("coverImage")
                type = o.optString("type")
                desc = o.optString("desc")
                scriptName = o.optString("scriptName")
                scriptAuthor = o.optString("scriptAuthor")
                total = o.optInt("total")
                freeSet = o.optInt("freeSet")
                status = o.optInt("status")
                favoriteCount = o.optInt("favoriteCount")
                levelLabel = o.optInt("levelLabel")
                isPotential = o.optBoolean("isPotential")
                createTime = o.optLong("createTime")
                actionTime = o.optLong("actionTime")
            }
        }
    }

    val novelCategories: List<NovCategory> by lazy {
        root.getJSONArray("novelCategories").objects().map { it.toCategory() }
    }

    val stories: List<NovStory> by lazy {
        root.getJSONArray("stories").objects().map { o ->
            NovStory(
                id = o.getInt("id"),
                title = o.optString("title"),
                author = o.optString("author"),
                coverImage = o.optString("coverImage"),
                desc = o.optString("desc"),
                content = if (o.has("content")) o.getString("content") else null,
                categoryId = o.optInt("categoryId"),
                categoryName = o.optString("categoryName"),
                total = o.optInt("total"),
                statsCount = o.optInt("statsCount"),
                createTime = o.optLong("createTime"),
                actionTime = o.optLong("actionTime"),
            )
        }
    }

    /** How many chapters of each story (by id) read free; the reader locks those after them. */
    val freeChapters: Map<Int, Int> by lazy {
        root.getJSONArray("stories").objects().associate { it.getInt("id") to it.optInt("freeChapters") }
    }

    private fun JSONObject.toCategory(): NovCategory = NovCategory(
        id = getInt("id"),
        name = optString("name"),
        children = optJSONArray("children")?.objects()?.map { it.toCategory() },
    )

    private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
}

/** Page [page] (1-based) of [size] items, or null when page or size is below 1. */
internal fun <T> List<T>.pageOrNull(page: Int, size: Int): List<T>? {
    if (page < 1 || size < 1) return null
    val from = (page - 1).toLong() * size
    if (from >= this.size) return emptyList()
    return subList(from.toInt(), minOf(this.size, from.toInt() + size))
}

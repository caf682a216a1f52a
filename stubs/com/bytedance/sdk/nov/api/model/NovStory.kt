// Stand-in for the novel SDK's story model (com.bytedance.sdk.nov.api.model.NovStory). A Kotlin data
// class: the project calls copy(index=, progress=).
package com.bytedance.sdk.nov.api.model

data class NovStory(
    val id: Int,
    val title: String = "",
    val author: String = "",
    val coverImage: String = "",
    val desc: String = "",
    /** Chapter text; null when the service sends only the summary. */
    val content: String? = null,
    val categoryId: Int = 0,
    val categoryName: String = "",
    /** Number of chapters. */
    val total: Int = 0,
    /** Current chapter, 1-based; 0 when never opened. */
    val index: Int = 0,
    /** Reading progress, 0..1. */
    val progress: Float = 0f,
    val statsCount: Int = 0,
    val isFavorite: Boolean = false,
    val createTime: Long = 0L,
    val actionTime: Long = 0L,
)

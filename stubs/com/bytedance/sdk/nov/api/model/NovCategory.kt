// Stand-in for the novel SDK's category model (com.bytedance.sdk.nov.api.model.NovCategory).
package com.bytedance.sdk.nov.api.model

data class NovCategory(
    val id: Int,
    val name: String?,
    val children: List<NovCategory>? = null,
)

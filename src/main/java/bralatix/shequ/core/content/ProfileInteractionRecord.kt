/*
 * One tracked item with an updatedAt value; tagLabel is read from its content type.
 */
package bralatix.shequ.core.content

data class ProfileInteractionRecord(
    val type: ProfileTrackedContentType,
    val contentId: String,
    val title: String,
    val coverImage: String?,
    val updatedAt: Long
) {
    val tagLabel: String
        get() = type.label
}

/*
 * Maps each tracked content kind to its stored string and display label; fromStorageValue returns
 * null for any unmatched string.
 */
package bralatix.shequ.core.content

enum class ProfileTrackedContentType(
    val storageValue: String,
    val label: String
) {
    DRAMA("drama", "短剧"),
    NOVEL("novel", "小说");

    companion object {
        fun fromStorageValue(value: String): ProfileTrackedContentType? {
            return values().firstOrNull { it.storageValue == value }
        }
    }
}

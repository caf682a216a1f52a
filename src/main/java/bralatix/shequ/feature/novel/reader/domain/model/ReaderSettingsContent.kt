/*
 * Holds reader display settings: brightness as a Float and font size as an Int.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderSettingsContent(
    val brightness: Float,
    val fontSize: Int
)

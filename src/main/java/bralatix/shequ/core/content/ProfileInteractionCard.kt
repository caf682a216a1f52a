/*
 * Display data for one tracked item; its tag label comes from its content type.
 */
package bralatix.shequ.core.content

class ProfileInteractionCard(
    val type: ProfileTrackedContentType,
    val contentId: String,
    val title: String,
    val coverImage: String?
) {
    val tagLabel: String
        get() = type.label
}

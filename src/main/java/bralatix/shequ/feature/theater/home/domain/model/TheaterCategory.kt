/*
 * Holds a theater category's name, with an id that may be null.
 */
package bralatix.shequ.feature.theater.home.domain.model

data class TheaterCategory(
    val id: String?,
    val name: String
)

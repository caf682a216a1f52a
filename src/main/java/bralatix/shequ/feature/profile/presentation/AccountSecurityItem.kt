/*
 * Row model holding a title, a shown value and a clickable flag that defaults to false.
 */
package bralatix.shequ.feature.profile.presentation

internal data class AccountSecurityItem(
    val title: String,
    val value: String,
    val clickable: Boolean = false
)

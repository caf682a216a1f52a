/*
 * Holds one title and value pair, both as display strings.
 */
package bralatix.shequ.feature.pangle.presentation

internal data class MoneyTopIncomeItem(
    val title: String,
    val value: String,
)

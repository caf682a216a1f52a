/*
 * Immutable screen snapshot whose defaults describe a loading screen with no content, selections
 * or error.
 */
package bralatix.shequ.feature.search.filter.presentation

import bralatix.shequ.feature.search.filter.domain.model.FilterContent

data class FilterUiState(
    val isLoading: Boolean = true,
    val content: FilterContent? = null,
    val selectedOptions: Map<String, String> = emptyMap(),
    val errorMessage: String? = null
)

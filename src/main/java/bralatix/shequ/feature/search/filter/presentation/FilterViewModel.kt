/*
 * Drives the filter screen by starting a fetch at construction and exposing a single read-only
 * state stream. Selecting in the theme category triggers a new repository fetch. Selecting in any
 * other category only re-filters cards that were already fetched. The rawContent field keeps the
 * unfiltered fetch result. The applyFilters function derives the displayed content from that field
 * and the current selections.
 */
package bralatix.shequ.feature.search.filter.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.filter.data.FilterRepository
import bralatix.shequ.feature.search.filter.domain.model.FilterContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FilterViewModel @Inject constructor(
    private val repository: FilterRepository
) : ViewModel() {

    /**
     * This is null before the first successful fetch and after a failure, which turns applyFilters
     * into a no-op.
     */
    private var rawContent: FilterContent? = null
    private var loadJob: Job? = null
    private val _uiState = MutableStateFlow(FilterUiState(isLoading = true))
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    init {
        loadContent()
    }

    // 单选分类：同一分类再次点击视为取消选择。
    fun selectOption(categoryTitle: String, option: String) {
        // For example, with {A: x}, tapping A/x removes A, while tapping A/y replaces x with y.
        val updatedSelection = _uiState.value.selectedOptions.toMutableMap()
        if (updatedSelection[categoryTitle] == option) {
            updatedSelection.remove(categoryTitle)
        } else {
            updatedSelection[categoryTitle] = option
        }

        // The selection is published first because applyFilters reads it back from _uiState.
        _uiState.update { it.copy(selectedOptions = updatedSelection) }

        // 题材分类切换时重新拉取，其余分类只基于当前结果做前端筛选。
        if (categoryTitle == "全部题材") {
            // The value is null when the theme was just deselected.
            loadContent(selectedTheme = updatedSelection["全部题材"])
        } else {
            applyFilters()
        }
    }

    private fun loadContent(selectedTheme: String? = null) {
        // Cancelling the previous fetch stops a slower, older response from overwriting results
        // for a newer theme.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Previous content stays visible during loading, because only the flags change.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            when (val result = repository.fetchContent(selectedTheme)) {
                is AppResult.Success -> {
                    rawContent = result.data
                    applyFilters()
                }

                is AppResult.Error -> {
                    rawContent = null
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            content = null,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
    }

    // 前端过滤：卡片需包含全部已选的筛选词。
    private fun applyFilters() {
        val source = rawContent ?: return
        // Options from all categories are pooled into one set, so duplicates count once.
        val activeTokens = _uiState.value.selectedOptions.values.toSet()

        val filteredCards = if (activeTokens.isEmpty()) {
            source.cards
        } else {
            // For example, the tokens {重生, 大女主} keep a card only if its filterTokens holds both.
            source.cards.filter { card ->
                activeTokens.all { token -> token in card.filterTokens }
            }
        }

        _uiState.update {
            it.copy(
                isLoading = false,
                content = source.copy(cards = filteredCards),
                errorMessage = null
            )
        }
    }
}

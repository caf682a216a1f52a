/*
 * Loads the article list content once, when the view model is created, and exposes it as a
 * read-only state flow that starts in the loading state.
 */
package bralatix.shequ.feature.article.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.list.data.ArticleListRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArticleListViewModel @Inject constructor(
    private val repository: ArticleListRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ArticleListUiState())
    val uiState: StateFlow<ArticleListUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Both results clear isLoading. On error, content stays null, so a failed load ends
            // with isLoading false and content null, and nothing here retries it.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> _uiState.update { it.copy(isLoading = false, content = result.data) }
                is AppResult.Error -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}

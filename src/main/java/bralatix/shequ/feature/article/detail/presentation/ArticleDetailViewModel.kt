/*
 * Fetches article detail content once, when the view model is created, and exposes the outcome to
 * the screen as a read-only StateFlow. Either repository result ends loading, and only a success
 * fills in content.
 */
package bralatix.shequ.feature.article.detail.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.detail.data.ArticleDetailRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    private val repository: ArticleDetailRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ArticleDetailUiState())
    val uiState: StateFlow<ArticleDetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared
            // before it returns.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> {
                    // update applies the copy against the current value atomically, so concurrent
                    // writers cannot overwrite each other's changes.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            content = result.data,
                        )
                    }
                }

                is AppResult.Error -> {
                    // content keeps its earlier value, which is null here because nothing set it,
                    // so the screen gets isLoading false with no content.
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }
}

/*
 * Keeps the comment editor's state in one StateFlow: init loads content once from the repository,
 * updateDraft mirrors typed text, and publishComment turns the trimmed draft into a new comment at
 * the top of the list. Every change goes through update, which applies each edit to the latest
 * state. Publishing has no effect until content has loaded.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.data.CommentEditorRepository
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommentEditorViewModel @Inject constructor(
    private val repository: CommentEditorRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CommentEditorUiState())
    val uiState: StateFlow<CommentEditorUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // On failure only isLoading drops, and content stays null, so later publishComment
            // calls do nothing.
            when (val result = repository.fetchContent()) {
                is AppResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            content = result.data,
                        )
                    }
                }
                is AppResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun updateDraft(text: String) {
        _uiState.update { it.copy(draftText = text) }
    }

    fun publishComment() {
        _uiState.update { state ->
            val content = state.content ?: return@update state
            val trimmed = state.draftText.trim()
            if (trimmed.isBlank()) return@update state
            // The id follows the list size: with 3 comments, the new one is comment_4.
            val nextId = content.comments.size + 1
            val newComment = CommentEditorItem(
                id = "comment_$nextId",
                avatarType = CommentAvatarType.Primary,
                userName = "当前用户",
                content = trimmed,
                likeCount = "0",
                dateText = "刚刚",
                replyText = "回复",
                expandText = "展开更多0条",
            )
            // Prepends the new comment and clears the draft in the same update.
            state.copy(
                draftText = "",
                content = content.copy(
                    comments = listOf(newComment) + content.comments,
                ),
            )
        }
    }
}

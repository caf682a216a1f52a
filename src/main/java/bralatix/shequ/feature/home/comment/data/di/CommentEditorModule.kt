/*
 * Hilt module in the singleton component that makes every injection of CommentEditorRepository
 * receive one shared FakeCommentEditorRepository.
 */
package bralatix.shequ.feature.home.comment.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.comment.data.CommentEditorRepository
import bralatix.shequ.feature.home.comment.data.FakeCommentEditorRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommentEditorModule {
    /**
     * Changing this parameter type is the single place that switches the implementation the app
     * receives.
     */
    @Binds
    @Singleton
    abstract fun bindCommentEditorRepository(repository: FakeCommentEditorRepository): CommentEditorRepository
}

/*
 * Hilt module in the singleton component that makes every injection of
 * CommentListExpandedRepository receive one shared FakeCommentListExpandedRepository.
 */
package bralatix.shequ.feature.home.comment.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.comment.data.CommentListExpandedRepository
import bralatix.shequ.feature.home.comment.data.FakeCommentListExpandedRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommentListExpandedModule {
    /**
     * Changing this parameter type is the single place that switches which implementation gets
     * injected.
     */
    @Binds
    @Singleton
    abstract fun bindCommentListExpandedRepository(repository: FakeCommentListExpandedRepository): CommentListExpandedRepository
}

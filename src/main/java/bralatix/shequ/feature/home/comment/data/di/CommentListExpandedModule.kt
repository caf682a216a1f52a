package bralatix.shequ.feature.home.comment.data.di

import dagger.Binds
import dagger.Module
import bralatix.shequ.feature.home.comment.data.CommentListExpandedRepository
import bralatix.shequ.feature.home.comment.data.FakeCommentListExpandedRepository
import javax.inject.Singleton

@Module
abstract class CommentListExpandedModule {
    /**
     * Every CommentListExpandedRepository injection gets the fake, as one instance per singleton
     * component.
     */
    @Binds
    @Singleton
    abstract fun bindCommentListExpandedRepository(repository: FakeCommentListExpandedRepository): CommentListExpandedRepository
}

/*
 * Binds the repository interface to the fixed-data implementation in the singleton component, so
 * every injection of ArticleListRepository gets one shared instance.
 */
package bralatix.shequ.feature.article.list.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.article.list.data.ArticleListRepository
import bralatix.shequ.feature.article.list.data.FakeArticleListRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ArticleListModule {
    /**
     * To switch the data source, change this parameter's type.
     */
    @Binds
    @Singleton
    abstract fun bindArticleListRepository(
        repository: FakeArticleListRepository
    ): ArticleListRepository
}

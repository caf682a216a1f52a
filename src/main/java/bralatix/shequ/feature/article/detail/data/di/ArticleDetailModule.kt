/*
 * Binds ArticleDetailRepository to FakeArticleDetailRepository in Hilt's singleton component, so
 * each injection of the interface receives one shared fake instance.
 */
package bralatix.shequ.feature.article.detail.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.article.detail.data.ArticleDetailRepository
import bralatix.shequ.feature.article.detail.data.FakeArticleDetailRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ArticleDetailModule {

    @Binds
    @Singleton
    abstract fun bindArticleDetailRepository(
        repository: FakeArticleDetailRepository
    ): ArticleDetailRepository
}

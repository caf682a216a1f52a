/*
 * Hilt module that makes the app-wide singleton component supply RemoteSearchResultRepository
 * wherever SearchResultRepository is injected.
 */
package bralatix.shequ.feature.search.result.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.search.result.data.RemoteSearchResultRepository
import bralatix.shequ.feature.search.result.data.SearchResultRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchResultModule {

    @Binds
    @Singleton
    abstract fun bindSearchResultRepository(
        repository: RemoteSearchResultRepository,
    ): SearchResultRepository
}

/*
 * Tells Hilt to supply RemoteFilterRepository wherever FilterRepository is injected, within the
 * app-wide singleton component.
 */
package bralatix.shequ.feature.search.filter.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.search.filter.data.FilterRepository
import bralatix.shequ.feature.search.filter.data.RemoteFilterRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FilterModule {
    @Binds
    @Singleton
    abstract fun bindFilterRepository(
        repository: RemoteFilterRepository,
    ): FilterRepository
}

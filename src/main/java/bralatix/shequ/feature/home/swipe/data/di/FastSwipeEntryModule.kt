/*
 * Hilt module that makes each injection of FastSwipeEntryRepository in the singleton component
 * receive the same FakeFastSwipeEntryRepository instance.
 */
package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.swipe.data.FakeFastSwipeEntryRepository
import bralatix.shequ.feature.home.swipe.data.FastSwipeEntryRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FastSwipeEntryModule {
    @Binds
    @Singleton
    abstract fun bindFastSwipeEntryRepository(
        repository: FakeFastSwipeEntryRepository,
    ): FastSwipeEntryRepository
}

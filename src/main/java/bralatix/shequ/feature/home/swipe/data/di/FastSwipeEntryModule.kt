package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import bralatix.shequ.feature.home.swipe.data.FakeFastSwipeEntryRepository
import bralatix.shequ.feature.home.swipe.data.FastSwipeEntryRepository
import javax.inject.Singleton

@Module
abstract class FastSwipeEntryModule {
    @Binds
    @Singleton
    abstract fun bindFastSwipeEntryRepository(
        repository: FakeFastSwipeEntryRepository,
    ): FastSwipeEntryRepository
}

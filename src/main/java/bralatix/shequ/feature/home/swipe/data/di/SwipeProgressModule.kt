package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import bralatix.shequ.feature.home.swipe.data.FakeSwipeProgressRepository
import bralatix.shequ.feature.home.swipe.data.SwipeProgressRepository
import javax.inject.Singleton

@Module
abstract class SwipeProgressModule {

    @Binds
    @Singleton
    abstract fun bindSwipeProgressRepository(
        repository: FakeSwipeProgressRepository,
    ): SwipeProgressRepository
}

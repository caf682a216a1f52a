/*
 * Hilt module that makes each SwipeProgressRepository injection in the singleton component receive
 * one shared FakeSwipeProgressRepository.
 */
package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.swipe.data.FakeSwipeProgressRepository
import bralatix.shequ.feature.home.swipe.data.SwipeProgressRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SwipeProgressModule {

    @Binds
    @Singleton
    abstract fun bindSwipeProgressRepository(
        repository: FakeSwipeProgressRepository,
    ): SwipeProgressRepository
}

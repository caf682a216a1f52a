/*
 * Tells Hilt to inject RemoteTheaterSwipeInteractionRepository wherever
 * TheaterSwipeInteractionRepository is requested, such as the view model's constructor.
 */
package bralatix.shequ.feature.theater.swipe.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.theater.swipe.data.RemoteTheaterSwipeInteractionRepository
import bralatix.shequ.feature.theater.swipe.data.TheaterSwipeInteractionRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TheaterSwipeInteractionModule {

    @Binds
    @Singleton
    abstract fun bindTheaterSwipeInteractionRepository(
        repository: RemoteTheaterSwipeInteractionRepository,
    ): TheaterSwipeInteractionRepository
}

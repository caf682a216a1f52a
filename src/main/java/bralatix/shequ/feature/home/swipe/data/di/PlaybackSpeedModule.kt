/*
 * Hilt module that makes each PlaybackSpeedRepository injection in the singleton component receive
 * one shared FakePlaybackSpeedRepository.
 */
package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.swipe.data.FakePlaybackSpeedRepository
import bralatix.shequ.feature.home.swipe.data.PlaybackSpeedRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class PlaybackSpeedModule {
    @Binds
    @Singleton
    abstract fun bindPlaybackSpeedRepository(
        repository: FakePlaybackSpeedRepository,
    ): PlaybackSpeedRepository
}

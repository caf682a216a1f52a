package bralatix.shequ.feature.home.swipe.data.di

import dagger.Binds
import dagger.Module
import bralatix.shequ.feature.home.swipe.data.FakePlaybackSpeedRepository
import bralatix.shequ.feature.home.swipe.data.PlaybackSpeedRepository
import javax.inject.Singleton

@Module
abstract class PlaybackSpeedModule {
    @Binds
    @Singleton
    abstract fun bindPlaybackSpeedRepository(
        repository: FakePlaybackSpeedRepository,
    ): PlaybackSpeedRepository
}

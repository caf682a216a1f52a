/*
 * Tells Hilt to satisfy every request for EpisodeSelectionRepository with
 * RemoteEpisodeSelectionRepository in the application-wide component.
 */
package bralatix.shequ.feature.home.episode.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.episode.data.EpisodeSelectionRepository
import bralatix.shequ.feature.home.episode.data.RemoteEpisodeSelectionRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class EpisodeSelectionModule {
    @Binds
    @Singleton
    abstract fun bindEpisodeSelectionRepository(
        repository: RemoteEpisodeSelectionRepository,
    ): EpisodeSelectionRepository
}

/*
 * Registers a Hilt binding so that requests for TheaterNewReleasesRepository in the singleton
 * component get RemoteTheaterNewReleasesRepository.
 */
package bralatix.shequ.feature.theater.newreleases.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.theater.newreleases.data.RemoteTheaterNewReleasesRepository
import bralatix.shequ.feature.theater.newreleases.data.TheaterNewReleasesRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TheaterNewReleasesModule {
    @Binds
    @Singleton
    abstract fun bindTheaterNewReleasesRepository(
        repository: RemoteTheaterNewReleasesRepository
    ): TheaterNewReleasesRepository
}

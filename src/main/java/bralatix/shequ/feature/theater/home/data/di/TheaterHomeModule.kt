/*
 * Binds TheaterHomeRepository to RemoteTheaterHomeRepository as one app-wide instance, so every
 * injection point shares its memory cache.
 */
package bralatix.shequ.feature.theater.home.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.theater.home.data.RemoteTheaterHomeRepository
import bralatix.shequ.feature.theater.home.data.TheaterHomeRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TheaterHomeModule {
    @Binds
    @Singleton
    abstract fun bindTheaterHomeRepository(repository: RemoteTheaterHomeRepository): TheaterHomeRepository
}

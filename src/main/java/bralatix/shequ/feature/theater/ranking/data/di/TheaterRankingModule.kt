/*
 * Registers a Hilt binding so that every request for TheaterRankingRepository is served by
 * RemoteTheaterRankingRepository.
 */
package bralatix.shequ.feature.theater.ranking.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.theater.ranking.data.RemoteTheaterRankingRepository
import bralatix.shequ.feature.theater.ranking.data.TheaterRankingRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class TheaterRankingModule {

    @Binds
    @Singleton
    abstract fun bindTheaterRankingRepository(
        repository: RemoteTheaterRankingRepository
    ): TheaterRankingRepository
}

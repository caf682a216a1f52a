/*
 * Tells Hilt to satisfy every NovelRankingRepository injection in the singleton component with
 * RemoteNovelRankingRepository.
 */
package bralatix.shequ.feature.novel.ranking.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository
import bralatix.shequ.feature.novel.ranking.data.RemoteNovelRankingRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NovelRankingModule {

    @Binds
    @Singleton
    abstract fun bindNovelRankingRepository(
        repository: RemoteNovelRankingRepository,
    ): NovelRankingRepository
}

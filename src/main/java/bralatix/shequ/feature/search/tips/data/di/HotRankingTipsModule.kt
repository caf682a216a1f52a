/*
 * Binds HotRankingTipsRepository to FakeHotRankingTipsRepository in the Hilt singleton component,
 * so every injection of the interface gets one shared fake instance.
 */
package bralatix.shequ.feature.search.tips.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.search.tips.data.FakeHotRankingTipsRepository
import bralatix.shequ.feature.search.tips.data.HotRankingTipsRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HotRankingTipsModule {
    /**
     * Changing the parameter type here changes which implementation the view model receives.
     */
    @Binds
    @Singleton
    abstract fun bindHotRankingTipsRepository(
        repository: FakeHotRankingTipsRepository,
    ): HotRankingTipsRepository
}

package bralatix.shequ.feature.home.recommendation.data.di

import dagger.Binds
import dagger.Module
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationExpandedRepository
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationExpandedRepository
import javax.inject.Singleton

@Module
abstract class HomeRecommendationExpandedModule {
    /**
     * Singleton scope means every injection of HomeRecommendationExpandedRepository shares one
     * RemoteHomeRecommendationExpandedRepository instance.
     */
    @Binds
    @Singleton
    abstract fun bindHomeRecommendationExpandedRepository(
        repository: RemoteHomeRecommendationExpandedRepository,
    ): HomeRecommendationExpandedRepository
}

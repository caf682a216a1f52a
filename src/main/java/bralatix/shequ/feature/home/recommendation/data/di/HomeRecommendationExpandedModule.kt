/*
 * Makes Hilt supply RemoteHomeRecommendationExpandedRepository wherever
 * HomeRecommendationExpandedRepository is injected, in the app-wide singleton component.
 */
package bralatix.shequ.feature.home.recommendation.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationExpandedRepository
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationExpandedRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeRecommendationExpandedModule {
    @Binds
    @Singleton
    abstract fun bindHomeRecommendationExpandedRepository(
        repository: RemoteHomeRecommendationExpandedRepository,
    ): HomeRecommendationExpandedRepository
}

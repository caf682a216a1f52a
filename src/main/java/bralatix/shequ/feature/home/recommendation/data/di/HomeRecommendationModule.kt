/*
 * Binds HomeRecommendationRepository to RemoteHomeRecommendationRepository in the singleton
 * component, so anyone injecting the interface gets the SDK-backed fetcher, built through its
 * no-argument @Inject constructor.
 */
package bralatix.shequ.feature.home.recommendation.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationRepository
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeRecommendationModule {
    @Binds
    @Singleton
    abstract fun bindHomeRecommendationRepository(
        repository: RemoteHomeRecommendationRepository,
    ): HomeRecommendationRepository
}

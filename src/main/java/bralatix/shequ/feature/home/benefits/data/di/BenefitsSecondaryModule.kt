/*
 * Tells Hilt to supply BenefitsSecondaryRepository from FakeBenefitsSecondaryRepository across the
 * whole application.
 */
package bralatix.shequ.feature.home.benefits.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.benefits.data.BenefitsSecondaryRepository
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsSecondaryRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BenefitsSecondaryModule {

    @Binds
    @Singleton
    abstract fun bindBenefitsSecondaryRepository(
        repository: FakeBenefitsSecondaryRepository
    ): BenefitsSecondaryRepository
}

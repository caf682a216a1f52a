/*
 * Tells Hilt to supply BenefitsPrivacyPolicyRepository from the fixed-text fake for the whole
 * application.
 */
package bralatix.shequ.feature.home.benefits.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.benefits.data.BenefitsPrivacyPolicyRepository
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrivacyPolicyRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BenefitsPrivacyPolicyModule {

    @Binds
    @Singleton
    abstract fun bindBenefitsPrivacyPolicyRepository(
        repository: FakeBenefitsPrivacyPolicyRepository
    ): BenefitsPrivacyPolicyRepository
}

/*
 * Hilt module that binds OnboardingRepository to FakeOnboardingRepository in the singleton
 * component, so every injection of the interface gets the same fake instance for the app's
 * lifetime.
 */
package bralatix.shequ.feature.onboarding.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.onboarding.data.FakeOnboardingRepository
import bralatix.shequ.feature.onboarding.data.OnboardingRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OnboardingModule {

    @Binds
    @Singleton
    abstract fun bindOnboardingRepository(
        repository: FakeOnboardingRepository,
    ): OnboardingRepository
}

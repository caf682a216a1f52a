/*
 * Hilt module installed in the singleton component; it tells Dagger to supply
 * FakeAlternatePhoneLoginRepository wherever AlternatePhoneLoginRepository is injected.
 */
package bralatix.shequ.feature.auth.alternate.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.auth.alternate.data.AlternatePhoneLoginRepository
import bralatix.shequ.feature.auth.alternate.data.FakeAlternatePhoneLoginRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AlternatePhoneLoginModule {
    @Binds
    @Singleton
    abstract fun bindRepository(
        fake: FakeAlternatePhoneLoginRepository,
    ): AlternatePhoneLoginRepository
}

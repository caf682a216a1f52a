/*
 * Hilt module binding OtpVerificationRepository to FakeOtpVerificationRepository in the app-wide
 * singleton component.
 */
package bralatix.shequ.feature.auth.otp.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.auth.otp.data.FakeOtpVerificationRepository
import bralatix.shequ.feature.auth.otp.data.OtpVerificationRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OtpVerificationModule {
    @Binds
    @Singleton
    abstract fun bindRepository(fake: FakeOtpVerificationRepository): OtpVerificationRepository
}

/*
 * Hilt module that binds PhoneLoginRepository to FakePhoneLoginRepository in the singleton
 * component.
 */
package bralatix.shequ.feature.auth.phone.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.auth.phone.data.FakePhoneLoginRepository
import bralatix.shequ.feature.auth.phone.data.PhoneLoginRepository
import javax.inject.Singleton

/**
 * 手机号登录模块的装配入口。
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PhoneLoginModule {
    /**
     * The Singleton scope shares one repository instance app-wide, and its reader is injected with
     * the application context.
     */
    @Binds
    @Singleton
    abstract fun bindPhoneLoginRepository(
        repository: FakePhoneLoginRepository,
    ): PhoneLoginRepository
}

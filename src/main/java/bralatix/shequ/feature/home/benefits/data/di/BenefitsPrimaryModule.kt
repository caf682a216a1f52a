/*
 * Tells Hilt to satisfy BenefitsPrimaryRepository with the fixed-text fake across the whole
 * application.
 */
package bralatix.shequ.feature.home.benefits.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.benefits.data.BenefitsPrimaryRepository
import bralatix.shequ.feature.home.benefits.data.FakeBenefitsPrimaryRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
/**
 * 一级弹窗依赖绑定模块。
 */
abstract class BenefitsPrimaryModule {

    @Binds
    @Singleton
    abstract fun bindBenefitsPrimaryRepository(
        repository: FakeBenefitsPrimaryRepository
    ): BenefitsPrimaryRepository
}

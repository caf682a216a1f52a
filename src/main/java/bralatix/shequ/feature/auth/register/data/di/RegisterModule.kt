/*
 * Tells Hilt to satisfy RegisterRepository with FakeRegisterRepository, one instance shared across
 * the singleton component.
 */
package bralatix.shequ.feature.auth.register.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.auth.register.data.FakeRegisterRepository
import bralatix.shequ.feature.auth.register.data.RegisterRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RegisterModule {

    /**
     * Changing this parameter type swaps the implementation wherever the interface is injected.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(fake: FakeRegisterRepository): RegisterRepository
}

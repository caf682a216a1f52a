/*
 * Hilt module that binds AddToFavoritesRepository to FakeAddToFavoritesRepository, with one
 * instance per singleton component.
 */
package bralatix.shequ.feature.home.favorite.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.favorite.data.AddToFavoritesRepository
import bralatix.shequ.feature.home.favorite.data.FakeAddToFavoritesRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AddToFavoritesModule {
    @Binds
    @Singleton
    abstract fun bindAddToFavoritesRepository(
        repository: FakeAddToFavoritesRepository,
    ): AddToFavoritesRepository
}

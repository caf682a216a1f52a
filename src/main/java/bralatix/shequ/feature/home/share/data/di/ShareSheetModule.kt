/*
 * Binds ShareSheetRepository to its hard-coded implementation in the app-wide Hilt component.
 */
package bralatix.shequ.feature.home.share.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.home.share.data.FakeShareSheetRepository
import bralatix.shequ.feature.home.share.data.ShareSheetRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ShareSheetModule {
    /**
     * Singleton scope means every injection point shares one repository instance.
     */
    @Binds
    @Singleton
    abstract fun bindShareSheetRepository(repository: FakeShareSheetRepository): ShareSheetRepository
}

/*
 * Binds the NovelListRepository interface to RemoteNovelListRepository in Hilt's application-wide
 * component.
 */
package bralatix.shequ.feature.novel.list.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.novel.list.data.NovelListRepository
import bralatix.shequ.feature.novel.list.data.RemoteNovelListRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NovelListModule {

    @Binds
    @Singleton
    abstract fun bindNovelListRepository(
        repository: RemoteNovelListRepository,
    ): NovelListRepository
}

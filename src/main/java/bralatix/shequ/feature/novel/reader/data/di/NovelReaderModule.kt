/*
 * Hilt module that binds NovelReaderRepository to RemoteNovelReaderRepository in the singleton
 * component, so every injection of the interface receives the same remote instance.
 */
package bralatix.shequ.feature.novel.reader.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NovelReaderModule {
    @Binds
    @Singleton
    abstract fun bindNovelReaderRepository(
        repository: RemoteNovelReaderRepository,
    ): NovelReaderRepository
}

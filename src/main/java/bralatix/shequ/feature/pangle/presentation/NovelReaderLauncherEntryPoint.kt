package bralatix.shequ.feature.pangle.presentation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository

/**
 * Lets code without constructor injection fetch the repository from the application's Hilt component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface NovelReaderLauncherEntryPoint {
    fun novelReaderRepository(): NovelReaderRepository
}

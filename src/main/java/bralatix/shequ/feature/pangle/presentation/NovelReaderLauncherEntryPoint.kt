package bralatix.shequ.feature.pangle.presentation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository

/**
 * Lets code without constructor injection fetch the repository from the activity's Hilt component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface NovelReaderLauncherEntryPoint {
    fun novelReaderRepository(): NovelReaderRepository
}

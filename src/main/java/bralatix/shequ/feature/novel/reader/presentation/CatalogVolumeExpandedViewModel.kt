/*
 * Catalog view model that fetches the catalog with expanded set to true.
 */
package bralatix.shequ.feature.novel.reader.presentation

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import javax.inject.Inject

class CatalogVolumeExpandedViewModel @Inject constructor(
    repository: NovelReaderRepository,
) : BaseReaderCatalogViewModel(
    repository = repository,
    expanded = true,
)

/*
 * Catalog view model that fetches the catalog with expanded set to false.
 */
package bralatix.shequ.feature.novel.reader.presentation

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository
import javax.inject.Inject

class CatalogViewModel @Inject constructor(
    repository: NovelReaderRepository,
) : BaseReaderCatalogViewModel(
    repository = repository,
    expanded = false,
)

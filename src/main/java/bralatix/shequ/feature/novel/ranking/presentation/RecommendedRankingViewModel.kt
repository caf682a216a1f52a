/*
 * Supplies the recommended ranking type to the shared loader; creating this view model through
 * Hilt starts that fetch at once.
 */
package bralatix.shequ.feature.novel.ranking.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import javax.inject.Inject

@HiltViewModel
class RecommendedRankingViewModel @Inject constructor(
    repository: NovelRankingRepository,
) : BaseNovelRankingViewModel(repository, NovelRankingType.RECOMMENDED)

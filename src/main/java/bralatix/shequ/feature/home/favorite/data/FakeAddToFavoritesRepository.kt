/*
 * Supplies add-to-favorites content without I/O: fetchContent always returns Success with fixed
 * literal strings for the title, highlighted count, description and both button labels.
 */
package bralatix.shequ.feature.home.favorite.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.favorite.domain.model.AddToFavoritesContent
import javax.inject.Inject

class FakeAddToFavoritesRepository @Inject constructor() : AddToFavoritesRepository {
    override suspend fun fetchContent(): AppResult<AddToFavoritesContent> {
        return AppResult.Success(
            AddToFavoritesContent(
                title = "是否将本书加入收藏",
                highlightedCountText = "1.9万人",
                descriptionText = "将《都市：修仙十年，下山即无敌》加入收藏",
                confirmText = "加入收藏",
                dismissText = "下次再说",
            ),
        )
    }
}

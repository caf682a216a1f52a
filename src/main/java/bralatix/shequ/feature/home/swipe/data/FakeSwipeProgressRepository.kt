/*
 * Returns a fixed SwipeProgressContent in AppResult.Success, reusing the same tab list and
 * selected tab as the fast-swipe entry source.
 */
package bralatix.shequ.feature.home.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.domain.model.SwipeProgressContent
import javax.inject.Inject

class FakeSwipeProgressRepository @Inject constructor() : SwipeProgressRepository {
    override suspend fun fetchContent(): AppResult<SwipeProgressContent> {
        return AppResult.Success(
            SwipeProgressContent(
                tabs = listOf("商城", "社区", "资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                currentTimeText = "00:36/04:24",
                progressText = "00:36/04:24",
            )
        )
    }
}

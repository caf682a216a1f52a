/*
 * Serves one fixed FastSwipeEntryContent, always wrapped in AppResult.Success, so this source has
 * no error path and no suspension despite its suspend signature.
 */
package bralatix.shequ.feature.home.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.domain.model.FastSwipeEntryContent
import javax.inject.Inject

class FakeFastSwipeEntryRepository @Inject constructor() : FastSwipeEntryRepository {
    override suspend fun fetchContent(): AppResult<FastSwipeEntryContent> {
        // selectedTab must equal one of the tabs strings exactly; speedText has no "x" suffix,
        // unlike the playback speed option labels.
        return AppResult.Success(
            FastSwipeEntryContent(
                tabs = listOf("商城", "社区", "资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                lockHintText = "上滑锁定倍速",
                speedText = "2.0",
                statusText = "倍速快进中",
            )
        )
    }
}

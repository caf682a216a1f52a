/*
 * Turns short drama SDK data into an expanded home recommendation. Failures inside the try block,
 * whether the SDK is not ready, the lookup fails, or no drama is found, all come back as
 * AppResult.Error, while cancellation still propagates.
 */
package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitDrama
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent
import bralatix.shequ.feature.home.recommendation.domain.model.toHomeRecommendationContent
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

/**
 * 由短剧 SDK 数据驱动的展开版推荐内容仓库。
 * 优先查询已选中剧集的详情，取不到时使用推荐列表的首条。
 */
class RemoteHomeRecommendationExpandedRepository @Inject constructor() : HomeRecommendationExpandedRepository {
    override suspend fun fetchContent(): AppResult<HomeRecommendationContent> {
        return try {
            // A failed service lookup is thrown so the catch below reports it as an Error that
            // carries the SDK's message.
            val service = PangleSdkManager.awaitDramaService().getOrElse {
                throw IllegalStateException("短剧 SDK 尚未就绪: ${it.message}")
            }
            val selected = SelectedContentStore.selectedDrama.value
            // If nothing is selected, or the detail lookup yields null, this falls back to a
            // single-item first recommendation page. An empty page ends in the exception.
            val detail = selected?.let { service.awaitDrama(it.dramaId) }
                ?: service.awaitRecommendedDramas(page = 1, pageSize = 1).firstOrNull()
                ?: throw IllegalStateException("暂无推荐短剧")
            AppResult.Success(detail.toHomeRecommendationContent(actionHint = "收起"))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            AppResult.Error(throwable.message ?: "首页推荐详情加载失败", throwable)
        }
    }
}

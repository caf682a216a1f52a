package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent
import bralatix.shequ.feature.home.recommendation.domain.model.toHomeRecommendationContent
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class RemoteHomeRecommendationRepository @Inject constructor() : HomeRecommendationRepository {
    /**
     * Throws only on cancellation: every other failure, including an SDK that isn't ready or an
     * empty result, comes back as AppResult.Error, with the fallback text used only when the
     * throwable has no message.
     */
    override suspend fun fetchContent(): AppResult<HomeRecommendationContent> =
        runCatching {
            val service =
                PangleSdkManager.awaitDramaService().getOrElse { throwable ->
                    error("短剧 SDK 尚未就绪: ${throwable.message}")
                }
            // An empty recommendation list is raised as an error here, so callers never receive
            // content without a drama.
            val drama =
                service.awaitRecommendedDramas(1, 1).firstOrNull()
                    ?: error("暂无推荐短剧")
            drama.toHomeRecommendationContent("展开")
        }.fold(
            onSuccess = { AppResult.Success(it) },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                AppResult.Error(
                    throwable.message ?: "首页推荐加载失败",
                    throwable,
                )
            },
        )
}

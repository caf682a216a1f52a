package bralatix.shequ.feature.theater.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteTheaterSwipeInteractionRepository
    @Inject
    constructor() : TheaterSwipeInteractionRepository {
        override suspend fun fetchContent(): AppResult<TheaterSwipeInteractionContent> =
            runCatching {
                // A drama must already be selected in SelectedContentStore. Otherwise the fetch
                // fails at this point.
                val content =
                    SelectedContentStore.selectedDrama.value
                        ?: error("请先从剧场列表选择短剧")
                val service =
                    PangleSdkManager
                        .awaitDramaService()
                        .getOrElse { error("短剧 SDK 尚未就绪: ${it.message}") }
                val drama = service.awaitDrama(content.dramaId)
                val categories = service.awaitDramaCategoryList()
                // Category names are trimmed, blanks are dropped and duplicates are removed,
                // keeping first-seen order. If nothing is left, the list falls back to the drama's
                // type, or to "推荐" when that type is null or blank, so tags is never empty.
                val tags =
                    categories
                        .asSequence()
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .distinct()
                        .toList()
                        .ifEmpty { listOf(drama.type.orEmpty().ifBlank { "推荐" }) }

                TheaterSwipeInteractionContent(
                    theaterId = drama.id,
                    episodeOrder = content.startEpisode.takeIf { it > 0 } ?: drama.index.takeIf { it > 0 } ?: 1,
                    authorTitle = "搜索相关影片",
                    subscribeLabel = "搜索",
                    tags = tags,
                    dramaCover =
                        drama.type
                            .orEmpty()
                            .ifBlank { tags.firstOrNull() ?: "" },
                )
            }.fold(
                onSuccess = { AppResult.Success(it) },
                onFailure = { throwable ->
                    AppResult.Error(
                        throwable.message ?: "短剧内容加载失败",
                        throwable,
                    )
                },
            )
    }

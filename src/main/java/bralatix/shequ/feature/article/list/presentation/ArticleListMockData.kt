package bralatix.shequ.feature.article.list.presentation

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.list.data.FakeArticleListRepository
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import kotlinx.coroutines.runBlocking

/**
 * Loaded sample content for the list preview, the same rows the fake repository serves.
 */
internal object ArticleListMockData {
    fun content(): ArticleListContent =
        (runBlocking { FakeArticleListRepository().fetchContent() } as AppResult.Success).data
}

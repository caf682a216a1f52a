/*
 * Declares the one suspending call that supplies the article list screen's content, wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.article.list.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent

interface ArticleListRepository {
    suspend fun fetchContent(): AppResult<ArticleListContent>
}

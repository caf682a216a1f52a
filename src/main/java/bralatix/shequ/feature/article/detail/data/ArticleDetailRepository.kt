package bralatix.shequ.feature.article.detail.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent

/**
 * 资讯详情数据仓库接口，负责内容获取抽象。
 */
interface ArticleDetailRepository {
    /**
     * 获取资讯详情内容。
     */
    suspend fun fetchContent(): AppResult<ArticleDetailContent>
}

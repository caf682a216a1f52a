package bralatix.shequ.feature.home.benefits.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent
import javax.inject.Inject

class FakeBenefitsSecondaryRepository @Inject constructor() : BenefitsSecondaryRepository {
    /**
     * Always succeeds with fixed text. preLinkText, highlightedText and postLinkText read
     * as one sentence; dismissText here also means exiting.
     */
    override suspend fun fetchContent(): AppResult<BenefitsSecondaryContent> {
        return AppResult.Success(
            BenefitsSecondaryContent(
                title = "温馨提示",
                preLinkText = "若您不同意",
                highlightedText = "《服务条款》和《隐私政策》",
                postLinkText = "中的相关内容，您可以进入浏览模式，仅体验少数基础功能。",
                confirmText = "同意并继续",
                dismissText = "不同意并退出"
            )
        )
    }
}

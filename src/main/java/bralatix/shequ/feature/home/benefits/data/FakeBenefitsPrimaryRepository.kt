/*
 * Supplies the first-level dialog's text from constants rather than from a source that can fail,
 * so every call returns identical content.
 */
package bralatix.shequ.feature.home.benefits.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrimaryContent
import javax.inject.Inject

/**
 * 一级弹窗假仓库，返回固定文案。
 */
class FakeBenefitsPrimaryRepository @Inject constructor() : BenefitsPrimaryRepository {
    /**
     * Always returns Success. Read in order, preLinkText, serviceTermsText, connectorText,
     * privacyPolicyText and postLinkText form one sentence, and introductionText ends with a line
     * break.
     */
    override suspend fun fetchContent(): AppResult<BenefitsPrimaryContent> {
        return AppResult.Success(
            BenefitsPrimaryContent(
                title = "温馨提示",
                introductionText = "尊敬的用户，我们依据最新法律法规要求，更新了相关政策条款。\n",
                preLinkText = "在使用欢乐社区前，请您先点击",
                serviceTermsText = "《服务条款》",
                connectorText = "和",
                privacyPolicyText = "《隐私政策》",
                postLinkText = "并仔细阅读。如您同意以上全部内容，请点击“同意”，开始使用欢乐社区，祝您使用愉快!",
                confirmText = "同意并继续",
                dismissText = "不同意"
            )
        )
    }
}

/*
 * Renders HotRankingTipsScreen for the IDE preview with a hand-built state, bypassing the view
 * model and repository entirely.
 */
package bralatix.shequ.feature.search.tips.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.search.tips.domain.model.HotRankingTipsContent

@Preview
@Composable
fun HotRankingTipsScreenPreview() {
    // With isLoading false and content set, this is the state the view model reaches after a
    // successful fetch. The sample values repeat the fake repository's, so edits to one are not
    // carried to the other.
    HotRankingTipsScreen(
        uiState = HotRankingTipsUiState(
            isLoading = false,
            content = HotRankingTipsContent(
                rankingLabel = "热播榜 No.1",
                heatValue = "9124万热度",
                audienceValue = "166万",
                title = "短剧剧名文本文字",
                tags = listOf("演员·吴天昊", "演员·吴天昊"),
                episodeLabel = "第2集",
                topicLabel = "#都市情感",
                summary = "穿越修仙者李蒙，在寿元将尽时激活双修系统，通过攻略同门道侣获取修为与资源。李蒙凭借炼丹与符箓天赋，从外门废柴逆袭筑基，周旋于多位女修之间，并逐步揭露阴谋、对抗强敌，最终名震宗门，开启纵横仙途的后宫逆袭之路",
                collectCount = "3859",
                shareCount = "35万",
                watchLabel = "观看完整剧集·共73集",
            ),
        ),
    )
}

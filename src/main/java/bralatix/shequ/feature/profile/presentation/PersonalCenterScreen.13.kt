package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.content.ProfileInteractionCard
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// History block of the profile page: tab row, the first three cards side by side,
// the remaining cards in a horizontally scrolling row, and a small indicator bar.
@Composable
private fun HistorySection(
    tab: ProfileHistoryTab,
    list: List<ProfileInteractionCard>,
    onTabSelected: (ProfileHistoryTab) -> Unit,
    onCardClick: (ProfileInteractionCard) -> Unit,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // take/drop split at three. With 5 cards, 3 go to the weighted row and 2 to the scrolling row.
    // With 3 or fewer, compactCards is empty.
    val firstCards = list.take(3)
    val compactCards = list.drop(3)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8f.pxX(widthScale)))
            .background(Color(0x8023252B))
            .padding(horizontal = 15f.pxX(widthScale), vertical = 15f.pxY(heightScale)),
        verticalArrangement = Arrangement.spacedBy(16f.pxY(heightScale))
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(20f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
            ProfileHistoryTab.entries.forEach { item -> HistoryTab(item.title, item == tab, fontScale) { onTabSelected(item) } }
        }
        // The tab row stays above the placeholder, so the user can still switch tabs when the list
        // is empty.
        if (list.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(vertical = 26f.pxY(heightScale)), contentAlignment = Alignment.Center) {
                Text("暂无${tab.title}记录", color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(fontScale), fontWeight = FontWeight.Medium))
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
                // Each card takes weight 1, so fewer than three cards share the full width: one
                // card fills the row, and two cards get half each.
                firstCards.forEachIndexed { index, card ->
                    HistoryPosterCard(card.tagLabel, card.title, card.coverImage, { onCardClick(card) }, Modifier.weight(1f), historyCardGradient(index, false), widthScale, heightScale, fontScale)
                }
            }
            if (compactCards.isNotEmpty()) {
                // Weight cannot size children inside a horizontal scroll, so compact cards use a
                // fixed 104-unit width instead.
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
                    // This index counts from 0 within compactCards, so the gradient sequence
                    // restarts for this row rather than continuing from the fourth overall card.
                    compactCards.forEachIndexed { index, card ->
                        HistoryPosterCard(card.tagLabel, card.title, card.coverImage, { onCardClick(card) }, Modifier.width(104f.pxX(widthScale)), historyCardGradient(index, true), widthScale, heightScale, fontScale, true)
                    }
                }
            }
            // The indicator is shown only when there are cards, and it is static: it takes no
            // scroll state.
            Row(Modifier.fillMaxWidth().padding(top = 2f.pxY(heightScale)), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Box(Modifier.size(35f.pxX(widthScale), 3f.pxY(heightScale)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.76f)))
            }
        }
    }
}

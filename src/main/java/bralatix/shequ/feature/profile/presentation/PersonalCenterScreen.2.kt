package bralatix.shequ.feature.profile.presentation

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.component.HappyCommunityTabItem

/**
 * Each tab shows at most this many cards.
 */
private const val ProfileHistoryDisplayLimit = 6

@Composable
private fun PersonalCenterScreen(
    onTabItemClick: (HappyCommunityTabItem) -> Unit,
    onSettingsClick: () -> Unit,
    onEditProfileClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onFollowersClick: () -> Unit,
    onLikesClick: () -> Unit,
    onMessagesClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onAboutClick: () -> Unit,
    onCountChanged: (Long) -> Unit,
    onPageChanged: (Int) -> Unit
) {
    val headerState = rememberProfileHeaderState()
    val context = LocalContext.current
    val interactionVersion by ProfileInteractionStore.version.collectAsStateWithLifecycle()
    // Saveable, so the chosen tab survives configuration changes and state restoration.
    var selectedHistoryTab by rememberSaveable { mutableStateOf(ProfileHistoryTab.HISTORY) }
    // The store is read synchronously during composition and only re-read when its version
    // changes, the tab changes or the context changes. A write to the store that does not bump the
    // version leaves this list stale.
    val interactionRecords = remember(interactionVersion, selectedHistoryTab, context) {
        when (selectedHistoryTab) {
            ProfileHistoryTab.HISTORY -> ProfileInteractionStore.getHistoryCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
            ProfileHistoryTab.FAVORITE -> ProfileInteractionStore.getFavoriteCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
            ProfileHistoryTab.LIKE -> ProfileInteractionStore.getLikeCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
        }
    }

    // Keying on size as well as version logs again whenever the visible record count changes under
    // the same tab and version.
    LaunchedEffect(selectedHistoryTab, interactionVersion, interactionRecords.size) {
        Log.d(
            "PersonalCenter",
            "tab=${selectedHistoryTab.title} version=$interactionVersion size=${interactionRecords.size} ids=${interactionRecords.joinToString { it.contentId }}"
        )
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF0F1116))
    ) {
        // Scale factors relative to the 375 x 812 design canvas
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // The smaller axis factor keeps scaled elements within both dimensions. For example, 411 x
        // 891 gives scaleX ≈ 1.096 and scaleY ≈ 1.097, so minScale ≈ 1.096.
        val minScale = minOf(scaleX, scaleY)

        HappyCommunityBackground(Modifier.fillMaxSize(), false) {
            ProfileHeaderSection(
                state = headerState,
                scale = minScale,
                onSettingsClick = onSettingsClick,
                onEditProfileClick = onEditProfileClick,
                onFollowingClick = onFollowingClick,
                onFollowersClick = onFollowersClick,
                onLikesClick = onLikesClick,
                onMessagesClick = onMessagesClick,
                onFavoritesClick = onFavoritesClick,
                onHistoryClick = onHistoryClick,
                onFeedbackClick = onFeedbackClick,
                onAboutClick = onAboutClick,
                onCountChanged = onCountChanged,
                modifier = Modifier.fillMaxWidth()
            )

            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 0.dp
                    )
                    .offset(y = (235.25f * scaleY).dp)
                    .background(
                        color = Color(4279177613L),
                        shape = RoundedCornerShape(
                            topStart = 22.dp,
                            topEnd = 22.dp
                        )
                    )
                    .padding(8.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    ProfileHistoryTabItem(
                        title = ProfileHistoryTab.HISTORY.title,
                        selected = selectedHistoryTab == ProfileHistoryTab.HISTORY,
                        onClick = { selectedHistoryTab = ProfileHistoryTab.HISTORY }
                    )

                    ProfileHistoryTabItem(
                        title = ProfileHistoryTab.FAVORITE.title,
                        selected = selectedHistoryTab == ProfileHistoryTab.FAVORITE,
                        onClick = { selectedHistoryTab = ProfileHistoryTab.FAVORITE }
                    )
                    ProfileHistoryTabItem(
                        title = ProfileHistoryTab.LIKE.title,
                        selected = selectedHistoryTab == ProfileHistoryTab.LIKE,
                        onClick = { selectedHistoryTab = ProfileHistoryTab.LIKE }
                    )
                }

                // The empty state appears whenever the selected tab's query returns no records.
                if (interactionRecords.isEmpty()) {
                    Text(
                        text = "\u6682\u65e0\u6570\u636e",
                        color = Color(4293323505L)
                    )
                } else {
                    // The callback receives the position in this list, which is capped at
                    // ProfileHistoryDisplayLimit, not the record's contentId.
                    interactionRecords.forEachIndexed { index, item ->
                        ProfileInteractionItemCard(
                            item = item,
                            onClick = { onPageChanged(index) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            // The dock sits at 711 of the 812 design height. On a 900 dp tall screen that is 711 ×
            // 900 / 812 ≈ 788 dp.
            HappyCommunityDockButton(
                tabs = HappyCommunityBottomDockTabsWithDividerLast,
                onTabClick = onTabItemClick,
                modifier = Modifier
                    .padding(
                        horizontal = 51.dp,
                        vertical = 0.dp
                    )
                    .absoluteOffset(y = (711f * scaleY).dp)
                    .fillMaxWidth(),
                scale = minScale,
                verticalOffsetDp = 0f
            )
        }
    }
}

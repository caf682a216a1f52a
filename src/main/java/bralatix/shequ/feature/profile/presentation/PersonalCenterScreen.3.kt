package bralatix.shequ.feature.profile.presentation

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bralatix.shequ.core.content.ProfileInteractionCard
import bralatix.shequ.core.content.ProfileTrackedContentType
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY

// Scrollable profile content drawn on the community background, with the bottom tab bar.
@Composable
private fun BoxScope.PersonalCenterBackground(
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    state: ProfileHeaderState,
    records: List<ProfileInteractionCard>,
    tabState: MutableState<ProfileHistoryTab>,
    onTabChange: (Int) -> Unit,
    onLoginClick: () -> Unit,
    onMessageClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSignInClick: () -> Unit,
    onBadgeClick: () -> Unit,
    onServiceClick1: () -> Unit,
    onServiceClick2: () -> Unit,
    onServiceClick3: () -> Unit,
    onServiceClick4: () -> Unit,
    onDramaClick: (Long) -> Unit,
    onNovelClick: (Int) -> Unit
) {
    val scrollState = rememberScrollState()
    // Padding after verticalScroll belongs to the scrolled content, so the status-bar gap scrolls
    // away with it. The 104 bottom padding keeps the last section clear of the tab bar overlaid
    // below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .statusBarsPadding()
            .padding(
                start = 15f.pxX(scaleX),
                top = 10f.pxY(scaleY),
                end = 15f.pxX(scaleX),
                bottom = 104f.pxY(scaleY)
            ),
        verticalArrangement = Arrangement.spacedBy(15f.pxY(scaleY))
    ) {
        ProfileHeader(
            state,
            scaleX,
            scaleY,
            scale,
            onLoginClick,
            onMessageClick,
            onRegisterClick,
            onSettingsClick,
            onSignInClick,
            onBadgeClick
        )

        if (state.isLoggedIn) {
            OrderSection(scaleX, scaleY, scale)
        }

        ServiceSection(scaleX, scaleY, scale, onServiceClick1, onServiceClick2, onServiceClick3, onServiceClick4)

        val selectedTab = tabState.value
        // Remembered so HistorySection gets the same lambda instance across recompositions.
        val selectTab = remember(tabState) {
            { tab: ProfileHistoryTab ->
                tabState.value = tab
            }
        }
        // Reads tabState at click time rather than the captured selectedTab, so the log names the
        // tab shown when tapped. Keyed on the callbacks so a new handler is built when they
        // change.
        val handleRecordClick = remember(tabState, onDramaClick, onNovelClick) {
            { record: ProfileInteractionCard ->
                val currentTab = tabState.value
                Log.d(
                    "PersonalCenter",
                    "recordClick tab=${currentTab.title} type=${record.type.storageValue} contentId=${record.contentId} title=${record.title}"
                )
                when (record.type) {
                    // Non-numeric, zero or negative ids are silently ignored; e.g. "0" or "abc"
                    // opens nothing.
                    ProfileTrackedContentType.DRAMA -> record.contentId.toLongOrNull()
                        ?.takeIf { it > 0L }
                        ?.let(onDramaClick)

                    // Novel ids must fit in an Int, so an id above Int.MAX_VALUE fails toIntOrNull
                    // and is ignored.
                    ProfileTrackedContentType.NOVEL -> record.contentId.toIntOrNull()
                        ?.takeIf { it > 0 }
                        ?.let(onNovelClick)
                }
                // Makes the lambda return Unit rather than the when's nullable result.
                Unit
            }
        }
        HistorySection(
            selectedTab,
            records,
            selectTab,
            handleRecordClick,
            scaleX,
            scaleY,
            scale
        )

        AdSection(scaleX, scaleY, scale)
    }

    // Drawn after the Column in the same Box, so it sits on top of the scrolling content.
    HappyCommunityTabBar(
        buildProfileTabItems(),
        onTabChange,
        Modifier.align(Alignment.BottomCenter)
    )
}

@Composable
private fun ProfileHeader(
    state: ProfileHeaderState,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onLoginClick: () -> Unit,
    onMessageClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSignInClick: () -> Unit,
    onBadgeClick: () -> Unit
) {
    if (state.isLoggedIn) {
        LoggedInProfileHeader(
            state,
            scaleX,
            scaleY,
            scale,
            onLoginClick,
            onMessageClick,
            onSettingsClick,
            onSignInClick,
            onBadgeClick
        )
    } else {
        LoggedOutProfileHeader(
            scaleX,
            scaleY,
            scale,
            onLoginClick,
            onRegisterClick,
            onSettingsClick
        )
    }
}

package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import bralatix.shequ.core.ui.theme.HappyCommunityColors

/**
 * Each route wraps its screen in a full-size Surface with the theme background, so the popup fully
 * covers whatever was drawn beneath it.
 */
@Composable
fun ProfileMentorPopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        MentorPopupScreen(onNavigateBack = onNavigateBack)
    }
}

@Composable
fun ProfileFansPopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        FansPopupScreen(onNavigateBack = onNavigateBack)
    }
}

@Composable
fun ProfileServicePopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        ServicePopupScreen(onNavigateBack = onNavigateBack)
    }
}

/**
 * Moving on to the share preview is left to the caller through onOpenSharePreview.
 */
@Composable
fun ProfileInviteShareChoiceRoute(
    onNavigateBack: () -> Unit,
    onOpenSharePreview: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        InviteShareChoiceScreen(
            onNavigateBack = onNavigateBack,
            onOpenSharePreview = onOpenSharePreview
        )
    }
}

@Composable
fun ProfileInviteSharePreviewRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        InviteSharePreviewScreen(onNavigateBack = onNavigateBack)
    }
}

@Composable
private fun MentorPopupScreen(onNavigateBack: () -> Unit) {
    // CompositionLocals can only be read during composition, so the context and clipboard are
    // captured here and handed to mentorPopupContent as plain values.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    ProfilePopupScaffold(onNavigateBack = onNavigateBack) { outer, inner, scale ->
        mentorPopupContent(context, clipboardManager, outer, inner, scale)
    }
}

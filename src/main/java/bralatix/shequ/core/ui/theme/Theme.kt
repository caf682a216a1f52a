/*
 * Maps part of the palette onto a Material 3 dark color scheme and wraps the given content in
 * MaterialTheme with that scheme and the app typography.
 */
package bralatix.shequ.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not named here keep the darkColorScheme defaults, and primarySoft, textSecondary and
 * outline are not mapped to any role.
 */
private val HappyCommunityColorScheme = darkColorScheme(
    primary = HappyCommunityColors.primary,
    onPrimary = HappyCommunityColors.textPrimary,
    background = HappyCommunityColors.background,
    onBackground = HappyCommunityColors.textPrimary,
    surface = HappyCommunityColors.surface,
    onSurface = HappyCommunityColors.textPrimary,
)

@Composable
fun HappyCommunityTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = HappyCommunityColorScheme,
        typography = HappyCommunityTypography,
        content = content,
    )
}

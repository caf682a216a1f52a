/*
 * Holds the app's palette as private ARGB color constants and exposes each one through a read-only
 * getter.
 */
package bralatix.shequ.core.ui.theme

import androidx.compose.ui.graphics.Color

object HappyCommunityColors {
    private val Background = Color(0xFF0F1116)
    private val Surface = Color(0xFF151A22)
    private val Primary = Color(0xFF26B320)
    /**
     * A top byte below FF makes this color partly transparent, and the same holds for
     * TextSecondary.
     */
    private val PrimarySoft = Color(0x802FC6FF)
    private val TextPrimary = Color(0xFFFFFFFF)
    private val TextSecondary = Color(0xCCFFFFFF)
    private val Outline = Color(0xFF2A3240)

    /**
     * Each getter returns the same stored constant, so reads never allocate.
     */
    val background: Color get() = Background
    val surface: Color get() = Surface
    val primary: Color get() = Primary
    val primarySoft: Color get() = PrimarySoft
    val textPrimary: Color get() = TextPrimary
    val textSecondary: Color get() = TextSecondary
    val outline: Color get() = Outline
}

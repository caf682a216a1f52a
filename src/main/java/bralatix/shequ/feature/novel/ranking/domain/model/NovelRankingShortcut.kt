/*
 * Pairs an icon resource id with its label text for one shortcut.
 */
package bralatix.shequ.feature.novel.ranking.domain.model

data class NovelRankingShortcut(
    val iconRes: Int,
    val label: String,
)

package bralatix.shequ.feature.pangle.presentation

/**
 * completed defaults to false, so a task counts as unfinished unless marked.
 */
private data class BenefitTask(
    val title: String,
    val actionText: String,
    val onClick: () -> Unit,
    val completed: Boolean = false
)

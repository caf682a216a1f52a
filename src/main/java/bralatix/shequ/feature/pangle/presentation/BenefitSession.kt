package bralatix.shequ.feature.pangle.presentation

/**
 * A titled, timed group of tasks that share one session state.
 */
private data class BenefitSession(
    val title: String,
    val time: String,
    val state: BenefitSessionState,
    val items: List<BenefitTask>
)

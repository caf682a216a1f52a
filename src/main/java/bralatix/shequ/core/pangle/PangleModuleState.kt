/*
 * Pairs a module's readiness flag with a status message, defaulting to not ready and "waiting".
 */
package bralatix.shequ.core.pangle

data class PangleModuleState(
    val ready: Boolean = false,
    val message: String = "waiting"
)

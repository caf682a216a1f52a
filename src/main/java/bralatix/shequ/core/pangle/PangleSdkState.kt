/*
 * Groups the state of four SDK modules (ads, novel, drama and video), each starting not ready with
 * "not started"; copy() replaces one module's state and keeps the rest.
 */
package bralatix.shequ.core.pangle

data class PangleSdkState(
    val ads: PangleModuleState = PangleModuleState(false, "not started"),
    val novel: PangleModuleState = PangleModuleState(false, "not started"),
    val drama: PangleModuleState = PangleModuleState(false, "not started"),
    val video: PangleModuleState = PangleModuleState(false, "not started")
)

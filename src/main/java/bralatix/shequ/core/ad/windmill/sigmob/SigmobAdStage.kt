/*
 * Lists the lifecycle steps an ad event can report; SigmobAdEvent treats only the three FAILED
 * stages as failures.
 */
package bralatix.shequ.core.ad.windmill.sigmob

enum class SigmobAdStage {
    LOAD_REQUESTED,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_REQUESTED,
    SHOW_SUCCESS,
    SHOW_FAILED,
    CLICKED,
    CLOSED,
    PLAY_ENDED,
    AUTO_LOAD_SUCCESS,
    AUTO_LOAD_FAILED,
    REWARDED
}

/*
 * Holds mutable playlet unlock settings shared across the process; @Volatile makes each write
 * visible to other threads, though updates to several fields are not applied together.
 */
package bralatix.shequ.core.pangle

object PanglePlayletConfig {

    @Volatile
    var freeEpisodeCount: Int = 10

    @Volatile
    var unlockEpisodeCount: Int = 5

    @Volatile
    var rewardSceneId: String = "playlet_unlock"

    @Volatile
    var rewardSceneDesc: String = "短剧短故事解锁"
}

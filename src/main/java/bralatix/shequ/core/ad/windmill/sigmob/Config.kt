/*
 * Holds one process-wide, changeable user ID, marked volatile so every thread sees the latest
 * write.
 */
package bralatix.shequ.core.ad.windmill.sigmob

object Config {
    @Volatile
    var userId: String = "10000000000"
}

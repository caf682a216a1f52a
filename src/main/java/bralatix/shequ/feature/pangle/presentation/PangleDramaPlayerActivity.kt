/*
 * Holds top-level helpers that read entries of a loosely typed map as Int, Long or String and
 * return null when the key is absent or the value cannot be converted, plus a normalizer that
 * guesses whether a raw drama duration is in seconds or milliseconds.
 */
package bralatix.shequ.feature.pangle.presentation

fun Map<String, *>?.intValue(key: String): Int? {
    // Double and Float values are truncated toward zero, so 2.9 becomes 2.
    return when (val value = this?.get(key)) {
        is Int -> value
        is Long -> value.toInt()
        is Double -> value.toInt()
        is Float -> value.toInt()
        is String -> value.toIntOrNull()
        else -> null
    }
}

fun Map<String, *>?.longValue(key: String): Long? {
    return when (val value = this?.get(key)) {
        is Long -> value
        is Int -> value.toLong()
        is Double -> value.toLong()
        is Float -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }
}

fun Map<String, *>?.stringValue(key: String): String? {
    // Non-String values such as numbers are not converted; they yield null.
    return (this?.get(key) as? String)?.takeIf { it.isNotBlank() }
}

// Durations below a second, or short ones the playback position has clearly passed, are treated as seconds.
fun resolveDramaDurationMs(
    rawDuration: Long,
    currentPosition: Long
): Long {
    if (rawDuration <= 0L) return 0L
    if (rawDuration < 1_000L) return rawDuration * 1_000L
    // For example, rawDuration 5_000 at position 12_000 (more than 10_000) becomes 5_000_000 ms,
    // but at position 8_000 it stays 5_000.
    if (rawDuration in 1_000L until 30_000L && currentPosition > rawDuration * 2) {
        return rawDuration * 1_000L
    }
    return rawDuration
}

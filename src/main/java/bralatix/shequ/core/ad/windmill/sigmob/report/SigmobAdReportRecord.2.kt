package bralatix.shequ.core.ad.windmill.sigmob.report

import java.util.LinkedHashMap
import java.util.Locale

import org.json.JSONObject

/**
 * A value stored as JSON null is kept as the text "null"; only missing keys are skipped.
 */
internal fun JSONObject?.toStringMap(): Map<String, String> {
    if (this == null) {
        return emptyMap()
    }
    val map = LinkedHashMap<String, String>(length())
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = opt(key) ?: continue
        map[key] = value.toString()
    }
    return map
}

internal fun Map<String, String>.toJsonObject(): JSONObject {
    val obj = JSONObject()
    entries.forEach { (key, value) ->
        obj.put(key, value)
    }
    return obj
}

internal fun JSONObject.optStringOrNull(key: String): String? {
    if (!has(key) || isNull(key)) {
        return null
    }
    // Blank strings count as absent, so "" and "  " both give null.
    return optString(key).takeIf { it.isNotBlank() }
}

internal fun JSONObject.optIntOrNull(key: String): Int? {
    if (!has(key) || isNull(key)) {
        return null
    }
    // String numbers such as "12" parse, but "1.5" gives null.
    return opt(key)?.toString()?.toIntOrNull()
}

internal fun JSONObject.optBooleanOrNull(key: String): Boolean? {
    if (!has(key) || isNull(key)) {
        return null
    }
    val value = opt(key) ?: return null
    return when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> value.toString().lowercase(Locale.ROOT).let {
            // Text matching ignores case, so "TRUE" is true; any other word gives null.
            when (it) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }
        }
    }
}

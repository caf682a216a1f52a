/*
 * Holds one ad report event as an immutable record and converts it to and from an org.json
 * JSONObject. toJsonObject writes each field under its own property name and turns the two string
 * maps into nested objects. fromJsonObject reads them back through the file-level helpers below.
 * Non-null text and time fields fall back to an empty string or 0 when their key is missing.
 * Nullable fields come back as null when absent, JSON null, blank or unparseable, so a round trip
 * can turn a blank optional string into null.
 */
package bralatix.shequ.core.ad.windmill.sigmob.report

import java.util.LinkedHashMap
import java.util.Locale

import org.json.JSONObject

/**
 * Only the six leading fields, the two maps and rawAdInfoJson are non-null; every other field is
 * optional and may be null.
 */
data class SigmobAdReportRecord(
    val localRecordId: String,
    val createdAtMs: Long,
    val placementId: String,
    val adType: String,
    val stage: String,
    val message: String,
    val networkPlacementId: String?,
    val networkId: Int?,
    val networkFirmName: String?,
    val networkAdType: Int?,
    val networkName: String?,
    val rewardTiming: Int?,
    val groupId: String?,
    val abFlag: Int?,
    val loadPriority: Int?,
    val playPriority: Int?,
    val ecpm: String?,
    val pecpm: String?,
    val currency: String?,
    val isHeaderBidding: Boolean?,
    val bidType: Int?,
    val loadId: String?,
    val userId: String?,
    val aggrWaterfallId: Int?,
    val adTypeCode: Int?,
    val adSourceIndex: Int?,
    val isNativeAdSource: Int?,
    val scene: String?,
    val options: Map<String, String>,
    val eventExtras: Map<String, String>,
    val rawAdInfoJson: String,
) {
    /**
     * Null fields reach put(String, Object) with a null value, which org.json treats as removing
     * the key. They are therefore left out of the output rather than written as JSON null, and
     * fromJsonObject reads the missing keys back as null.
     */
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put("localRecordId", localRecordId)
            put("createdAtMs", createdAtMs)
            put("placementId", placementId)
            put("adType", adType)
            put("stage", stage)
            put("message", message)
            put("networkPlacementId", networkPlacementId)
            put("networkId", networkId)
            put("networkFirmName", networkFirmName)
            put("networkAdType", networkAdType)
            put("networkName", networkName)
            put("rewardTiming", rewardTiming)
            put("groupId", groupId)
            put("abFlag", abFlag)
            put("loadPriority", loadPriority)
            put("playPriority", playPriority)
            put("ecpm", ecpm)
            put("pecpm", pecpm)
            put("currency", currency)
            put("isHeaderBidding", isHeaderBidding)
            put("bidType", bidType)
            put("loadId", loadId)
            put("userId", userId)
            put("aggrWaterfallId", aggrWaterfallId)
            put("adTypeCode", adTypeCode)
            put("adSourceIndex", adSourceIndex)
            put("isNativeAdSource", isNativeAdSource)
            put("scene", scene)
            // Both maps are written as nested objects whose values are all strings, matching what
            // toStringMap reads back.
            put("options", options.toJsonObject())
            put("eventExtras", eventExtras.toJsonObject())
            put("rawAdInfoJson", rawAdInfoJson)
        }
    }

    companion object {
        fun fromJsonObject(json: JSONObject): SigmobAdReportRecord {
            // Missing keys are not an error here: optString yields an empty string and optLong
            // yields 0 for absent non-null fields.
            return SigmobAdReportRecord(
                localRecordId = json.optString("localRecordId"),
                createdAtMs = json.optLong("createdAtMs"),
                placementId = json.optString("placementId"),
                adType = json.optString("adType"),
                stage = json.optString("stage"),
                message = json.optString("message"),
                networkPlacementId = json.optStringOrNull("networkPlacementId"),
                networkId = json.optIntOrNull("networkId"),
                networkFirmName = json.optStringOrNull("networkFirmName"),
                networkAdType = json.optIntOrNull("networkAdType"),
                networkName = json.optStringOrNull("networkName"),
                rewardTiming = json.optIntOrNull("rewardTiming"),
                groupId = json.optStringOrNull("groupId"),
                abFlag = json.optIntOrNull("abFlag"),
                loadPriority = json.optIntOrNull("loadPriority"),
                playPriority = json.optIntOrNull("playPriority"),
                ecpm = json.optStringOrNull("ecpm"),
                pecpm = json.optStringOrNull("pecpm"),
                currency = json.optStringOrNull("currency"),
                isHeaderBidding = json.optBooleanOrNull("isHeaderBidding"),
                bidType = json.optIntOrNull("bidType"),
                loadId = json.optStringOrNull("loadId"),
                userId = json.optStringOrNull("userId"),
                aggrWaterfallId = json.optIntOrNull("aggrWaterfallId"),
                adTypeCode = json.optIntOrNull("adTypeCode"),
                adSourceIndex = json.optIntOrNull("adSourceIndex"),
                isNativeAdSource = json.optIntOrNull("isNativeAdSource"),
                scene = json.optStringOrNull("scene"),
                options = json.optJSONObject("options").toStringMap(),
                eventExtras = json.optJSONObject("eventExtras").toStringMap(),
                rawAdInfoJson = json.optString("rawAdInfoJson"),
            )
        }
    }
}

/**
 * A null receiver, as when optJSONObject finds no object under the key, gives an empty map.
 */
internal fun JSONObject?.toStringMap(): Map<String, String> {
    if (this == null) {
        return emptyMap()
    }
    // LinkedHashMap keeps entries in the order keys() returns them. Each value is stored as its
    // toString text, so a nested object is kept as its JSON text.
    val map = LinkedHashMap<String, String>(length())
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // opt returns null only when the key has no mapping, and such a key is skipped.
        val value = opt(key) ?: continue
        map[key] = value.toString()
    }
    return map
}

/**
 * Each value is put as a plain string, so the resulting object holds only string values.
 */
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
    // optString returns a number's text, so 42 gives "42". A blank value such as "  " gives null
    // instead of an empty string.
    return optString(key).takeIf { it.isNotBlank() }
}

internal fun JSONObject.optIntOrNull(key: String): Int? {
    if (!has(key) || isNull(key)) {
        return null
    }
    // Goes through the value's text, so both 7 and "7" give 7. Values like 7.5, "abc" or anything
    // outside the Int range give null.
    return opt(key)?.toString()?.toIntOrNull()
}

internal fun JSONObject.optBooleanOrNull(key: String): Boolean? {
    if (!has(key) || isNull(key)) {
        return null
    }
    val value = opt(key) ?: return null
    // A Number counts as true when its toInt is non-zero, so 2 gives true and 0.5 gives false.
    // Text is matched case-insensitively, so "TRUE" gives true and "yes" gives null.
    return when (value) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> value.toString().lowercase(Locale.ROOT).let {
            when (it) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }
        }
    }
}

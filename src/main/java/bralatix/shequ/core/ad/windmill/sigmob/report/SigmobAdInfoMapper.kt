/*
 * Converts an ad event's SDK AdInfo into a SigmobAdReportRecord by calling its getters through
 * reflection, so a getter that the AdInfo class lacks yields null. toReportRecord fetches each
 * field by one or more candidate getter names and normalizes it with the private conversion
 * helpers. It then combines these values with the event's own data and a JSON snapshot. The
 * snapshot is the SDK's toJson text when that text is present, and otherwise buildJsonSnapshot
 * builds it. The object keeps no mutable state.
 */
package bralatix.shequ.core.ad.windmill.sigmob.report

import com.windmill.sdk.models.AdInfo
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdEvent
import java.lang.reflect.Method
import java.util.UUID
import org.json.JSONObject

object SigmobAdInfoMapper {

    // 网络 ID 到平台名称的基本映射，未命中时名称为 null，不影响主流程。
    private val networkFirmNames: Map<Int, String> = mapOf(
        1 to "Mobvista",
        4 to "Vungle",
        5 to "Applovin",
        6 to "Unityads",
        7 to "Ironsource",
        9 to "Sigmob",
        11 to "Admob",
        12 to "Tapjoy",
        13 to "Csj",
        15 to "Facebook",
        16 to "Gdt",
        19 to "Kuaishou",
        20 to "Klevin",
        21 to "Baidu",
        22 to "GroMore",
        27 to "AdScope",
        28 to "QuMeng",
        30 to "Pangle",
        31 to "Max",
        35 to "Admate",
        37 to "InMobi",
        40 to "JADYun",
    )

    /**
     * Returns null when the event has no AdInfo or when building the record throws. Each
     * successful call gets a fresh random UUID and the current time, so mapping the same event
     * twice gives two distinct records.
     */
    fun toReportRecord(event: SigmobAdEvent): SigmobAdReportRecord? {
        val adInfo: AdInfo = event.adInfo ?: return null

        // 任何反射或组装异常都视为无法生成记录
        return runCatching {
            // 依次尝试候选 getter，返回第一个非 null 结果
            fun firstGetterValue(vararg methodNames: String): Any? {
                // Names are tried in order and the first non-null result wins: if
                // getNetwork_adType exists but returns null or throws, getNetworkAdType is still
                // tried.
                for (methodName in methodNames) {
                    // Only public no-argument methods are found, inherited ones included, because
                    // findMethod calls Class.getMethod with no parameter types.
                    val method = adInfo.javaClass.findMethod(methodName)
                    if (method != null) {
                        val value = runCatching { method.invoke(adInfo) }.getOrNull()
                        if (value != null) return value
                    }
                }
                return null
            }

            // Every field is nullable: a missing getter or an unparsable value leaves it null, so
            // a getter returning "abc" gives null, and a Double 3.7 gives 3.
            val networkId = firstGetterValue("getNetworkId").toInt()
            val networkPlacementId = firstGetterValue("getNetworkPlacementId").toStringOrNull()
            val networkAdType = firstGetterValue("getNetwork_adType", "getNetworkAdType").toInt()
            val networkName = firstGetterValue("getNetworkName").toStringOrNull()
            val rewardTiming = firstGetterValue("getReward_timing", "getRewardTiming").toInt()
            val groupId = firstGetterValue("getGroupId").toStringOrNull()
            val abFlag = firstGetterValue("getAbFlag").toInt()
            val loadPriority = firstGetterValue("getLoadPriority").toInt()
            val playPriority = firstGetterValue("getPlayPriority").toInt()
            val eCPM = firstGetterValue("geteCPM", "getECPM").toStringOrNull()
            val pecpm = firstGetterValue("getPecpm", "getPECPM").toStringOrNull()
            val currency = firstGetterValue("getCurrency").toStringOrNull()
            // A Boolean, the Int 1 and the string "true" all map to true here.
            val isHeaderBidding = firstGetterValue("isHeaderBidding", "getIsHeaderBidding").toBoolean()
            val bidType = firstGetterValue("getBidType").toInt()
            val loadId = firstGetterValue("getLoadId").toStringOrNull()
            val userId = firstGetterValue("getUserId").toStringOrNull()
            val aggrWaterfallId = firstGetterValue("getAggreWaterfallId", "getAggrWaterfallId").toInt()
            val adType = firstGetterValue("getAdType").toInt()
            val adsourceIndex = firstGetterValue("getAdSourceIndex", "getAdsourceIndex").toInt()
            val isNativeAdsource = firstGetterValue("getIsNativeAdSource", "isNativeAdSource").toInt()
            val scene = firstGetterValue("getScene").toStringOrNull()
            val options = firstGetterValue("getOptions").toStringMap()

            // 尝试拿到 SDK 的 toJson；如果不可用，则走最小 JSON 快照（至少含 network 信息与 options）。
            val sdkJson = firstGetterValue("toJson").toStringOrNull()
            // toStringOrNull has already trimmed sdkJson and turned blank text into null, so the
            // rebuilt snapshot is used only when toJson is absent, throws or returns blank text.
            val jsonSnapshot = sdkJson?.takeIf { it.isNotBlank() } ?: buildJsonSnapshot(
                networkPlacementId = networkPlacementId,
                networkId = networkId,
                networkAdType = networkAdType,
                networkName = networkName,
                rewardTiming = rewardTiming,
                groupId = groupId,
                abFlag = abFlag,
                loadPriority = loadPriority,
                playPriority = playPriority,
                eCPM = eCPM,
                pecpm = pecpm,
                currency = currency,
                isHeaderBidding = isHeaderBidding,
                bidType = bidType,
                loadId = loadId,
                userId = userId,
                aggrWaterfallId = aggrWaterfallId,
                adType = adType,
                adsourceIndex = adsourceIndex,
                isNativeAdsource = isNativeAdsource,
                scene = scene,
                options = options,
            )

            // Arguments are positional, so their order must match the SigmobAdReportRecord
            // constructor exactly. The firm name is null for an id that is not in
            // networkFirmNames.
            SigmobAdReportRecord(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                event.placementId,
                event.adType.name,
                event.stage.name,
                event.message,
                networkPlacementId,
                networkId,
                networkId?.let(networkFirmNames::get),
                networkAdType,
                networkName,
                rewardTiming,
                groupId,
                abFlag,
                loadPriority,
                playPriority,
                eCPM,
                pecpm,
                currency,
                isHeaderBidding,
                bidType,
                loadId,
                userId,
                aggrWaterfallId,
                adType,
                adsourceIndex,
                isNativeAdsource,
                scene,
                options,
                event.extras,
                jsonSnapshot,
            )
        }.getOrNull()
    }

    /**
     * In org.json, put with a null value removes the key, so null fields are left out of the
     * snapshot rather than written as JSON null.
     */
    private fun buildJsonSnapshot(
        networkPlacementId: String?,
        networkId: Int?,
        networkAdType: Int?,
        networkName: String?,
        rewardTiming: Int?,
        groupId: String?,
        abFlag: Int?,
        loadPriority: Int?,
        playPriority: Int?,
        eCPM: String?,
        pecpm: String?,
        currency: String?,
        isHeaderBidding: Boolean?,
        bidType: Int?,
        loadId: String?,
        userId: String?,
        aggrWaterfallId: Int?,
        adType: Int?,
        adsourceIndex: Int?,
        isNativeAdsource: Int?,
        scene: String?,
        options: Map<String, String>,
    ): String {
        val root = JSONObject()
        root.put("networkPlacementId", networkPlacementId)
        root.put("networkId", networkId)
        root.put("networkAdtype", networkAdType)
        root.put("networkName", networkName)
        root.put("rewardTiming", rewardTiming)
        root.put("groupId", groupId)
        root.put("abFlag", abFlag)
        root.put("loadPriority", loadPriority)
        root.put("playPriority", playPriority)
        root.put("eCPM", eCPM)
        root.put("pecm", pecpm)
        root.put("currency", currency)
        root.put("isHeaderBidding", isHeaderBidding)
        root.put("bidType", bidType)
        root.put("loadId", loadId)
        root.put("userId", userId)
        root.put("aggrWaterfallId", aggrWaterfallId)
        root.put("adType", adType)
        root.put("adsourceIndex", adsourceIndex)
        root.put("isNativeAdsource", isNativeAdsource)
        root.put("scene", scene)
        // options is nested as an object rather than a string, so {a=1} becomes
        // "options":{"a":"1"}.
        root.put("options", JSONObject(options))
        return root.toString()
    }

    private fun Any?.toStringOrNull(): String? {
        // Trims the text and maps null or blank input to null: "  " gives null and " id " gives
        // "id".
        return this?.toString()?.trim().orEmpty().ifBlank { null }
    }

    /**
     * Numbers go through Number.toInt, so 3.9 gives 3 and a Long outside the Int range wraps.
     * Other values are parsed as decimal text: "12" gives 12 and "1.5" gives null.
     */
    private fun Any?.toInt(): Int? {
        if (this == null) return null
        return when (this) {
            is Number -> this.toInt()
            else -> this.toString().toIntOrNull()
        }
    }

    /**
     * Any non-zero number is true, so 2 gives true. Text is compared after trimming and
     * lowercasing, so " TRUE " gives true and "yes" gives null.
     */
    private fun Any?.toBoolean(): Boolean? {
        if (this == null) return null
        return when (this) {
            is Boolean -> this
            is Number -> this.toInt() != 0
            else -> when (this.toString().trim().lowercase()) {
                "1", "true" -> true
                "0", "false" -> false
                else -> null
            }
        }
    }

    /**
     * Accepts a Map, a JSONObject or JSON object text and returns a String-to-String map that
     * keeps insertion order. Anything else, including null or unparsable text, gives an empty map.
     */
    private fun Any?.toStringMap(): Map<String, String> {
        return when (this) {
            is Map<*, *> -> {
                val out = LinkedHashMap<String, String>(this.size)
                this.forEach { (k, v) ->
                    if (k == null || v == null) return@forEach
                    out[k.toString()] = v.toString()
                }
                out
            }
            is JSONObject -> {
                val out = LinkedHashMap<String, String>(this.length())
                val it = this.keys()
                while (it.hasNext()) {
                    val k = it.next()
                    // opt returns null only for an absent key. A JSON null is JSONObject.NULL,
                    // which is kept and stored as the text null.
                    val v = this.opt(k) ?: continue
                    out[k] = v.toString()
                }
                out
            }
            is String -> {
                // Text that is not a JSON object, such as "[1]", makes the JSONObject constructor
                // throw, and the result is an empty map.
                runCatching {
                    val o = JSONObject(this)
                    val out = LinkedHashMap<String, String>(o.length())
                    val it = o.keys()
                    while (it.hasNext()) {
                        val k = it.next()
                        val v = o.opt(k) ?: continue
                        out[k] = v.toString()
                    }
                    out
                }.getOrElse { emptyMap() }
            }
            else -> emptyMap()
        }
    }

    private fun Class<*>.findMethod(name: String): Method? {
        // getMethod throws NoSuchMethodException for an absent name, and that becomes null here.
        return runCatching { this.getMethod(name) }.getOrNull()
    }

    /**
     * Uses the same lookup as toReportRecord, so null or an unknown id gives null.
     */
    fun networkFirmName(networkId: Int?): String? {
        return networkId?.let(networkFirmNames::get)
    }
}

/*
 * Reads the device's own phone number and carrier for display, trying each active SIM before the
 * default line. read() builds one candidate per active subscription through a
 * subscription-specific TelephonyManager, resolves its number and carrier, scores it with
 * candidatePriority and keeps the lowest score. Missing values then fall back to the default
 * TelephonyManager. Platform calls are wrapped in runCatching, so errors yield nulls or empty
 * lists rather than exceptions.
 */
package bralatix.shequ.feature.auth.phone.data.local

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * 读取本机手机号与运营商信息，带双卡兜底。
 */
class LocalPhoneIdentityReader @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun read(): LocalPhoneIdentity {
        // Without a TelephonyManager nothing can be read, so all three fields stay null.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return LocalPhoneIdentity()
        // An empty or unreadable subscription list yields no candidates, which sends both fields
        // to the fallbacks below.
        val subscriptionIdentityCandidates: List<SubscriptionIdentityCandidate> = readActiveSubscriptionInfoList()
            .map { subscriptionInfo ->
                val subscriptionTelephonyManager = createTelephonyManagerForSubscription(
                    baseTelephonyManager = telephonyManager,
                    subscriptionId = subscriptionInfo.subscriptionId,
                )
                val rawPhoneNumber = resolvePhoneNumber(
                    telephonyManager = subscriptionTelephonyManager,
                    subscriptionNumber = subscriptionInfo.number,
                )
                SubscriptionIdentityCandidate(
                    subscriptionId = subscriptionInfo.subscriptionId,
                    carrierText = resolveCarrierText(
                        telephonyManager = subscriptionTelephonyManager,
                        subscriptionCarrierName = subscriptionInfo.carrierName?.toString(),
                    ),
                    rawPhoneNumber = rawPhoneNumber,
                    sortPriority = candidatePriority(subscriptionInfo, rawPhoneNumber),
                )
            }

        // sortedBy is stable, so equal scores keep subscription-list order. For example, a card
        // that has a number, is the default for calls only and sits in slot 1 scores 0+10+0+1=11,
        // so it beats a numberless card in slot 0 that is the default for both, which scores 100.
        val bestSubscriptionIdentityCandidate = subscriptionIdentityCandidates.sortedBy { it.sortPriority }.firstOrNull()
        // Number and carrier fall back independently, so they can come from different sources,
        // such as the chosen card's carrier with the default line's number.
        val rawPhoneNumber = bestSubscriptionIdentityCandidate?.rawPhoneNumber
            ?: resolvePhoneNumber(telephonyManager, subscriptionNumber = null)
        val carrierText = bestSubscriptionIdentityCandidate?.carrierText
            ?: resolveCarrierText(telephonyManager, subscriptionCarrierName = null)

        return LocalPhoneIdentity(
            carrierText = carrierText,
            maskedPhone = rawPhoneNumber?.let(::maskPhoneNumber),
            rawPhoneNumber = rawPhoneNumber,
        )
    }

    /** 读取已激活 SIM 卡信息，出错时返回空列表。 */
    private fun readActiveSubscriptionInfoList(): List<SubscriptionInfo> = runCatching {
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
        subscriptionManager?.activeSubscriptionInfoList.orEmpty()
    }.getOrDefault(emptyList())

    /** 为指定 subscription 创建对应的 TelephonyManager，失败时沿用传入的实例。 */
    private fun createTelephonyManagerForSubscription(
        baseTelephonyManager: TelephonyManager,
        subscriptionId: Int,
    ): TelephonyManager {
        // Any throwable falls back to the shared manager, so that card's values are then read from
        // the default line.
        return runCatching {
            baseTelephonyManager.createForSubscriptionId(subscriptionId)
        }.getOrDefault(baseTelephonyManager)
    }

    /** 优先使用 subscription 名称，其次回退到 SIM/Network 的运营商信息。 */
    private fun resolveCarrierText(
        telephonyManager: TelephonyManager,
        subscriptionCarrierName: String?,
    ): String? {
        // The first non-blank trimmed name wins, in this order: subscription name, SIM operator
        // name, network operator name.
        val carrierNameCandidates = listOf(
            subscriptionCarrierName,
            runCatching { telephonyManager.simOperatorName }.getOrNull(),
            runCatching { telephonyManager.networkOperatorName }.getOrNull(),
        ).firstNotNullOfOrNull { candidate ->
            candidate?.trim()?.takeIf { it.isNotEmpty() }
        }

        // Operator codes are picked the same way, SIM before network; name and code are passed
        // separately so that either can identify the carrier.
        val operatorCodeCandidates = listOf(
            runCatching { telephonyManager.simOperator }.getOrNull(),
            runCatching { telephonyManager.networkOperator }.getOrNull(),
        )

        return normalizeCarrier(
            rawCarrier = carrierNameCandidates,
            operatorCode = operatorCodeCandidates.firstNotNullOfOrNull { candidate ->
                candidate?.trim()?.takeIf { it.isNotEmpty() }
            },
        )
    }

    /** 结合 subscription 号码和 line1Number，优先拿到用户本机可用号码。 */
    private fun resolvePhoneNumber(
        telephonyManager: TelephonyManager,
        subscriptionNumber: String?,
    ): String? {
        val candidateNumbers = buildList {
            // The subscription's number is tried before line1Number, and line1Number is queried
            // only when permissions are granted.
            subscriptionNumber?.takeIf { it.isNotBlank() }?.let(::add)
            if (hasPhoneNumberPermission()) {
                runCatching {
                    telephonyManager.line1Number
                }.getOrNull()
                    ?.takeIf { it.isNotBlank() }
                    ?.let(::add)
            }
        }

        // Returns the first candidate that survives normalization, so a malformed subscription
        // number still lets line1Number through.
        return candidateNumbers.firstNotNullOfOrNull(::normalizePhoneNumber)
    }

    /** 检查读取本机手机号所需的权限是否就绪。 */
    private fun hasPhoneNumberPermission(): Boolean {
        val phoneStateGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED

        // READ_PHONE_NUMBERS exists only from Android O; on older versions READ_PHONE_STATE alone
        // decides.
        val phoneNumbersGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_NUMBERS,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        return phoneStateGranted && phoneNumbersGranted
    }

    /** 按运营商名称或 MCC/MNC 代码归一为“某某认证”的展示文案。 */
    private fun normalizeCarrier(
        rawCarrier: String?,
        operatorCode: String?,
    ): String? {
        val trimmedCarrier = rawCarrier?.trim().orEmpty()
        val trimmedCode = operatorCode?.trim().orEmpty()

        // The first carrier whose name or code matches wins, and recognized carriers get a fixed
        // label whatever the raw name. Unknown names get the suffix once: "Acme" becomes "Acme认证",
        // while "Acme认证" is kept as is. No name and no matching code gives null.
        return when {
            trimmedCarrier.contains("移动") || trimmedCode in CHINA_MOBILE_CODES -> "中国移动认证"
            trimmedCarrier.contains("联通") || trimmedCode in CHINA_UNICOM_CODES -> "中国联通认证"
            trimmedCarrier.contains("电信") || trimmedCode in CHINA_TELECOM_CODES -> "中国电信认证"
            trimmedCarrier.isNotBlank() && trimmedCarrier.endsWith("认证") -> trimmedCarrier
            trimmedCarrier.isNotBlank() -> "${trimmedCarrier}认证"
            else -> null
        }
    }

    /** 去掉空格、横线和 +86 前缀；不足 11 位或含非数字时返回 null。 */
    private fun normalizePhoneNumber(rawNumber: String): String? {
        // Example: "+86 123-4567-8901" becomes "12345678901". Spaces and dashes are removed before
        // the leading "+86", and any other non-digit, such as a parenthesis, rejects the number.
        val normalized = rawNumber
            .replace(" ", "")
            .replace("-", "")
            .removePrefix("+86")
        return normalized.takeIf { it.length >= 11 && it.all(Char::isDigit) }
    }

    /** 将第 4 到第 7 位替换为 ****。 */
    private fun maskPhoneNumber(phoneNumber: String): String {
        // Replaces indices 3 until 7, so "12345678901" becomes "123****8901"; inputs come from
        // normalizePhoneNumber with at least 11 digits, so the range always fits.
        return phoneNumber.replaceRange(3, 7, "****")
    }

    /**
     * 计算 SIM 的排序分，分值越小越优先：
     * - 是否读到了号码（权重 100）
     * - 是否默认移动数据卡（权重 10）
     * - 是否默认通话卡（权重 5）
     * - 卡槽序号
     */
    private fun candidatePriority(
        subscriptionInfo: SubscriptionInfo,
        rawPhoneNumber: String?,
    ): Int {
        // A missing number adds 100, more than the data and voice terms together (15), so it
        // dominates those two terms.
        val hasPhoneNumberScore = if (rawPhoneNumber.isNullOrBlank()) 1 else 0
        val dataScore = if (subscriptionInfo.subscriptionId == SubscriptionManager.getDefaultDataSubscriptionId()) 0 else 1
        val voiceScore = if (subscriptionInfo.subscriptionId == SubscriptionManager.getDefaultVoiceSubscriptionId()) 0 else 1
        // Negative slot indexes count as 0.
        val simSlotScore = subscriptionInfo.simSlotIndex.coerceAtLeast(0)

        return (hasPhoneNumberScore * 100) + (dataScore * 10) + (voiceScore * 5) + simSlotScore
    }

    private companion object {
        private val CHINA_MOBILE_CODES = setOf("46000", "46002", "46004", "46007", "46008")
        private val CHINA_UNICOM_CODES = setOf("46001", "46006", "46009")
        private val CHINA_TELECOM_CODES = setOf("46003", "46005", "46011")
    }
}

/*
 * Checks, for each listed ad partner, whether an adapter class and an SDK class can be found
 * through a class loader, and turns the results into report text. inspect maps every spec to a
 * SigmobPartnerStatus, and reportLines builds on inspect, so both reflect the same list and order.
 */
package bralatix.shequ.core.ad.windmill

/**
 * 检查 Sigmob 聚合各合作方的 Adapter 与 SDK 类是否存在；此处仅验证类是否存在。
 */
object SigmobPartnerInspector {

    private data class PartnerSpec(
        val partnerName: String,
        val adapterClassName: String,
        val sdkClassName: String,
    )

    // 需检查的合作方：名称、Adapter 类名、SDK 类名。
    private val specs = listOf(
        PartnerSpec("穿山甲", "com.windmill.toutiao.TouTiaoAdapterProxy", "com.bytedance.sdk.openadsdk.TTAdSdk"),
        PartnerSpec("AdScope", "com.windmill.adscope.AdScopeAdapterProxy", "com.beizi.fusion.BeiZis"),
        PartnerSpec("美数", "com.windmill.meishu.MsRewardVideoAdapter", "com.meishu.sdk.core.AdSdk"),
        PartnerSpec("趣盟", "com.windmill.qumeng.QMAdapterProxy", "com.qumeng.advlib.api.AiClkAdManager"),
        PartnerSpec("倍孜", "com.windmill.xbid.Actor", "com.beizi.fusion.BeiZis"),
    )

    /**
     * Each call checks the classes again and keeps no result between calls.
     */
    fun inspect(classLoader: ClassLoader = defaultClassLoader()): List<SigmobPartnerStatus> {
        return specs.map { spec ->
            SigmobPartnerStatus(
                partnerName = spec.partnerName,
                adapterReady = hasClass(spec.adapterClassName, classLoader),
                networkSdkReady = hasClass(spec.sdkClassName, classLoader),
            )
        }
    }

    fun reportLines(classLoader: ClassLoader = defaultClassLoader()): List<String> {
        val statuses = inspect(classLoader)
        // The summary says all are ready only if every partner has both classes.
        val summary = if (statuses.all { it.ready }) {
            "Sigmob 聚合渠道接入状态: 全部已就绪"
        } else {
            "Sigmob 聚合渠道接入状态: 存在缺失，请检查 libs/AdNetworks"
        }
        // The summary comes first, then one line per partner in list order, e.g. "X: adapter=ok,
        // sdk=missing".
        return buildList {
            add(summary)
            statuses.forEach { status ->
                add("${status.partnerName}: adapter=${status.adapterReady.flag()}, sdk=${status.networkSdkReady.flag()}")
            }
        }
    }

    private fun hasClass(className: String, classLoader: ClassLoader): Boolean {
        return runCatching {
            // Passing false loads the class without running its static initializers; any throwable
            // marks it missing.
            Class.forName(className, false, classLoader)
        }.isSuccess
    }

    /**
     * Throws IllegalStateException if this object has no class loader.
     */
    private fun defaultClassLoader(): ClassLoader = checkNotNull(SigmobPartnerInspector::class.java.classLoader)

    private fun Boolean.flag(): String = if (this) "ok" else "missing"
}

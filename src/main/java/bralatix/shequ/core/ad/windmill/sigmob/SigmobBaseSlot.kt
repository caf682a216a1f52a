package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardInfo

import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.ad.windmill.sigmob.report.SigmobAdInfoMapper
import bralatix.shequ.core.ad.windmill.sigmob.report.SigmobAdReportStore

/**
 * Shared base of the Sigmob slots: one placement of one ad type, reporting every stage to the
 * listener bound by the latest load. Events that carry ad info are also kept in the report store.
 */
abstract class SigmobBaseSlot(
    val adType: SigmobAdType,
    val placementId: String
) {
    protected var eventListener: (SigmobAdEvent) -> Unit = {}
        private set

    protected fun bindEventListener(onEvent: (SigmobAdEvent) -> Unit) {
        eventListener = onEvent
    }

    /**
     * Reports [failStage] and returns false while the WindMill SDK has not started.
     */
    protected fun ensureSdkReady(failStage: SigmobAdStage): Boolean {
        if (WindMillSdkManager.isInitialized()) return true
        emit(failStage, "ToBid SDK 未初始化完成: ${WindMillSdkManager.statusMessage()}")
        return false
    }

    protected fun ensureActivityAlive(activity: Activity, failStage: SigmobAdStage): Boolean {
        if (!activity.isFinishing && !activity.isDestroyed) return true
        emit(failStage, "当前页面已关闭，无法请求或展示广告")
        return false
    }

    protected fun emit(
        stage: SigmobAdStage,
        message: String,
        adInfo: AdInfo? = null,
        rewardInfo: WMRewardInfo? = null,
        extras: Map<String, String> = emptyMap()
    ) {
        emitEvent(SigmobAdEvent(adType, stage, placementId, message, adInfo, rewardInfo, extras))
    }

    /**
     * The record is stored before the listener runs, so a listener reading the report queue sees
     * this event.
     */
    protected fun emitEvent(event: SigmobAdEvent) {
        val record = SigmobAdInfoMapper.toReportRecord(event)
        val context = WindMillSdkManager.applicationContextOrNull()
        if (record != null && context != null) {
            SigmobAdReportStore.save(context, record)
        }
        eventListener(event.copy(reportRecord = record))
    }

    /**
     * For example "600002 ad not ready"; a blank detail falls back to the error's own message.
     */
    protected fun errorMessage(error: WindMillError, detail: String): String {
        return "${error.errorCode} ${detail.ifBlank { error.message.orEmpty() }}".trim()
    }

    protected fun toRequestOptions(options: Map<String, Any>): HashMap<String, Any> = HashMap(options)

    /**
     * Blank scene values are left out; entries of [options] override them.
     */
    protected fun toShowOptions(
        sceneId: String?,
        sceneDesc: String?,
        options: Map<String, String>
    ): HashMap<String, String> {
        return HashMap<String, String>().apply {
            sceneId?.takeIf { it.isNotBlank() }?.let { put("scene_id", it) }
            sceneDesc?.takeIf { it.isNotBlank() }?.let { put("scene_desc", it) }
            putAll(options)
        }
    }

    abstract fun destroy()
}

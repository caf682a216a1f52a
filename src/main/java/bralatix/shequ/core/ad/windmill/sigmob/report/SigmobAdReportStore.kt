/*
 * Keeps a bounded queue of ad report records as one JSON array string in private
 * SharedPreferences, so they survive restarts until marked reported. save appends at the tail and
 * trims the head, loadPending reads from the head so the oldest come out first, and markReported
 * deletes by localRecordId. Each read-modify-write runs under one shared lock.
 */
package bralatix.shequ.core.ad.windmill.sigmob.report

import android.content.Context

import org.json.JSONArray

object SigmobAdReportStore {

    private const val prefName = "sigmob_ad_report_store"
    private const val keyPendingRecords = "pending_records_v1"
    private const val maxCacheSize = 500
    private const val defaultLoadLimit = 50

    private val lock = Any()

    fun save(context: Context, record: SigmobAdReportRecord) {
        synchronized(lock) {
            val prefs = prefs(context)
            val records = readArray(prefs.getString(keyPendingRecords, null))
            records.put(record.toJsonObject())
            // Trimming after the append keeps the new record: at 500 stored, adding one drops
            // index 0 and leaves 500.
            trimHead(records, maxCacheSize)
            prefs.edit().putString(keyPendingRecords, records.toString()).apply()
        }
    }

    fun loadPending(context: Context, limit: Int = defaultLoadLimit): List<SigmobAdReportRecord> {
        synchronized(lock) {
            val records = readArray(prefs(context).getString(keyPendingRecords, null))
            // A limit of zero or less is treated as 1, and skipped or unparsable entries still use
            // up slots, so fewer than limit records can come back.
            val out = ArrayList<SigmobAdReportRecord>(minOf(limit.coerceAtLeast(1), records.length()))
            val end = minOf(limit.coerceAtLeast(1), records.length())
            for (index in 0 until end) {
                val item = records.optJSONObject(index) ?: continue
                runCatching { SigmobAdReportRecord.fromJsonObject(item) }.onSuccess {
                    out += it
                }
            }
            return out
        }
    }

    fun markReported(context: Context, recordIds: Collection<String>): Int {
        if (recordIds.isEmpty()) {
            return 0
        }
        val targetIds = recordIds.toHashSet()
        synchronized(lock) {
            val prefs = prefs(context)
            val original = readArray(prefs.getString(keyPendingRecords, null))
            val filtered = JSONArray()
            var removed = 0
            for (index in 0 until original.length()) {
                // Entries that are not JSON objects are neither kept nor counted, so this rewrite
                // drops them from the store.
                val item = original.optJSONObject(index) ?: continue
                val recordId = item.optString("localRecordId")
                if (targetIds.contains(recordId)) {
                    removed++
                    continue
                }
                filtered.put(item)
            }
            // The array is written back even when nothing matched, and removed counts every match,
            // including repeats of one ID.
            prefs.edit().putString(keyPendingRecords, filtered.toString()).apply()
            return removed
        }
    }

    fun clear(context: Context) {
        synchronized(lock) {
            prefs(context).edit().remove(keyPendingRecords).apply()
        }
    }

    fun pendingCount(context: Context): Int {
        synchronized(lock) {
            return readArray(prefs(context).getString(keyPendingRecords, null)).length()
        }
    }

    fun pendingAsJson(context: Context, limit: Int = defaultLoadLimit): String {
        val records = loadPending(context, limit)
        val array = JSONArray()
        records.forEach { array.put(it.toJsonObject()) }
        return array.toString()
    }

    private fun trimHead(records: JSONArray, maxSize: Int) {
        if (maxSize <= 0) {
            return
        }
        while (records.length() > maxSize) {
            records.remove(0)
        }
    }

    private fun readArray(raw: String?): JSONArray {
        if (raw.isNullOrBlank()) {
            return JSONArray()
        }
        // Corrupt JSON reads as empty, so the next save replaces the stored text with only the new
        // record.
        return runCatching { JSONArray(raw) }.getOrDefault(JSONArray())
    }

    private fun prefs(context: Context) =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
}

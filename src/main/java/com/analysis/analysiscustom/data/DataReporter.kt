package com.analysis.analysiscustom.data

import android.util.Log
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * A queue of events kept as files in [path], so nothing is lost when the process ends. Every
 * reporting interval (seconds) it hands up to reportCount queued events, as one JSON array, to
 * [report]; a batch stays queued until its upload is acknowledged, and a failed one is retried
 * after the retry interval. Events older than the expired time (seconds, 0 = never) are dropped.
 */
class DataReporter(
    private val name: String,
    path: String,
    private val suffix: String,
    private val report: IReport,
    private val listener: Any?,
) {
    private val dir = File(path)
    private val sequence = AtomicLong(System.currentTimeMillis() * 1000)
    private val inFlight = HashMap<Long, List<File>>()
    private var executor: ScheduledExecutorService? = null
    private var reportCount = 5
    private var expiredTime = 0L
    private var reportingInterval = 3L
    private var retryInterval = 5L
    private var log = false

    fun setReportCount(count: Int) { reportCount = count.coerceAtLeast(1) }
    fun setExpiredTime(seconds: Long) { expiredTime = seconds }
    fun setReportingInterval(seconds: Long) { reportingInterval = seconds.coerceAtLeast(1) }
    fun setRetryInterval(seconds: Long) { retryInterval = seconds.coerceAtLeast(1) }
    fun enableLog(enabled: Boolean) { log = enabled }

    @Synchronized
    fun start() {
        if (executor != null) return
        dir.mkdirs()
        executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "DataReporter-$name").apply { isDaemon = true } }
            .also { it.scheduleWithFixedDelay({ sendBatch() }, reportingInterval, reportingInterval, TimeUnit.SECONDS) }
    }

    /** Queues one event. */
    fun push(data: ByteArray) {
        write(data)
    }

    /** Queues one event and sends the queue at once. */
    fun pushNow(data: ByteArray) {
        write(data)
        flush()
    }

    fun flush() {
        executor?.execute { sendBatch() }
    }

    @Synchronized
    fun uploadSuccess(identifier: Long) {
        inFlight.remove(identifier)?.forEach { it.delete() }
        if (log) Log.d(TAG, "$name: batch $identifier sent")
    }

    @Synchronized
    fun uploadFailed(identifier: Long) {
        inFlight.remove(identifier)
        if (log) Log.d(TAG, "$name: batch $identifier failed, retry in ${retryInterval}s")
        executor?.schedule({ sendBatch() }, retryInterval, TimeUnit.SECONDS)
    }

    private fun write(data: ByteArray) {
        if (data.isEmpty()) return
        dir.mkdirs()
        val file = File(dir, "${sequence.incrementAndGet()}$suffix.evt")
        val tmp = File(dir, "${file.name}.tmp")
        tmp.writeBytes(data)
        tmp.renameTo(file)
    }

    private fun sendBatch() {
        val identifier: Long
        val batch: List<File>
        synchronized(this) {
            val busy = inFlight.values.flatten().toSet()
            val now = System.currentTimeMillis()
            val queued = dir.listFiles { f -> f.name.endsWith(".evt") }.orEmpty().sortedBy { it.name }
                .filter { it !in busy }
                .filter { f ->
                    val expired = expiredTime > 0 && now - f.lastModified() > expiredTime * 1000
                    if (expired) f.delete()
                    !expired
                }
            if (queued.isEmpty()) return
            batch = queued.take(reportCount)
            identifier = sequence.incrementAndGet()
            inFlight[identifier] = batch
        }
        val data = batch.mapNotNull { runCatching { it.readText() }.getOrNull() }.joinToString(",", "[", "]")
        report.upload(identifier, data)
    }

    private companion object {
        const val TAG = "DataReporter"
    }
}

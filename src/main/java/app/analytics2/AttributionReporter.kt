/*
 * Buffers app events and install attribution, then feeds them to a DataReporter, which stores them
 * under a file path and calls back upload() to send them. initialize must run first, because it
 * sets the context that the preferences and startReporter need. Until startReporter has built the
 * reporter, trackEvent keeps events in an in-memory queue and reportInstallAttribution saves its
 * payload in SharedPreferences. Once the reporter exists, startReporter replays the stored
 * install_app, pushes open_app and drains the queue. Each upload is Base64-encoded and sent on an
 * IO coroutine, and the result is reported back by its identifier.
 */
package app.analytics2

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import app.eventfile.EventFileLocator
import com.analysis.analysiscustom.data.DataReporter
import com.analysis.analysiscustom.data.IReport
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject
import network.tracking.trackingPing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 封装 DataReporter 生命周期的归因上报器。
 * <p>
 * - [reportInstallAttribution]：首次安装归因（仅在首次归因标记未清除时执行）；
 * - [trackEvent]：应用级上报，在 reporter 就绪前缓存，就绪后 flush。
 */
class AttributionReporter : IReport {

    // 应用上下文
    private var appContext: Context? = null

    // ==================== 启动状态管理 ====================
    
    @Volatile private var reporterStarting: Boolean = false
    /**
     * reporterStarting is set once, under lock, and never cleared, so each instance builds at most
     * one reporter. reporterReady is read without the lock on trackEvent's fast path and checked
     * again inside it.
     */
    @Volatile private var reporterReady: Boolean = false
    
    // reporter 就绪前的待上报事件缓存（最多 200 条）
    private val pendingEvents = lazy {
        // The queue is allocated on first access. Both enqueueing in trackEvent and draining in
        // startReporter touch it only while holding lock.
        LinkedList<Pair<String, String?>>()
    }

    // ==================== DataReporter 生命周期 ====================

    // 在 lock 内创建
    @Volatile
    internal var reporter: DataReporter? = null
    /**
     * Guards reporter creation and the pending queue. Because trackEvent's check-and-enqueue and
     * the setting of reporterReady share this lock, an event either lands in the queue before
     * ready is set or takes the direct push path.
     */
    private val lock = Any()

    // 上报参数
    private var debugLog = false
    /**
     * These settings are only read in startReporter, where they are handed to the DataReporter
     * before start().
     */
    private var expiredTime = 0L
    private var reportingInterval = 3L
    private var retryInterval = 5L
    private var reportCount = 5

    companion object {

        /**
         * 载入自定义事件映射配置文件（AES 加密后的十六进制文本）。
         */
        @JvmStatic
        fun loadEventMap(mapPath: String, encryptKey: String) {
            // The lines are joined without separators, so the hex text may be split across lines.
            // An IOException becomes null, and the method returns early.
            val holder = DeviceInfo2
            val sb = StringBuilder()

            val content = try {
                val file = File(mapPath)
                BufferedReader(FileReader(file)).use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
                sb.toString()
            } catch (e: IOException) {
                null
            }

            if (content.isNullOrEmpty()) return

            // The UTF-8 bytes of encryptKey are used directly as the AES key. A key of the wrong
            // length, bad padding or a malformed hex string throws inside runCatching, and the
            // load ends without changing the maps.
            val jsonResult = runCatching {
                val keyBytes = encryptKey.toByteArray(charset("UTF-8"))
                val secretKey = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                val encryptedBytes = ByteArray(content.length / 2)
                for (i in content.indices step 2) {
                    val high = content[i].digitToIntOrNull(16) ?: -16
                    // Reading content[i + 1] throws on an odd-length string, and a non-hex second
                    // character throws through !!. Both are caught by runCatching.
                    val low = content[i + 1].digitToIntOrNull(16)!!
                    encryptedBytes[i / 2] = (high + low).toByte()
                }

                val decryptedBytes = cipher.doFinal(encryptedBytes)
                String(decryptedBytes, Charsets.UTF_8)
            }

            val eventMapJson = jsonResult.getOrNull()
            if (eventMapJson.isNullOrEmpty()) return

            val nameMap = holder.eventNameMap
            val paramsMap = holder.eventParamsMap

            // Both maps are cleared before parsing, so a failure partway leaves only the entries
            // read so far. For example, an item like
            // {"event":{"purchase":"buy"},"parameter":{"price":"amount"}} gives
            // nameMap["purchase"]="buy" and paramsMap["purchase"]["price"]="amount".
            try {
                nameMap.clear()
                paramsMap.clear()
                val jsonArray = JSONArray(eventMapJson)
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.getJSONObject(i)
                    val eventObj = item.getJSONObject("event")
                    // Only the first key of the "event" object is used, and any other keys in it
                    // are ignored.
                    val eventKey = eventObj.keys().next() as String
                    val eventValue = eventObj.getString(eventKey)
                    nameMap[eventKey] = eventValue

                    if (item.has("parameter")) {
                        // Repeated items for the same event merge into one bucket, and a later
                        // value for the same parameter key overwrites the earlier one.
                        var paramsBucket = paramsMap[eventKey]
                        if (paramsBucket == null) {
                            paramsBucket = mutableMapOf()
                            paramsMap[eventKey] = paramsBucket
                        }
                        val parameterObj = item.getJSONObject("parameter")
                        val keys = parameterObj.keys()
                        keys.forEachRemaining { paramKey ->
                            paramsBucket[paramKey] = parameterObj.getString(paramKey)
                        }
                    }
                }
            } catch (e: Exception) {
                // 配置解析失败时忽略
            }
        }

        /** 设置 IP 国家代码 */
        @JvmStatic
        fun setIpCountry(country: String) {
            val holder = DeviceInfo2
            // An empty country is ignored. Otherwise the value is set in memory and persisted, and
            // the two setters below follow the same rule with their own keys.
            if (country.isNotEmpty()) {
                DeviceInfo2.ipCountry = country
                holder.storePreference("ipCountryKey", country)
            }
        }

        /** 设置国家代码 */
        @JvmStatic
        fun setCountry(country: String) {
            val holder = DeviceInfo2
            if (country.isNotEmpty()) {
                DeviceInfo2.countryCode = country
                holder.storePreference("countryKey", country)
            }
        }

        /** 设置 AppsFlyer 国家代码 */
        @JvmStatic
        fun setAfCountry(country: String) {
            val holder = DeviceInfo2
            if (country.isNotEmpty()) {
                DeviceInfo2.afCountry = country
                holder.storePreference("afCountryKey", country)
            }
        }
    }


    /**
     * 上报安装归因数据。异常静默忽略。
     * reporter 未就绪时先保存到本地，待 reporter 启动后再上报。
     *
     * @param other 其他信息（JSON 字符串）
     */
    fun reportInstallAttribution(
        conversion: String, campaign: String, mediaSource: String,
        adGroup: String, adName: String, other: String
    ) {
        try {
            // Once the flag has been cleared, later calls return at once, so each install sends at
            // most one install_app event.
            if (!isFirstAttribution()) return

            val payload = JSONObject().apply {
                put("conversion", conversion)
                put("campaign", campaign)
                put("media_source", mediaSource)
                put("ad_group_name", adGroup)
                put("ad_name", adName)
                // If other is not a valid JSON object, it is left out and the rest of the payload
                // is still sent.
                try {
                    put("other", JSONObject(other))
                } catch (e: Exception) {
                }
            }

            // The flag is cleared only when a reporter was present to take the push.
            if (reporterReady) {
                DeviceInfo2.addDeviceInfo(payload)
                val eventData = DeviceInfo2.buildEventJson("install_app", payload.toString())
                val bytes = eventData.toByteArray(Charsets.UTF_8)
                reporter?.let {
                    it.push(bytes)
                    clearFirstAttributionFlag()
                }
            } else {
                // This overwrites any payload saved earlier. Without a prior initialize,
                // appContext is null and nothing is saved.
                val payloadString = payload.toString()
                val prefs = appContext?.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
                prefs?.edit { putString("attributionData", payloadString) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 上报应用级事件。
     *
     * @param eventName 事件名称
     * @param metadata 事件参数（JSON 字符串）
     */
    fun trackEvent(eventName: String, metadata: String?) {
        // Double-checked: the fast path skips the lock once ready, and the inner check stops an
        // event from being queued after startReporter has set ready.
        if (!reporterReady) {
            synchronized(lock) {
                if (!reporterReady) {
                    val queue = pendingEvents.value
                    // Once 200 events are waiting, further events are dropped without notice until
                    // the queue is drained.
                    if (queue.size < 200) {
                        // New events go to the tail. startReporter polls from the head, so buffered
                        // events are flushed oldest first.
                        queue.addLast(eventName to metadata)
                    }
                    return
                }
            }
        }

        val eventJson = DeviceInfo2.buildEventJson(eventName, metadata)
        val encodedData = eventJson.toByteArray(Charsets.UTF_8)
        reporter?.push(encodedData)
    }

    /** Sends the queued events now. */
    fun flush() {
        reporter?.flush()
    }

    /** 检查是否需要上报首次安装归因（每次安装只上报一次） */
    fun isFirstAttribution(): Boolean = runCatching {
        // Returns true when there is no context, no stored flag or an exception, so before
        // initialize every call counts as the first attribution.
        appContext?.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
            ?.getBoolean("firstAttributionFlag", true)
            ?: true
    }.getOrElse { true }

    /** 清除首次安装归因标记 */
    fun clearFirstAttributionFlag() {
        try {
            appContext?.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
                ?.edit { putBoolean("firstAttributionFlag", false) }
        } catch (e: Exception) {
        }
    }

    // ==================== IReport 回调接口 ====================

    override fun upload(identifier: Long, data: String?) {
        // Empty data is acknowledged as a success without any network call, so the reporter does
        // not retry it.
        if (data.isNullOrEmpty()) {
            reporter?.uploadSuccess(identifier)
            return
        }

        // A new scope is made for each upload and is not tied to any lifecycle, so the coroutine
        // runs until trackingPing returns.
        CoroutineScope(Dispatchers.IO).launch {
            uploadEncodedPayload(identifier, data, this@AttributionReporter)
        }
    }

    fun startReporter() {
        val shouldCreate = synchronized(lock) {
            // A second call, or a call before initialize, returns false and does nothing more.
            if (!reporterStarting && reporter == null && appContext != null) {
                reporterStarting = true
                val ctx = appContext!!
                val filePath = EventFileLocator.getEventFilePath(ctx)
                runCatching {
                    val folder = File(filePath)
                    if (!folder.exists()) folder.mkdirs()
                }

                // The DataReporter is passed the type "event", the folder made just above and this
                // object as the IReport that receives upload calls.
                reporter = DataReporter(
                    "event", filePath, "", this, null
                )
                reporter?.apply {
                    setReportCount(reportCount)
                    setExpiredTime(expiredTime)
                    setReportingInterval(reportingInterval)
                    setRetryInterval(retryInterval)
                    enableLog(debugLog)
                    start()
                }

                // This is set while still holding lock, so any trackEvent waiting on the lock sees
                // it and pushes directly instead of queueing.
                reporterReady = true
                true
            } else {
                false
            }
        }

        if (shouldCreate) {
            try {
                // Replays the attribution saved while the reporter was not ready. It uses pushNow
                // rather than push, then clears the flag so the saved string is not sent again.
                if (isFirstAttribution() && reporterReady) {
                    val attributionStr = runCatching {
                        appContext?.getSharedPreferences("SDKDataPrefs", Context.MODE_PRIVATE)
                            ?.getString("attributionData", null)
                    }.getOrNull()

                    if (attributionStr != null) {
                        val attributionData = JSONObject(attributionStr)
                        DeviceInfo2.addDeviceInfo(attributionData)
                        val eventData = DeviceInfo2.buildEventJson(
                            "install_app", attributionData.toString()
                        )
                        val bytes = eventData.toByteArray(Charsets.UTF_8)

                        reporter?.let {
                            it.pushNow(bytes)
                            clearFirstAttributionFlag()
                        }
                    }
                }
            } catch (e: Exception) {
            }

            // An open_app event with locale data is pushed every time a reporter is created.
            try {
                val openAppData = JSONObject()
                DeviceInfo2.addLocaleInfo(openAppData)
                val eventData = DeviceInfo2.buildEventJson("open_app", openAppData.toString())
                reporter?.push(eventData.toByteArray(Charsets.UTF_8))
            } catch (e: Exception) {
            }

            // The queue is drained under lock into a snapshot, then pushed outside the lock in
            // FIFO order, oldest first.
            val pendingSnapshot = synchronized(lock) {
                val list = ArrayList<Pair<String, String?>>()
                val queue = pendingEvents.value
                while (queue.isNotEmpty()) {
                    queue.poll()?.let(list::add)
                }
                list
            }

            pendingSnapshot.map { pair ->
                val json = DeviceInfo2.buildEventJson(pair.first, pair.second)
                json.toByteArray(Charsets.UTF_8)
            }.forEach { reporter?.push(it) }
        }
    }

    /**
     * 初始化 SDK 环境：设置持久化上下文与关键设备/应用标识，填充 DeviceInfo 静态字段。
     *
     * @param context 宿主 [Context]
     * @param code 写入 DeviceInfo 的整型参数
     * @param appsFlyerId AppsFlyer ID
     */
    fun initialize(context: Context, code: Int, appsFlyerId: String) {
        // The application context is kept rather than the caller's, so the stored reference does
        // not tie up an Activity.
        appContext = context.applicationContext

        val deviceInfo = DeviceInfo2
        val appContext = context.applicationContext

        with(DeviceInfo2) {
            DeviceInfo2.context = appContext
            DeviceInfo2.appId = code
            DeviceInfo2.appsFlyerId = appsFlyerId
        }

        // 记录安装时间
        if (DeviceInfo2.installTime == 0L) {
            // The install time comes from UserPrefs, and the current time is written only when
            // nothing is stored yet. For example, a first launch stores now, and every later
            // launch reads that same value back.
            var savedInstallTime = synchronized(deviceInfo) {
                runCatching {
                    DeviceInfo2.context
                        .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getLong("installTimeKey", 0L)
                }.getOrDefault(0L)
            }
            if (savedInstallTime == 0L) {
                savedInstallTime = System.currentTimeMillis()
                synchronized(deviceInfo) {
                    try {
                        DeviceInfo2.context
                            .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .edit { putLong("installTimeKey", savedInstallTime) }
                    } catch (e: Exception) {
                    }
                }
            }
            DeviceInfo2.installTime = savedInstallTime
        }

        // 获取广告 ID
        if (DeviceInfo2.advertisingId.isNullOrEmpty()) {
            // A cached ad ID is loaded at once, then overwritten by the value fetched on the IO
            // dispatcher when that fetch completes.
            DeviceInfo2.advertisingId = deviceInfo.loadAdId()
            CoroutineScope(Dispatchers.IO).launch {
                DeviceInfo2.advertisingId = DeviceInfo2.fetchAdvertisingId(appContext)
            }
        }
    }
}

/**
 * timestamp is the identifier the reporter passed to upload, used here to acknowledge the batch.
 * Base64.DEFAULT inserts line breaks into long output.
 */
internal suspend fun uploadEncodedPayload(timestamp: Long, payload: String, holder: AttributionReporter) {
	// Falls back to the raw payload when encoding fails
	val encoded = try {
		Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
	} catch (e: Throwable) {
		payload
	}

	// The boolean from trackingPing alone decides whether the batch is marked uploaded or failed.
	val success = trackingPing(encoded, timestamp)

	// If reporter is null, no acknowledgement is sent for this identifier.
	holder.reporter?.let { reporter ->
		if (success) {
			reporter.uploadSuccess(timestamp)
		} else {
			reporter.uploadFailed(timestamp)
		}
	}
}

/*
 * Gathers device, locale and app details on Android and turns them into JSON event payloads for
 * analytics. A single object holds changeable ids and country fields. Callers set some of them,
 * and others are filled lazily from the "UserPrefs" shared preferences file. buildEventJson
 * renames the event and its parameter keys through eventNameMap and eventParamsMap, then adds a
 * common block from buildCommonInfoJson. context must be assigned before any lazy value,
 * preference helper or builder runs, because they all read it. Advertising id lookups run on the
 * IO dispatcher and store what they get.
 */
package app.analytics2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.edit
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object DeviceInfo2 {

    /**
     * Reading this before it is assigned throws; inside buildEventJson that exception is caught
     * and the method returns "".
     */
    lateinit var context: Context

    var appsFlyerId: String = ""
    var installTime: Long = 0L
    var appId: Int = 0

    var advertisingId: String? = null

    var ipCountry: String? = null
    var countryCode: String? = null
    var afCountry: String? = null
    var localCountry: String? = null

    /**
     * Maps a raw event name to the name written as event_name; names without an entry pass through
     * unchanged.
     */
    val eventNameMap = mutableMapOf<String, String>()

    /**
     * For each raw event name, maps incoming parameter keys to the keys written out by
     * buildEventJson.
     */
    val eventParamsMap = mutableMapOf<String, MutableMap<String, String>>()

    val deviceModel by lazy {
        Build.MODEL
    }

    val manufacturer by lazy {
        Build.MANUFACTURER
    }

    val osVersion by lazy {
        Build.VERSION.RELEASE
    }

    //硬件设备分类(tablet/phone）
    val deviceCategory by lazy {
        when {
            isTablet -> "Tablet"
            else -> "Phone"
        }
    }

    val isSimulator by lazy {
        isEmulator
    }

    /**
     * Total memory in GiB, computed once; for example, a totalMem of 4294967296 bytes gives 4.0.
     */
    val ram by lazy {
        val memInfo = ActivityManager.MemoryInfo()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(memInfo)
        (memInfo.totalMem.toDouble() / (1024 * 1024 * 1024)).toFloat()
    }

    val disk by lazy {
        totalStorageGb
    }

    val screenSize by lazy {
        screenResolution
    }

    val zoneOffset by lazy {
        // rawOffset is in milliseconds and ignores daylight saving, for example 28800000 for
        // UTC+8; it is cached, so later time zone changes are not seen.
        TimeZone.getDefault().rawOffset
    }

    val language by lazy {
        val locale = context.resources.configuration.locale
        // Gives a value such as "en-US"; a blank language falls back to the Locale's own string
        // form.
        if (locale.language.isNullOrBlank()) locale.toString() else "${locale.language}-${locale.country}"
    }

    val appVersion by lazy {
        // A null versionName becomes ""; the value is read once per process.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    /**
     * Being lazy means the stored id is read, or created, only once, on the first common block
     * built.
     */
    private val customerUserId by lazy {
        getOrCreateUserId()
    }

    /**
     * True when any one build property matches a known emulator marker; this is checked on every
     * read, while isSimulator keeps the first result.
     */
    val isEmulator: Boolean
        get() = (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86")
                || Build.PRODUCT.contains("vbox86p"))

    val totalStorageGb: Float
        get() {
            // Uses shared external storage when it is mounted, and the data partition otherwise.
            // 4096-byte blocks times 15625000 blocks is 64000000000 bytes, which is about 59.6
            // GiB.
            val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                Environment.getDataDirectory().absolutePath
            }
            val stat = StatFs(rootPath)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            return (blockSize * totalBlocks / (1024f * 1024f * 1024f))
        }

    val screenResolution: String
        get() {
            // Returns "width*height" in pixels, such as "1080*2340", or "" if there is no window
            // service.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            return wm?.let {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                it.defaultDisplay.getMetrics(metrics)
                "${metrics.widthPixels}*${metrics.heightPixels}"
            } ?: ""
        }



    val isTablet: Boolean
        get() {
            val layoutSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Size classes up to XLARGE fall through to a physical diagonal check. For example,
            // 1200 px at 240 xdpi is 5 in and 1920 px at 240 ydpi is 8 in, which gives about 9.43
            // in, so the device counts as a tablet.
            if (layoutSize <= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                val dm: DisplayMetrics = context.resources.displayMetrics
                val diagonalInches =
                    sqrt(((dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
                            + (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)))
                return diagonalInches >= 7.0
            }
            return true
        }

    fun buildEventJson(eventName: String, paramsJson: String?): String {
        return runCatching {
            val json = JSONObject()
            var eventNameFinal = eventNameMap[eventName] ?: eventName
            var eventParams = JSONObject()
            val mappingParams = eventParamsMap[eventName]
            // A null or empty paramsJson leaves eventParams empty, so event_value is left out.
            if (paramsJson?.isNotEmpty() == true) {
                // With no key mapping for this event, the parameters are copied as they are,
                // null-valued entries included.
                if (mappingParams.isNullOrEmpty()) {
                    eventParams = JSONObject(paramsJson)
                } else {
                    eventParams = JSONObject()
                    val original = JSONObject(paramsJson)
                    // Unmapped keys are kept only when their string form is neither "null" nor
                    // empty. Mapped keys are renamed. When two source keys map to one output key,
                    // the first one iterated wins, because later ones are skipped once the target
                    // holds a value. optString returns "" for a missing key, so the first write
                    // always goes through.
                    original.keys().forEachRemaining { key ->
                        val mappedKey = mappingParams[key]
                        if (mappedKey == null) {
                            val writeValue = original[key].toString()
                            if (writeValue != "null" && writeValue.isNotEmpty()) {
                                eventParams.put(key, original[key])
                            }
                        } else {
                            val writeValue = eventParams.optString(mappedKey)
                            if (writeValue == "null" || writeValue.isEmpty()) {
                                eventParams.put(mappedKey, original[key])
                            }
                        }
                    }
                }
            }
            json.put("event_name", eventNameFinal)
            json.put("event_time", System.currentTimeMillis())
            // event_value is present only when at least one parameter survived.
            if (eventParams.length() > 0) {
                json.put("event_value", eventParams)
            }
            // Any exception, such as malformed paramsJson or an unset context, makes the whole
            // method return "".
            val commonInfoJson = buildCommonInfoJson()
            json.put("common", JSONObject(commonInfoJson))
            json.toString()
        }.getOrDefault("")
    }


    private fun buildCommonInfoJson(): String {
        val json = JSONObject()
        json.put("customer_user_id", customerUserId)
        json.put("advertising_id", advertisingId)
        json.put("appsflyer_id", appsFlyerId)

        // A code that is already set is reused. Otherwise the stored "countryKey" value is tried,
        // then the default locale's country. The result is written back, so later calls repeat the
        // lookup only while it is still empty.
        if (countryCode.isNullOrEmpty()) {
            countryCode = loadCountryCode()
            if (countryCode.isNullOrEmpty()) {
                countryCode = runCatching { Locale.getDefault().country }.getOrDefault("")
            }
        }
        json.put("country_code", countryCode.orEmpty())

        // ipCountry and afCountry come only from preferences; they stay empty, and are retried on
        // each call, until a value is stored.
        if (ipCountry.isNullOrEmpty()) {
            ipCountry = loadIpCountry()
        }
        json.put("ip_country_code", ipCountry.orEmpty())

        if (afCountry.isNullOrEmpty()) {
            afCountry = loadAfCountryCode()
        }
        json.put("af_country_code", afCountry.orEmpty())

        // The locale's country is taken once and is not refreshed after a locale change.
        if (localCountry.isNullOrEmpty()) {
            localCountry = Locale.getDefault().country
        }
        json.put("local_country_code", localCountry.orEmpty())

        json.put("install_time", installTime)
        json.put("app_version", appVersion)
        json.put("app_id", appId)
        json.put("platform", 1)
        return json.toString()
    }

    /**
     * Changes the caller's object in place; the cached lazy values are computed on first use.
     */
    fun addLocaleInfo(jsonObject: JSONObject) {
        jsonObject.put("zone_offset", zoneOffset)
        jsonObject.put("language", language)
        jsonObject.put("sdk_version", "android_1.2.0")
    }

    /**
     * The first call triggers the memory, storage and screen queries behind these lazy values.
     */
    fun addDeviceInfo(jsonObject: JSONObject) {
        jsonObject.put("device_model", deviceModel)
        jsonObject.put("device_category", deviceCategory)
        jsonObject.put("os_version", osVersion)
        jsonObject.put("manufacturer", manufacturer)
        jsonObject.put("simulator", isSimulator)
        jsonObject.put("ram", ram)
        jsonObject.put("disk", disk)
        jsonObject.put("screen_size", screenSize)
    }

    /**
     * Tries the Play services client first; an exception or a null id falls back to the secure
     * setting. The local variable shadows the object's advertisingId field, so that field is not
     * updated here. Whatever value results is saved to preferences.
     */
    suspend fun fetchAdvertisingId(context: Context): String {
        var advertisingId: String? = null
        withContext(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                advertisingId = adInfo.id
            } catch (_: Exception) {
            }
            advertisingId = advertisingId ?: fetchFallbackAdId()
        }
        advertisingId?.let { saveAdId(it) }
        return advertisingId.orEmpty()
    }

    /**
     * Reads the "advertising_id" secure setting through the object's context, not a passed one, so
     * context must already be set.
     */
    suspend fun fetchFallbackAdId(): String {
        var adId: String? = null
        withContext(Dispatchers.IO) {
            try {
                adId = Settings.Secure.getString(
                    context.contentResolver,
                    "advertising_id"
                )
            } catch (_: Exception) {
            }
        }
        adId?.let { saveAdId(it) }
        return adId.orEmpty()
    }

    @Synchronized
    private fun saveAdId(adId: String) {
        try {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .edit { putString("adIdKey", adId) }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun storePreference(key: String, value: String) {
        try {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .edit { putString(key, value) }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun loadAdId(): String? =
        runCatching {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("adIdKey", null)
        }.getOrNull()

    @Synchronized
    private fun loadCountryCode(): String? =
        runCatching {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("countryKey", null)
        }.getOrNull()

    @Synchronized
    private fun loadIpCountry(): String? =
        runCatching {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("ipCountryKey", null)
        }.getOrNull()

    @Synchronized
    private fun loadAfCountryCode(): String? =
        runCatching {
            context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("afCountryKey", null)
        }.getOrNull()

    /**
     * A new id is a random UUID hashed with MD5 into 32 lowercase hex characters; if MD5 is
     * unavailable, the 36-character UUID is used instead. A failed save is ignored, so the id is
     * still returned, but a different one is created in the next process.
     */
    fun getOrCreateUserId(): String {
        val saved = synchronized(this) {
            runCatching {
                context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .getString("UserId", null)
            }.getOrNull()
        }
        return if (!saved.isNullOrEmpty()) {
            saved
        } else {
            val rawId = UUID.randomUUID().toString()
            // Masking with 0xFF makes each signed byte two hex digits, for example -1 becomes
            // "ff".
            val md5Id = runCatching {
                MessageDigest.getInstance("MD5")
                    .digest(rawId.toByteArray())
                    .joinToString("") { "%02x".format(it.toInt() and 0xFF) }
            }.getOrNull() ?: rawId
            synchronized(this) {
                try {
                    context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .edit { putString("UserId", md5Id) }
                } catch (_: Exception) {
                }
            }
            md5Id
        }
    }

}

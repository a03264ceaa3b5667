/*
 * Holds the app's debug switches, backed by the "debug_record" key-value store, and keeps an
 * in-memory log shown while debugging. Each switch is a preference, a delegated property over it,
 * and a state object seeded from its stored value when the object loads. appendLog keeps a capped
 * text buffer and hands all of it to DebugLogFile on each call. addLogEntry runs only while
 * logEnabled is set; it turns an event name, flag bits and a parameter map into a LogEntry and
 * keeps at most 100 entries.
 */
package ZalriNor

import app.analysis.Bootstrap
import app.data.prefs.HintPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.StringPreference
import app.data.prefs.BooleanPreference
import flow.stateOf
import app.startup.tasks.AppStartupTask
import launcher.CoroutineLauncher

object DebugConfig {

    fun getDataStore(): KeyValueStore = dataStoreLazy.value

    /**
     * Must stay above the preference fields: their initializers call getDataStore() while the
     * object loads, in declaration order, so this lazy has to exist first.
     */
    private val dataStoreLazy = lazy { KeyValueStore("debug_record") }

    private val imageCacheDebugPref = BooleanPreference(getDataStore(), "debug_image_cache", false)
    private val networkDebugPref = BooleanPreference(getDataStore(), "network_debug", false)
    private val debugAppIdPref = HintPreference(getDataStore(), "debug_app_id", -1)
    private var dailyTaskDebug by BooleanPreference(getDataStore(), "debug_daily_task", false)
    private var dailyTaskNames by StringPreference(getDataStore(), "debug_daily_task_id_text", null)
    private val keepDebugPref = BooleanPreference(getDataStore(), "keep_debug", false)
    private val closeIntersPref = BooleanPreference(getDataStore(), "close_inters", false)
    private val closeRewardPref = BooleanPreference(getDataStore(), "close_reward", false)
    private val forcedLowMemoryPref = BooleanPreference(getDataStore(), "forcedLowMemoryEnable", false)
    private val forcedLowPerformancePref = BooleanPreference(getDataStore(), "forcedLowPerformanceEnable", false)

    private var imageCacheDebug by imageCacheDebugPref
    var netWorkDebug by networkDebugPref
    private var appIdDebug by debugAppIdPref
    var keepDebug by keepDebugPref
    var closeInters by closeIntersPref
    var closeReward by closeRewardPref
    var forcedLowMemoryEnable by forcedLowMemoryPref
    var forcedLowPerformanceEnable by forcedLowPerformancePref

    /**
     * Evaluated once when the object loads; later writes to imageCacheDebug or keepDebug do not
     * re-run this expression.
     */
    val anyDebugState = stateOf(imageCacheDebug || keepDebug)
    /** Set while the daily-task toggle (AppStartupTask 1, which clears it) is pending. */
    @Volatile
    var reportSent: Boolean = false
    val logEnabled = stateOf(false)
    val dailyTaskCheckState = stateOf(false)
    val countryCodeMapDummy = stateOf(false)

    val debugTagState = stateOf(null)
    val appIdState = stateOf(0L)
    val counterState = stateOf(0)
    /**
     * Seeds from the stored value read at load; assigning closeInters later does not update this
     * state, and the same holds for the state fields below.
     */
    val closeIntersState = stateOf(closeInters)
    val closeRewardState = stateOf(closeReward)
    val forcedLowMemoryState = stateOf(forcedLowMemoryEnable)
    val forcedLowPerformanceState = stateOf(forcedLowPerformanceEnable)
    val imageCacheDebugState = stateOf(imageCacheDebug)
    val networkDebugState = stateOf(netWorkDebug)
    val keepDebugState = stateOf(keepDebug)
    val dailyTaskDebugState = stateOf(false)
    val dailyTaskNamesState = stateOf(null)
    val dailyTaskIdState = stateOf(false)
    val logFileState = stateOf(null)
    val lastCheckTimeState = stateOf(0L)
    val outTimeState = stateOf(null)
    val countryCodeState = stateOf(null)
    val debugModeState = stateOf(false)
    val dailyTaskNameState = stateOf(null)
    val reportEnabledState = stateOf(false)
    val retryCountState = stateOf(0)
    val retryLimitState = stateOf(0)
    val uploadCountState = stateOf(0)

    val logEntries = ArrayList<LogEntry>()
    val logBuffer = StringBuilder()
    var lastFlushTime: Long = 0L
    val countryCodeMap = mapOf(
        "美国" to "US", "沙特" to "SA", "德国" to "DE", "西班牙" to "ES",
        "菲律宾" to "PH", "法国" to "FR", "印度" to "IN", "印尼" to "ID",
        "意大利" to "IT", "日本" to "JP", "韩国" to "KR", "巴西" to "BR",
        "葡萄牙" to "PT", "俄罗斯" to "RU", "越南" to "VN", "中国" to "CN"
    )
    /**
     * Inverts countryCodeMap so a two-letter code such as "US" looks up its name; this relies on
     * every code being distinct, as it is here.
     */
    val codeToCountryMap = countryCodeMap.entries.associate { it.value to it.key }

    var logLevel = 0

    fun appendLog(string: String) {
        // Start over once the buffer grows past 2000 characters
        if (logBuffer.length > 2000) {
            // After a reset the buffer holds only the line appended next, so the text passed to
            // DebugLogFile starts over as well.
            logBuffer.setLength(0)
        }
        logBuffer.append(string).append("\n")
        // Passes the whole buffer each time, not just the newly added line.
        DebugLogFile.writeToFile(logBuffer.toString())
    }

    fun addLogEntry(name: String, map: Map<String, Any?>?, flags: Int) {
        // When logging is off, the method does nothing.
        if (logEnabled.value) {
            val entry = LogEntry()

            val version = Bootstrap.initialValue
            // Only bits 2, 4, 16, 32 and 64 have names; for example, flags = 6 gives
            // "APPSFLYER,FIREBASE" and flags = 0 gives "ALL".
            val flagNames = if (flags == 0) "ALL" else {
                val builder = StringBuilder()
                if ((flags and 2) != 0) builder.append("APPSFLYER")
                if ((flags and 4) != 0) builder.append(",FIREBASE")
                if ((flags and 16) != 0) builder.append(",FACEBOOK")
                if ((flags and 32) != 0) builder.append(",PIXO")
                if ((flags and 64) != 0) builder.append(",MTG")
                builder.toString()
            }
            entry.title = "$name - $flagNames"

            if (map != null) {
                val messageBuilder = StringBuilder()
                val size = map.keys.size
                var index = 0
                // Follows the map's iteration order and puts a newline between lines but not after
                // the last; {a=1, b=null} becomes "  -a：1" and "  -b：null" on two lines.
                for (key in map.keys) {
                    messageBuilder.append("  -").append(key).append("：")
                    messageBuilder.append(map[key])
                    if (index < size - 1) messageBuilder.append("\n")
                    index++
                }
                entry.message = messageBuilder.toString()
            }

            val entries = logEntries
            entries.add(entry)
            // Drop the oldest half once more than 100 entries are kept
            if (entries.size > 100) {
                // On the 101st add the first 50 are removed, leaving the newest 51.
                entries.subList(0, 50).clear()
            }
            // The flag is set before launching, so only the first entry logged while the task is
            // pending starts it; the task clears the flag when it has flipped the state.
            if (logEnabled.value && !reportSent) {
                var tag = true
                reportSent = tag
                CoroutineLauncher.launch { AppStartupTask(1).invoke(null) }
            }
        }
    }
}

/*
 * Splits a color list into per-day groups whose sizes come from a stored daily-count array, then
 * splices each group into a library list just before the first item whose online date falls on
 * that group's insert day. The daily counts and the insert days are JSON lists in the key-value
 * store. While fewer days than counts are stored, today's local midnight (in epoch seconds) is
 * appended to the days. forYouItems, itemsByDate and lastOnlineDate are state shared across calls:
 * online calls rebuild itemsByDate and reset lastOnlineDate, and every call removes the groups it
 * inserts. The isNewForYou gate is computed once per process from a flag persisted on first use.
 */
package app.theme

import app.analysis.Analytics
import app.api.ColorRepository
import app.api.SuccessResult
import app.cache.ContentRepository
import app.config.InstallPrefs
import app.data.prefs.BooleanPreference
import app.data.prefs.KeyValueStore
import app.device.DateUtils
import app.remoteconfig.FeatureFlags
import app.remoteconfig.RemoteConfig
import clock.TimeSource
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object ForYouManager {

    /**
     * 仅保存在内存中，按天分组的数据
     * */
    var forYouItems = listOf<List<LibraryData>>()

    /**
     * 按天映射
     * */
    var itemsByDate = mutableMapOf<Long, List<LibraryData>>()

    /** 当前库分类 */
    @Volatile
    var currentCategory: CategoryBean? = null

    /**
     * Declared above the delegated preferences because object initializers run top to bottom, and
     * getPrefs() is evaluated while those delegates are constructed.
     */
    private val prefsLazy = lazy { KeyValueStore() }

    var isFirstInto: Boolean by BooleanPreference(getPrefs(), "is_first_into", true)

    /**
     * Set to true by the first read of isNewForYou; nothing here sets it back to false.
     */
    var enableConfigLocked: Boolean by BooleanPreference(getPrefs(), "for_you_enable_config_locked", false)

    /** 进程内缓存的 [isNewForYou] 判定结果；null 表示尚未计算 */
    private var cachedNewEnabled: Boolean? = null

    /**
     * The persisted decision is read only on the first access in a process. When the ad-testing
     * flag is stored, the abtest_lab event is logged only if the remote flag equals that decision.
     */
    val isNewForYou: Boolean
        get() {
            if (cachedNewEnabled == null) {
                cachedNewEnabled = shouldEnableNewForYou()
                val prefs = getPrefs()
                if (prefs.getBoolean("for_you_to_new_had_ad_testing", false)) {
                    val cfg = FeatureFlags.forYouToNewEnable
                    if (cfg != null) {
                        val cachedRc = shouldEnableNewForYou()
                        if (cfg == cachedRc) {
                            Analytics.logEvent("abtest_lab", mapOf("lab_name" to "new_foryou_merge", "lab_tag" to cachedRc))
                        }
                    }
                }
            }

            // 标记配置已锁定
            if (!enableConfigLocked) {
                enableConfigLocked = true
            }
            // If the gate is on and no daily counts are stored yet, the remote backoffSteps list
            // is saved as the counts. Later reads find a non-empty list and skip this step.
            if (cachedNewEnabled == true && loadDailyUpdate().isEmpty()) {
                val list = RemoteConfig.backoffSteps
                getPrefs().putString(
                    "for_you_daily_update",
                    Json.encodeToString(
                        ListSerializer(Int.serializer()),
                        list
                    )
                )
            }
            return cachedNewEnabled == true
        }

    /**
     * Returns srcList itself when the gate is off or nothing is left to insert; otherwise it
     * returns a new list with the groups spliced in.
     */
    suspend fun mergeForYouItems(
        isOnline: Boolean,
        srcList: MutableList<LibraryData>,
        rawList: List<ColorBean>
    ): MutableList<LibraryData> {

        if (!isNewForYou) {
            return srcList
        }

        // Grouping runs only while forYouItems is empty, so the rawList of later calls is ignored
        // once groups exist.
        if (forYouItems.isEmpty()) {
            // 按每日数量切分原始数据
            forYouItems = groupByCounts(rawList)
        }

        // 读取已保存的插入日期
        val dates = loadInsertDates()
        val dailyUpdate = loadDailyUpdate()
        // 插入日期少于每日配置的天数时，补上今天的日期
        if (dates.size < dailyUpdate.size) {
            val tempDates = loadInsertDates().toMutableList()
            val timeMillis = TimeSource.instance().currentTimeMillis()
            val timeZone = TimeZone.currentSystemDefault()
            val daysSinceEpoch = Instant.fromEpochMilliseconds(timeMillis)
            val localDateNow = daysSinceEpoch.toLocalDateTime(timeZone).date
            val millisecondsAtMidnight = localDateNow.atStartOfDayIn(timeZone)
            // This is in seconds, which is why the isToday check below multiplies by 1000.
            val dateTime = millisecondsAtMidnight.epochSeconds
            if(tempDates.isEmpty()) {
                // 空表，直接加
                tempDates.add(dateTime)
            } else if(!tempDates.contains(dateTime) && tempDates.last() < dateTime) {
                // 有数据，而且不包含这个今天的日期，以及日期不是倒叙，才增加
                tempDates.add(dateTime)
            }

            // 回写存本地新日期，旧的+新的日期
            getPrefs().putString(
                "for_you_insert_date",
                Json.encodeToString(
                    ListSerializer(Long.serializer()),
                    tempDates
                )
            )
        }

        // 在线的时候
        if (isOnline) {
            val tempMap = mutableMapOf<Long, List<LibraryData>>()
            // 遍历时间拿去每次的原始数据
            for ((date, dates) in loadInsertDates().withIndex()) {
                forYouItems.getOrNull(date)?.run {
                    // 今天的数据角标设为 0，其余设为 4
                    val isToday = DateUtils.isToday(dates * 1000)
                    for (libraryData in this) {
                        // The marker is written onto the shared LibraryData objects, so an online
                        // call on a later day turns the previous day's group from 0 to 4.
                        libraryData.colorBean.cornerMarker = if (isToday) {
                            0
                        } else {
                            4
                        }
                    }
                    // 按日期存入映射
                    tempMap.put(dates, this)
                }
            }
            // Replaced as a whole, so groups removed by earlier merges appear again after the next
            // online call.
            itemsByDate = tempMap
        }

        // 按天补进去
        if (itemsByDate.isEmpty()) {
            return srcList
        }

        // 强制刷新时才重置，刷新后进行插入
        if (isOnline) {
            // With the reset, the first item always triggers a lookup. Offline calls keep the
            // value from the previous call, so a leading run with that same date is skipped.
            lastOnlineDate = -1L
        }
        // 返回的List，这是新的
        val newList = mutableListOf<LibraryData>()
        // 遍历时间拿去每次的原始数据，这是旧的List
        for (data in srcList) {
            // Only the first item of each run of equal dates looks up a group. A later run with
            // the same date finds nothing, because remove() already took the entry.
            if (lastOnlineDate != data.colorBean.localOnlineDate) {

                lastOnlineDate = data.colorBean.localOnlineDate

                // 根据当前数据找到，本地那条日期
                val localOnlineDate = data.colorBean.localOnlineDate
                val timeZone = TimeZone.currentSystemDefault()
                // localOnlineDate is treated as epoch seconds here, unlike the millisecond clock
                // used for today.
                val daysSinceEpoch = Instant.fromEpochSeconds(localOnlineDate, 0L)
                val localDateNow = daysSinceEpoch.toLocalDateTime(timeZone).date
                val millisecondsAtMidnight = localDateNow.atStartOfDayIn(timeZone)
                // The online date is moved to local midnight so it matches the insert dates, the
                // keys of itemsByDate. remove() ensures a group is inserted at most once, including
                // across offline calls that reuse itemsByDate.
                itemsByDate.remove(millisecondsAtMidnight.epochSeconds)?.let { newList.addAll(it) }
            }
            // Example: itemsByDate {d2: [a, b]} and srcList x(d1), y(d2), z(d2) give [x, a, b, y,
            // z].
            newList.add(data)
        }

        return newList
    }

    /**
     * 首次进入应用的时候唯一计算
     */
    fun shouldEnableNewForYou(): Boolean {
        // The flag is persisted on the first call, so later changes to the daily counts or the
        // install state do not change the decision.
        if (!getPrefs().contains("for_you_to_new_enable")) {
            getPrefs().putBoolean("for_you_to_new_enable", loadDailyUpdate().isNotEmpty() || InstallPrefs.getStateStore().isFirstInstall)
        }
        return getPrefs().getBoolean("for_you_to_new_enable", loadDailyUpdate().isNotEmpty() || InstallPrefs.getStateStore().isFirstInstall)
    }

    /**
     * 获取每天更新了多少数据的配置数组
     */
    private fun loadDailyUpdate(): List<Number> {
        val prefs = getPrefs()
        val jsonStr = prefs.getString("for_you_daily_update", null)
        // A missing, empty or malformed value yields no counts, which stops any date from being
        // appended and any group from being built.
        if (jsonStr.isNullOrEmpty()) return emptyList()
        return try {
            Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(Int.serializer()), jsonStr)
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun loadInsertDates(): List<Long> {
        val prefs = getPrefs()
        val jsonStr = prefs.getString("for_you_insert_date", null)
        // The same fallback as the counts: missing or malformed days are treated as none stored.
        if (jsonStr.isNullOrEmpty()) return emptyList()
        return try {
            Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(Long.serializer()), jsonStr)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun getPrefs(): KeyValueStore = prefsLazy.value

    /**
     * 上一次处理的数据上线日期，用于按天插入
     */
    var lastOnlineDate = -1L

    /**
     * 按每天的更新数量把数据切分成若干组
     */
    private suspend fun groupByCounts(sourceData: List<ColorBean>): List<List<LibraryData>> {
        // A non-empty raw list is used directly; an empty one falls back to the cached or fetched
        // full list.
        val data = if (sourceData.isNotEmpty()) {
            LibraryData.toLibraryData(
                currentCategory,
                sourceData
            )
        } else {
            loadAllItems()
        }
        var dataIndex = 0
        val counts = loadDailyUpdate()
        val result = mutableListOf<List<LibraryData>>()
        for (count in counts.indices) {
            val temp = mutableListOf<LibraryData>()
            // Example: counts [2, 3] and four items give [[i0, i1], [i2, i3]], returned early when
            // the fifth item is needed. With exactly two items the result is [[i0, i1], []].
            for (index in 0 until counts[count].toInt()) {
                // 本地数据不够了，直接返回已经切分好的
                if (dataIndex > data.size - 1) {
                    result.add(temp)
                    return result
                }
                // 拿走一个添加一个
                data[dataIndex].forYou = true
                temp.add(data[dataIndex])
                dataIndex++
            }
            // 加一个
            result.add(temp)
        }
        return result
    }

    /**
     * 获取全部数据：优先本地缓存，其次接口，最后本地库
     */
    private suspend fun loadAllItems(): List<LibraryData> {
        val prefs = getPrefs()
        val cachedStr = prefs.getString("for_you_all_list", null)
        val cachedColors = if (cachedStr.isNullOrEmpty()) emptyList() else try {
            Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(ColorBean.serializer()), cachedStr)
        } catch (e: Exception) {
            emptyList()
        }
        // Once a list is cached under this key, neither the server nor the local library is
        // consulted again.
        if (cachedColors.isNotEmpty()) {
            return LibraryData.toLibraryData(currentCategory, cachedColors)
        }

        // With no category there is nothing to fetch, and the result is an empty list.
        if (currentCategory == null) return emptyList()
        return when (val result = ColorRepository.fetchColorList(currentCategory!!.id, 180, 0)) {
            is SuccessResult -> {
                result.data.run {
                    // Marker 4 is set before caching, so cached copies carry it too. The isToday
                    // loop in mergeForYouItems later sets it per day.
                    forEach { color ->
                        color.cornerMarker = 4
                    }
                    val json = Json.encodeToString(ListSerializer(ColorBean.serializer()), this)
                    prefs.putString("for_you_all_list", json)
                    LibraryData.toLibraryData(currentCategory!!, this)
                }
            }
            else -> {
                // Any non-success result falls back to the local library list for the category,
                // which is also cached and so reused on later calls.
                ContentRepository.getLibraryList(currentCategory!!).run {
                    forEach { color ->
                        color.cornerMarker = 4
                    }
                    val json = Json.encodeToString(ListSerializer(ColorBean.serializer()), this)
                    prefs.putString("for_you_all_list", json)
                    LibraryData.toLibraryData(currentCategory!!, this)
                }
            }
        }
    }
}

package app.bribenex

import analytics.stats.CategoryState
import analytics.stats.PaintAnalytics
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.billing.BillingStore
import app.colordata.PaintItem
import app.coloring.state.ColoringState
import app.colorgame.stats.ColorGameStats
import app.data.prefs.HintPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.TimedLongPreference
import app.device.DateUtils
import app.event4.EventRegistry
import CyreVex.TriggerType as EventType
import app.flow.HintStateFlow
import app.hints.HintCounters
import app.lottie.ProviderFactory
import app.remoteconfig.RemoteConfig

/**
 * 颜色提示/提示管理对象 (BribeNex)
 *
 * 负责管理用户在颜色填充游戏中的提示次数，包括免费提示和购买提示，
 * 并记录提示使用的统计数据。
 */
object BribeNex {

    /**
     * 提示数据存储的懒加载实例。
     * 提供者: ProviderFactory(7)
     */
    val hintStoreLazy = lazy(ProviderFactory(7))

    /**
     * 提示总数量的状态流。
     * 提供者: ProviderFactory(8)
     */
    val hintCountFlow = lazy(ProviderFactory(8))

    /**
     * 提示可见性的状态流。
     * 提供者: ProviderFactory(9)
     */
    val hintVisibleFlow = lazy(ProviderFactory(9))

    /**
     * 免费提示数量的缓存。-1 代表尚未初始化。
     */
    @JvmField
    var freeHints = -1

    // --- 状态变量 (Preferences) ---

    /**
     * 已付费购买的提示数量偏好设置。
     */
    val payedTipsPref = HintPreference(
        getHintStore(),
        "color_payed_hints", // 键名: 已付费提示
        0                  // 默认值
    )

    /**
     * 已消耗的提示总数偏好设置。
     */
    val consumeTipsPref = HintPreference(
        getHintStore(),
        "color_consume_hints", // 键名: 已消耗提示
        0                    // 默认值
    )

        val todayConsumedTimePref = TimedLongPreference(
        getHintStore(),
        "consume_hints_today_time", // 键名: 今日消耗提示的时间戳
        0L,                // 默认值
        { time: Long -> !DateUtils.isToday(time) },
        { ProviderFactory(10)() }       // providerFactory
    )

        val todayConsumedCountPref = HintPreference(
        getHintStore(),
        "consume_hints_today_consume_count", // 键名: 今日消耗提示的次数
        0,                                 // 默认值
        { _: Int -> !DateUtils.isToday(todayConsumedTipsTime) }
    )

    /**
     * Holds the last result of shouldShowColorHint and stays false until that runs.
     */
    var colorHintShown = false

    private var payedTips: Int by payedTipsPref

    /**
     * The paid hints, read and written by the reward overlay.
     */
    var payedTips2: Int
        get() = payedTips
        set(value) {
            payedTips = value
        }
    private var consumeTips: Int by consumeTipsPref
    private var todayConsumedTipsTime: Long by todayConsumedTimePref
    private var todayConsumedCount: Int by todayConsumedCountPref

    /**
     * 获取提示数据存储的懒加载实例。
     */
    fun getHintStore(): KeyValueStore = hintStoreLazy.value as KeyValueStore

    /**
     * 获取免费提示数量。
     * 首次调用时从 KeyValueStore 读取，如果未找到，则使用 RemoteConfig 的默认值。
     */
    fun getFreeHints(): Int {
        // The value -1 marks the cache as unread. Once a real value is cached, later calls skip
        // the store entirely.
        if (freeHints == -1) {
            val store = getHintStore()
            // 尝试读取已保存的值
            freeHints = store.getInt(
                "color_free_hints",
                -1
            )

            // 如果是首次启动 (读取的值是 -1)
            if (freeHints == -1) {
                // 从远程配置获取默认的提示数量
                freeHints = RemoteConfig.dayZeroStrategy
                // Persisting the remote default means later reads find a stored value and skip
                // this branch.
                store.putInt(
                    "color_free_hints", // key 不变
                    freeHints
                )
                // Logged only on the call that wrote the default, carrying the count the user
                // started with.
                val params = LinkedHashMap<String, Any>()
                params["number"] = freeHints
                Analytics.logEvent("new_user_hints_count", params)
            }
        }
        return freeHints
    }

    /**
     * 获取已付费提示数量 (直接通过属性访问)。
     */
    @JvmName("payedTips2Value")
    fun getPayedTips2(): Int = payedTips

    /**
     * 获取已消耗提示数量 (直接通过属性访问)。
     */
    fun getConsumeTips2(): Int = consumeTips

    /**
     * 更新并推送总提示数量给状态流 (hintCountFlow)。
     */
    fun pushTotalHints() {
        (hintCountFlow.value as HintStateFlow).updateValue(getTotalHints())
    }

    /**
     * 计算并返回总剩余提示数量。
     *
     * 如果 BillingStore.isPremium() 为 true，则总提示数是无限的 (Int.MAX_VALUE)。
     */
    fun getTotalHints(): Int {
        // Premium returns before the sum, so the addition below never runs for premium users.
        if (BillingStore.instance.isPremium()) {
            return Int.MAX_VALUE
        }

        // 总提示 = 免费提示 + 已付费提示 - 已消耗提示
        val freeTips = getFreeHints()
        val payedTips = getPayedTips2()

        // Example: 3 free and 5 paid with 2 used give 6.
        return (freeTips + payedTips - getConsumeTips2()).coerceAtLeast(0)
    }

    /**
     * 购买提示。
     * 增加已付费提示数量，并记录购买统计。
     */
    fun buyTips() {
        // 记录购买统计
        PaintAnalytics.logPaidUsgae("buy")

        // 增加已付费提示数量 (购买数量由 HintCounters.Buy 的 amount 字段决定)
        payedTips = getPayedTips2() + HintCounters.Buy.amount
        // Pushed after the write so collectors of hintCountFlow see the new total.
        pushTotalHints()
        getPayedTips2()
    }

    /**
     * 消耗一个提示后执行的操作。
     * 包含消耗统计和首日事件上报。
     */
    fun onHintUsed() {
        // 记录本次消耗
        recordConsumedHint()

        // 获取当前已消耗的总数
        val totalConsumed = getConsumeTips2()

        // 消耗特定数量提示后上报事件
        if (CategoryState.firstDayFlag) {
            // Exact matches, so each day-one event fires only when the running total lands on 2, 3
            // or 6.
            when (totalConsumed) {
                2 -> Analytics.onPropertyUtilization("day1_use_2props", EventBehavior.AppLifecycle)
                3 -> Analytics.onPropertyUtilization("day1_use_3props", EventBehavior.AppLifecycle)
                6 -> Analytics.onPropertyUtilization("day1_use_6props", EventBehavior.AppLifecycle)
            }
        }

        // 报告提示消耗事件
        PaintAnalytics.reportPropertyUtilization(
            "hint_zoomIn"
        )
        // The total pushed below is computed after recordConsumedHint has stored the new counts.
        EventRegistry.dispatch(EventType.TipsUsed)

        pushTotalHints()
    }

    /**
     * 记录一次提示消耗。
     *
     * 更新总消耗次数，并根据当天的日期，更新每日消耗次数和时间。
     */
    fun recordConsumedHint() {
        // 1. 总消耗次数加 1
        consumeTips = getConsumeTips2() + 1

        // 2. 检查是否为同一天
        val isSameDay = DateUtils.isToday(todayConsumedTipsTime)

        // todayConsumedTipsTime holds the first use of the current day. A use on a new day
        // restarts the daily count at 1 instead of adding to it.
        if (isSameDay) {
            // 同一天：增加每日消耗计数
            todayConsumedCount = todayConsumedCount + 1
        } else {
            // 新的一天：重置每日消耗计数，并更新时间戳
            val now = System.currentTimeMillis()
            todayConsumedTipsTime = now
            todayConsumedCount = 1
        }

        // 3. 第一次消耗提示时 (consumeTips 刚变成 1)，向 hintVisibleFlow 推送 false
        if (getConsumeTips2() == 1) {
            // Inside this branch the count is 1, so shouldShow is always true and the flow always
            // receives false.
            val shouldShow = (getConsumeTips2() != 0)
            (hintVisibleFlow.value as HintStateFlow).updateValue(
                !shouldShow
            )
        }
    }

    /**
     * 判断是否应该展示颜色提示。
     *
     * 展示条件：
     * 1. 购买状态: BillingStore.isPremium() 为 false。
     * 2. 礼物状态: 未收到礼物 (receivedGift 为 false)。
     * 3. 进度: 当前颜色进度低于 downloadTimeoutSec。
     * 4. 远程配置: giftShowEnabled 开启。
     * 5. 统计: ColorGameStats 的两个计数分别达到 fiveStarRegion 与 giftPic。
     * @param colorDetail 当前颜色的数据。
     * @param colorDetailModel 为 null 时直接返回 false。
     * @return 如果应该展示提示，则为 true；否则为 false。
     */
    fun shouldShowColorHint(colorDetail: PaintItem, colorDetailModel: ColoringState?): Boolean {
        // A null model returns before colorHintShown is touched, so the previous value is kept.
        if (colorDetailModel == null) return false

        // 1. 购买状态检查
        if (BillingStore.instance.isPremium()) {
            // Cleared so a premium user never keeps a shown flag from an earlier check.
            colorHintShown = false
            return false
        }

        // 2-5. 依次检查，前一项不满足时不再计算后续项
        colorHintShown = !colorDetail.colorAttribute.receivedGift &&
            colorDetail.colorAttribute.progress < RemoteConfig.downloadTimeoutSec &&
            RemoteConfig.giftShowEnabled &&
            ColorGameStats.regionTotalCount >= RemoteConfig.fiveStarRegion &&
            ColorGameStats.first4Pic >= RemoteConfig.giftPic

        return colorHintShown
    }
}

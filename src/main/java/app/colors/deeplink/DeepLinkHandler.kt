/*
 * Receives deep link data, keeps the latest payload for listeners and routes the link. Both
 * callbacks read a type and id with fallback keys, stop without a type, replace conversionData,
 * set deepLinkReady, notify listeners, dispatch through handleDeepLink and report the type.
 * handleDeepLink turns type strings into events on DeeplinkManager flows.
 */
package app.colors.deeplink

import analytics.stats.PaintAnalytics
import app.analysis.DeepLinkListener
import app.colordata.DeepLinkSource
import app.concurrent.CoroutineDispatchers
import com.melnelia.shared.home.HomeDestination
import com.melnelia.shared.main.MainDest
import ZalriNor.DebugConfig
import launcher.CoroutineLauncher
import com.melnelia.gowncolor.R

object DeepLinkHandler : DeepLinkListener {
    /**
     * Written after conversionData is filled, so a thread that reads true through this volatile
     * field also sees the copied map.
     */
    @Volatile
    var deepLinkReady = false

    /**
     * Overwritten on every callback, even one that stops for lack of a type, while conversionData
     * keeps the earlier payload.
     */
    var deepLinkId: String? = null
    var deepLinkType: String? = null
    val conversionData: MutableMap<String?, Any?> = mutableMapOf()
    /**
     * Keyed by any owner object, so registering under the same key replaces the old callback; each
     * receives the shared map itself, not a copy.
     */
    val listeners = mutableMapOf<Any?, (String?, MutableMap<String?, Any?>?) -> Unit>()

    fun handleDeepLink(type: String?, id: String?) {
        when (type) {
            "color" -> {
                DeeplinkManager.handleDeeplink(id, true, DeepLinkSource.Deeplink)
            }

            "daily" -> {
                DeeplinkManager.destinationEvents.tryEmit(MainDest.Home)
                DeeplinkManager.paintFlow.tryEmit(HomeDestination.Daily.homeTab)
            }

            "invite" -> {
                // A blank invite id shows an error toast, launched on the Main dispatcher whatever
                // thread this runs on.
                if (id.isNullOrBlank()) {
                    CoroutineLauncher.launch(
                        CoroutineDispatchers.Main,
                    ) { ToastHelper.showToastMiddle(R.string.error_invalid_feedback_link) }
                } else {
                    DeeplinkManager.destinationEvents.tryEmit(MainDest.Home)
                    DeeplinkManager.stateFlow.tryEmit(id)
                }
            }

            "category" -> {
                DeeplinkManager.openCategory(id, DeepLinkSource.Deeplink)
            }

            "activity" -> {
            }
        }
    }

    /**
     * Example: {"deep_link_value": "color", "deep_link_sub1": "42"} gives type "color" and id
     * "42", routed to handleDeeplink. A "type" that is present but not a String becomes null
     * without fallback, so the call stops.
     */
    override fun onDeepLinkData(deepLinkValue: String?, conversionData: MutableMap<String?, Any?>) {
        // 1. 从数据中提取 type 和 ID
        // 优先读取 "type"，缺失时回退到 "deep_link_value"
        deepLinkType = ((conversionData["type"] ?: conversionData["deep_link_value"]) as? String?)
        // 优先读取 "id"，缺失时回退到 "deep_link_sub1"
        deepLinkId = ((conversionData["id"] ?: conversionData["deep_link_sub1"]) as? String?)
        // 缺 type 时不处理
        if (deepLinkType == null) return
        DebugConfig.appendLog("deepLinkValue:$deepLinkValue \n jsonObject:${conversionData}")
        // Clearing first keeps keys from an earlier payload out of the new one.
        this.conversionData.clear()
        this.conversionData.putAll(conversionData)
        deepLinkReady = true
        // Iterating a copy lets a listener register or remove listeners without breaking the loop.
        for (listener in listeners.values.toList()) {
            listener.invoke(deepLinkType, this.conversionData)
        }
        // 2. 调用业务 Manager 执行跳转
        handleDeepLink(deepLinkType, deepLinkId)
        deepLinkType?.let { type ->
            PaintAnalytics.reportAppDeepLink(
                "deeplink",
                type,
                deepLinkId,
            )
        }
    }

    override fun onDeepLinkData(conversionData: MutableMap<String?, Any?>) {
        // 1. 从数据中提取 type 和 ID
        // 优先读取 "type"，缺失时回退到 "deep_link_value"
        deepLinkType = ((conversionData["type"] ?: conversionData["deep_link_value"]) as? String?)
        // 优先读取 "id"，缺失时回退到 "deep_link_sub1"
        deepLinkId = ((conversionData["id"] ?: conversionData["deep_link_sub1"]) as? String?)
        // 缺 type 时不处理
        if (deepLinkType == null) return
        DebugConfig.appendLog("conversionData:$conversionData")
        this.conversionData.clear()
        this.conversionData.putAll(conversionData)
        deepLinkReady = true
        for (listener in listeners.values.toList()) {
            listener.invoke(deepLinkType, this.conversionData)
        }
        // 2. 调用业务 Manager 执行跳转
        handleDeepLink(deepLinkType, deepLinkId)
        deepLinkType?.let { type ->
            PaintAnalytics.reportAppDeepLink(
                "deeplink",
                type,
                deepLinkId,
            )
        }
    }
}

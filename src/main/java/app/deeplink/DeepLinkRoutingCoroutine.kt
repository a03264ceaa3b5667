/*
 * Turns a push-message or launch parameter map into a suspend block that routes the app to a
 * screen. Push messages carry an action and a detail, which pick a deep-link manager call or a
 * flow emission. Launch links fill shared fields on the deep-link handler and notify its
 * listeners. Both paths report analytics.
 */
package app.deeplink

import analytics.stats.PaintAnalytics
import app.colordata.DeepLinkSource
import app.colors.deeplink.DeepLinkHandler
import app.colors.deeplink.DeeplinkManager
import ZalriNor.DebugConfig
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainDest
import kotlinx.coroutines.CoroutineScope

/**
 * 深度链接参数路由协程
 * 处理推送消息和启动时传入的深度链接参数，按类型路由到对应页面
 */
object DeepLinkRoutingCoroutine {

    /**
     * 推送消息：按 action 和 detail 路由
     */
    fun routePushMessage(params: Map<String, Any?>?): suspend CoroutineScope.() -> Unit = {
        if (params != null) {
            // 解析深度链接路由
            val action = params["action"] as? String
            // Both reads use safe casts, so a non-string value counts as absent.
            val detail = params["detail"] as? String

            // Without both strings the message is dropped unreported; with both, the event is
            // reported before routing, even for unknown actions.
            if (action != null && detail != null) {
                // 上报推送事件
                PaintAnalytics.reportAppDeepLink("push", action, detail)

                when (action) {
                    "category" -> {
                        DeeplinkManager.openCategory(
                            categoryId = detail,
                            source = DeepLinkSource.Message
                        )
                    }

                    "level" -> {
                        DeeplinkManager.handleDeeplink(
                            deepLink = detail,
                            immediate = true,
                            source = DeepLinkSource.Message
                        )
                    }

                    "web" -> {
                        val url = if (detail.startsWith("http")) detail else "http://$detail"
                        DeeplinkManager.sharedFlow.tryEmit(url)
                    }

                    "page" -> {
                        // Details not listed here emit nothing.
                        when (detail) {
                            "shop", "subscribe" -> DeeplinkManager.destinationEvents.tryEmit(MainDest.Premium)
                            "myArt" -> {
                                // The destination is emitted before the tab on every Home route.
                                DeeplinkManager.destinationEvents.tryEmit(MainDest.Home)
                                DeeplinkManager.paintFlow.tryEmit(HomeTab.MyGallery)
                            }
                            "daily" -> {
                                DeeplinkManager.destinationEvents.tryEmit(MainDest.Home)
                                DeeplinkManager.paintFlow.tryEmit(HomeTab.Daily)
                            }
                            "setting" -> DeeplinkManager.destinationEvents.tryEmit(MainDest.Setting)
                            "library" -> {
                                DeeplinkManager.destinationEvents.tryEmit(MainDest.Home)
                                DeeplinkManager.paintFlow.tryEmit(HomeTab.Library)
                            }
                            "story" -> {
                                // 暂不处理
                            }
                        }
                    }

                    "story_detail" -> {
                        // 暂不处理
                    }
                }
            }
        }
    }

    /**
     * 启动时携带的深度链接：记录类型和 id，通知监听者并上报
     */
    fun launchWithDeeplink(params: Map<String, Any?>?): suspend CoroutineScope.() -> Unit = {
        if (params != null) {
            DebugConfig.appendLog("launchWithDeeplink:$params")
            // 缺省时改用 deep_link_* 字段
            DeepLinkHandler.deepLinkType = (params["type"] ?: params["deep_link_value"]) as? String
            DeepLinkHandler.deepLinkId = (params["id"] ?: params["deep_link_sub1"]) as? String

            if (DeepLinkHandler.deepLinkType != null) {
                // Clearing first keeps keys from an earlier launch out of the new data.
                DeepLinkHandler.conversionData.clear()
                DeepLinkHandler.conversionData.putAll(params)
                // The flag is set before listeners run, so they see it as ready.
                DeepLinkHandler.deepLinkReady = true
                // 复制一份再遍历，监听者可在回调中增删
                for (listener in DeepLinkHandler.listeners.values.toList()) {
                    listener(DeepLinkHandler.deepLinkType, DeepLinkHandler.conversionData)
                }
                // This runs after all listeners have been called.
                DeepLinkHandler.handleDeepLink(DeepLinkHandler.deepLinkType, DeepLinkHandler.deepLinkId)

                // Copied into locals so the null check holds for these shared mutable fields. The
                // id may still be null when it is reported.
                val type = DeepLinkHandler.deepLinkType
                val id = DeepLinkHandler.deepLinkId
                if (type != null) {
                    PaintAnalytics.reportAppDeepLink("deeplink", type, id)
                }
            }
        }
    }
}

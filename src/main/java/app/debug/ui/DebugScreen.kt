/*
 * Renders the Debug route. Each switch shows the value of a DebugConfig state flow, and its
 * handler writes that state and, for most switches, the matching DebugConfig field too. The
 * event-log and ad-fail-count switches, with the image-cache debug state they clear, act as a
 * group in which at most one is turned on from here. An effect launched once per entry into
 * composition fills four id states, which the id rows at the bottom show, with a placeholder while
 * a value is still null.
 */
package app.debug.ui

import ZalriNor.DebugConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdsUnitIdConfig
import app.download.coroutines.CoroutineTask
import app.tasks3.showMessageText
import app.ui.compose.DebugInfoSections
import app.ui.compose.FcmTestScreen
import app.ui.compose.UiComponents
import app.ui.theme.AppTheme
import com.applovin.sdk.AppLovinSdk
import com.melnelia.framework.AppHolder
import com.melnelia.shared.main.MainNavigator
import compose.ui.TopBar
import kotlinx.coroutines.CoroutineScope

/**
 * The Debug route: DebugPanel.java's screen (written-out Compose, out of the build). A fixed top bar
 * over a scrolling column of DebugConfig's switches, the test actions and the id rows. Its header,
 * remembered-toggle, counter, flow-state and country cards are left out: their bodies are not in
 * the tree.
 */
@Composable
fun DebugScreen() {
    // The four id states start as null, shown as the placeholder until the effect sets a value.
    val gaid = remember { mutableStateOf<String?>(null) }
    val fcmToken = remember { mutableStateOf<String?>(null) }
    val abTestToken = remember { mutableStateOf<String?>(null) }
    val appsflyerId = remember { mutableStateOf<String?>(null) }
    // Collected with the lifecycle, so the rows stop updating while the screen is below STARTED
    // and pick up the latest value on return.
    val fcmMessage = DebugConfig.dailyTaskNamesState.collectAsStateWithLifecycle()
    val deepLink = DebugConfig.logFileState.collectAsStateWithLifecycle()
    val networkTest = DebugConfig.networkDebugState.collectAsStateWithLifecycle()
    val keepDebug = DebugConfig.keepDebugState.collectAsStateWithLifecycle()
    val closeInterstitial = DebugConfig.closeIntersState.collectAsStateWithLifecycle()
    val closeReward = DebugConfig.closeRewardState.collectAsStateWithLifecycle()
    val showEventLog = DebugConfig.logEnabled.collectAsStateWithLifecycle()
    val forceLowMemory = DebugConfig.forcedLowMemoryState.collectAsStateWithLifecycle()
    val forceLowPerformance = DebugConfig.forcedLowPerformanceState.collectAsStateWithLifecycle()
    val firebaseConfig = DebugConfig.debugTagState.collectAsStateWithLifecycle()
    val adStrategy = DebugConfig.countryCodeState.collectAsStateWithLifecycle()
    val showAdFailCount = DebugConfig.reportEnabledState.collectAsStateWithLifecycle()
    // Keyed on Unit: the ids are filled once each time the screen enters composition.
    val task = remember { CoroutineTask(gaid, appsflyerId, fcmToken, abTestToken, null, 12) }
    // The cast hands the task to LaunchedEffect as its suspend block.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = task as suspend CoroutineScope.() -> Unit)

    Column(Modifier.fillMaxSize().background(AppTheme.AppColors.whiteOutline, RectangleShape)) {
        // The bar stays in place while the rows below scroll.
        TopBar("Debug 设置") { MainNavigator.navigateBack() }
        // Padding is applied before verticalScroll, so the 20dp margins stay fixed and only the
        // content inside them scrolls.
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).verticalScroll(rememberScrollState())) {
            Gap()
            // Both writes are needed: the switch reads keepDebugState, so writing only the field
            // would leave it showing the old value.
            UiComponents.ToggleItem("保持Debug模式", keepDebug.value) {
                DebugConfig.keepDebug = it
                DebugConfig.keepDebugState.value = it
            }
            Gap()
            UiComponents.ToggleItem("网络切换测试环境", networkTest.value) {
                DebugConfig.netWorkDebug = it
                DebugConfig.networkDebugState.value = it
                showMessageText("重启APP生效")
            }
            Gap()
            // The event log, the ad-fail counts and the image-cache debug: turning one on turns the
            // others off.
            UiComponents.ToggleItem("显示打点日志", showEventLog.value) {
                // Only turning on clears the other two; turning off leaves them as they are, so
                // all three can end up off.
                if (it) {
                    DebugConfig.imageCacheDebugState.value = false
                    DebugConfig.reportEnabledState.value = false
                }
                // Unlike the switches above, this one writes only the state flow; no DebugConfig
                // field is set.
                DebugConfig.logEnabled.value = it
            }
            Gap()
            // Sets the field, sets the state the switch shows, and shows a message; the network
            // and performance switches follow the same pattern.
            UiComponents.ToggleItem("强制开启低内存", forceLowMemory.value) {
                DebugConfig.forcedLowMemoryEnable = it
                DebugConfig.forcedLowMemoryState.value = it
                showMessageText("重启APP生效")
            }
            Gap()
            UiComponents.ToggleItem("强制开启低性能", forceLowPerformance.value) {
                DebugConfig.forcedLowPerformanceEnable = it
                DebugConfig.forcedLowPerformanceState.value = it
                showMessageText("重启APP生效")
            }
            Gap()
            // Mirrors the event-log switch: turning it on clears the log and image-cache states.
            UiComponents.ToggleItem("显示广告失败次数", showAdFailCount.value) {
                if (it) {
                    DebugConfig.imageCacheDebugState.value = false
                    DebugConfig.logEnabled.value = false
                }
                DebugConfig.reportEnabledState.value = it
            }
            Gap()
            UiComponents.ToggleItem("关闭插屏广告", closeInterstitial.value) {
                DebugConfig.closeInters = it
                DebugConfig.closeIntersState.value = it
            }
            Gap()
            UiComponents.ToggleItem("关闭激励广告", closeReward.value) {
                DebugConfig.closeReward = it
                DebugConfig.closeRewardState.value = it
            }
            Gap()
            // AppLovin's mediation debugger, on a live activity once the ads manager is made.
            UiComponents.ActionItem {
                val activity = AppHolder.mainActivity
                // The debugger needs a live activity and a created ads manager; otherwise the tap
                // does nothing.
                if (AdsUnitIdConfig.adsManager != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    AppLovinSdk.getInstance(activity).showMediationDebugger()
                }
            }
            Gap()
            DebugInfoSections.ActionItem()
            Gap()
            DebugInfoSections.SecondaryActionItem()
            Gap()
            IdRow("GAID：", gaid.value)
            Gap()
            IdRow("Appsflyer id：", appsflyerId.value)
            Gap()
            IdRow("FCM Token：", fcmToken.value)
            Gap()
            // The flow's value is cast to String?, so it must hold a String or null for this row.
            IdRow("FCM Message：", fcmMessage.value as String?)
            Gap()
            FcmTestScreen.Content()
            Gap()
            IdRow("A/B Testing Token：", abTestToken.value)
            Gap()
            IdRow("firebaseConfig：", firebaseConfig.value as String?)
            Gap()
            IdRow("DeepLink：", deepLink.value as String?)
            Gap()
            IdRow("广告策略数据：", adStrategy.value as String?)
            // 16dp of space after the last row, larger than the 5dp Gap between rows.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** A row of title and value; a value not yet set shows the placeholder. */
@Composable
private fun IdRow(title: String, value: String?) = UiComponents.LabeledClickableItem(title, value ?: "获取中...")

/**
 * Every row is separated by this same 5dp spacer, so changing it changes all the spacing in the
 * list at once.
 */
@Composable
private fun Gap() = Spacer(Modifier.height(5.dp))

/*
 * Shows two kinds of tips after a remote-configured delay, debounced: each schedule call cancels
 * the earlier pending job of the same kind, so only the last call within the delay shows its tip.
 */
package app.colordetail

import app.billing.BillingStore
import app.colorgame.stats.ColorGameStats
import launcher.CoroutineLauncher
import app.remoteconfig.RemoteConfig

class TipScheduler(
    val showDoubleTips: TipCallback,
    val showGuideTips: TipCallback,
) {
    // ── 延迟任务管理 (防抖) ──
    var pendingJob: kotlinx.coroutines.Job? = null
    var guideJob: kotlinx.coroutines.Job? = null
    var doubleTipJob: kotlinx.coroutines.Job? = null
    @Volatile
    var isDisposed = false

    // ── 配置 ──
    val doubleTipIntervalMs: Long = RemoteConfig.safeLevel * 1000L
    /**
     * Config values are in seconds; a value of 5 gives 5000 ms.
     */
    val guideTipIntervalMs: Long = RemoteConfig.tipsMaxCount * 1000L

    fun scheduleDoubleTip() {
        if (isDisposed || !ColorGameStats.firstShowUseHintTips) return
        // Cancelling first restarts the timer on repeated calls.
        doubleTipJob?.cancel(null)
        doubleTipJob = CoroutineLauncher.launch(
            block = {
                kotlinx.coroutines.delay(doubleTipIntervalMs)
                showDoubleTips()
            }
        )
    }

    fun scheduleGuideTip() {
        // Subscribed users never get the guide tip.
        if (BillingStore.instance.getSubscribed2() == true || isDisposed) return
        guideJob?.cancel(null)
        guideJob = CoroutineLauncher.launch(
            block = {
                kotlinx.coroutines.delay(guideTipIntervalMs)
                showGuideTips()
            }
        )
    }
}

package app.colordetail

import app.billing.BillingStore
import app.colorgame.stats.ColorGameStats
import launcher.CoroutineLauncher
import app.pickingtips.PickingTips
import app.pickingtips.ultraOCREngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one of three delayed tip tasks for [owner]:
 *   - runFirstVariant:  shows the double tips for the guide interval, then schedules the guide tip
 *   - runSecondVariant: after the double-tip interval, starts the first variant for non-premium users
 *   - runThirdVariant:  after eight seconds, shows the hint tips once
 *
 * The [variant] field determines which logic branch is executed.
 */
class DelayedUpdateTask(
    private val owner: TipScheduler,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any value other than 0 or 1 falls through to the third variant.
        when (variant) {
            0 -> runFirstVariant()
            1 -> runSecondVariant()
            else -> runThirdVariant()
        }
    }

    // ── Variant 0: guide tip trigger ────────────────────────────────────
    private suspend fun runFirstVariant() {
        if (ultraOCREngine.tips == null) {
            ultraOCREngine.tips = PickingTips()
        }
        if (ultraOCREngine.tips != null && PickingTips.isDisposed()) {
            owner.showDoubleTips.invoke(true)
        }
        delay(owner.guideTipIntervalMs)

        // Runs even if the owner was disposed during the delay, so the double tips are always
        // hidden; only the follow-up scheduling is skipped.
        owner.showDoubleTips.invoke(false)

        if (!owner.isDisposed) {
            owner.scheduleGuideTip()
        }
    }

    private suspend fun runSecondVariant() {
        delay(owner.doubleTipIntervalMs)

        if (!owner.isDisposed) {
            if (!BillingStore.instance.isPremiumUser()) {
                if (!owner.isDisposed) {
                    // Cancel the previous job before replacing it, so pendingJob tracks a single
                    // variant-0 task.
                    owner.pendingJob?.cancel(null)
                    owner.pendingJob = CoroutineLauncher.safeLaunch(block = DelayedUpdateTask(owner, 0))
                }
            }
        }
    }

    /**
     * Variant 2 coroutine: delayed task that shows the hint tips after eight seconds,
     * only the first time.
     */
    private suspend fun runThirdVariant() {
        delay(8 * 1000L)

        if (ColorGameStats.firstShowUseHintTips) {
            // Cleared before the callback runs, so the hint tips show only once.
            ColorGameStats.firstShowUseHintTips = false
            owner.hintCallback.invoke(true)
        }
    }
}

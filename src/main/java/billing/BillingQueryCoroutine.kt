/*
 * Runs one billing job on a BillingGooglePlay instance, chosen by mode: loading details for in-app
 * items, subscriptions and entitled items, or refreshing purchase status after a delay. Both paths
 * first wait for the client connection through BillingClientUtil. Failures are caught, not thrown,
 * and reset flags shared on the play instance.
 */
package billing

import com.melnelia.billing.google.BillingGooglePlay
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class BillingQueryCoroutine(
    private val play: BillingGooglePlay,
    private val mode: Int
) {
    // Mode 0 loads product details; any other mode refreshes purchases after a delay
    suspend operator fun invoke() {
        if (mode == 0) queryAll() else purchaseUpdates()
    }

    private suspend fun queryAll() {
        runCatching {
            play.billingClient?.let { BillingClientUtil.awaitConnection(it) }
            // A group whose flag is already set is skipped; its map is cleared before reloading so
            // entries from an earlier load do not remain.
            if (!play.isIAPsQueried) {
                play.iapsMap.clear()
                play.queryIAPDetails()
                withContext(Dispatchers.IO) {
                    PurchaseStatusQuery(1, play).invokeSuspend()
                }
            }
            if (!play.isSubsQueried) {
                play.subsOffersMap.clear()
                play.querySubsDetails()
                withContext(Dispatchers.IO) {
                    PurchaseStatusQuery(2, play).invokeSuspend()
                }
            }
            if (!play.isEntitledQueried) {
                play.entitledMap.clear()
                play.queryEntitledDetails()
                withContext(Dispatchers.IO) {
                    PurchaseStatusQuery(3, play).invokeSuspend()
                }
            }
        }.onFailure {
            play.isIAPsQueried = false
            play.isSubsQueried = false
            play.isEntitledQueried = false
        }
    }

    private suspend fun purchaseUpdates() {
        runCatching {
            // For example, a count of 2 waits 30 seconds, while 0 or anything above 2 waits 60
            // seconds.
            val delayTime = when (play.queryPurchaseTimes) {
                1 -> 10_000L
                2 -> 30_000L
                else -> 60_000L
            }
            delay(delayTime)
            play.isPurchaseUpdates = true
            play.billingClient?.let { BillingClientUtil.awaitConnection(it) }
            play.queryIAPsPurchaseStatus(false)
            play.querySubsPurchaseStatus(false, true)
        }.onFailure { e ->
            when (e) {
                is CancellationException -> {
                    play.isPurchaseUpdates = false
                }
                else -> {
                    // Errors other than cancellation also clear the flag, then call
                    // queryPurchaseList(false).
                    play.isPurchaseUpdates = false
                    play.queryPurchaseList(false)
                }
            }
        }
    }
}

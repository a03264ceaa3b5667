/*
 * Runs one of three suspended jobs chosen by caseIndex and casts receiver to the type that branch
 * needs. Indexes 0 and 1 wait for the billing client to connect, then query one-time and
 * subscription purchases. Index 1 also raises isPurchaseUpdates and clears it on failure. Any
 * other index applies refresh as the hide-finished flag of a CategoryViewModel.
 */
package billing

import app.callback.LoadState
import app.library.load.CategoryViewModel
import app.library.load.syncLibraries
import com.melnelia.billing.google.BillingGooglePlay
import java.util.concurrent.CancellationException

class PurchaseRestoreTask(
    private val caseIndex: Int,
    private val receiver: Any,
    private val refresh: Boolean,
) {
    suspend fun invokeSuspend() {
        when(caseIndex) {
            0 -> {
                val billingGooglePlay = receiver as BillingGooglePlay
                runCatching {
                    // Connection is awaited only when billingClient is non-null. With no client
                    // the queries still run, and runCatching keeps any exception from leaving this
                    // branch.
                    billingGooglePlay.billingClient?.let { billingClient ->
                        BillingClientUtil.awaitConnection(billingClient)
                    }
                    //查询一次性IAP商品列表
                    billingGooglePlay.queryIAPsPurchaseStatus(refresh)
                    //查询订阅的列表
                    billingGooglePlay.querySubsPurchaseStatus(refresh, false)
                }
            }

            1->{
                val billingGooglePlay = receiver as BillingGooglePlay
                // Set before connecting and cleared on both failure paths. A successful run leaves
                // it true.
                billingGooglePlay.isPurchaseUpdates = true
                runCatching {
                    billingGooglePlay.billingClient?.let { billingClient ->
                        BillingClientUtil.awaitConnection(billingClient)
                    }
                    billingGooglePlay.queryIAPsPurchaseStatus(false)
                    billingGooglePlay.querySubsPurchaseStatus(false, !refresh)
                }.onFailure {
                    // Cancellation returns at once, so the queryPurchaseList fallback below runs
                    // only for other errors.
                    if (it is CancellationException) {
                        billingGooglePlay.isPurchaseUpdates = false
                        return
                    }
                    //其他错误
                    billingGooglePlay.isPurchaseUpdates = false
                    if (!refresh) {
                        billingGooglePlay.queryPurchaseList(false)
                    }
                }
            }

            else -> {
                val viewModel = receiver as CategoryViewModel
                viewModel.hideFinished = refresh
                // The tab's state holds no hide-finished flag: filterLibraries below puts the
                // re-filtered items in it.
                if ((viewModel.state == LoadState.Success) || (viewModel.state == LoadState.Failed)) {
                    viewModel.filterLibraries(null)
                    //自动追加数据流程
                    val listSize = viewModel.visibleLibraries.size
                    // Example: hideFinished false, 12 visible items, canLoadMore false and state
                    // not Loading starts a sync. Twenty items, or hide-finished on, skips it.
                    if ((!viewModel.hideFinished) && (listSize < 20) && (!viewModel.canLoadMore)
                        && (viewModel.state != LoadState.Loading)) {
                        // State becomes Loading before the launch, so a repeat call fails the
                        // Success/Failed check above and starts no second sync.
                        viewModel.state = LoadState.Loading
                        viewModel.launchSafely { viewModel.syncLibraries() }
                    }
                }
            }
        }
    }
}

/*
 * Suspends while collecting one of three flows into a StateCollector tied to the view model.
 * caseId picks the source: 0 subscriptions, 1 in-app details, and any other id the hint count.
 */
package app.premium

import app.billing.BillingStore
import app.bribenex.BribeNex

class CollectStatesSuspend(
    val viewModel: PremiumViewModel,
    val caseId: Int,
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                val store = BillingStore
                store.subscribedDetailsFlow.collect(StateCollector(viewModel, 0))

            }

            1 -> {
                val store = BillingStore
                store.inAppDetailsFlow.collect(StateCollector(viewModel, 1))

            }

            else -> {
                val hints = BribeNex
                // The flow is read once from value, so a later replacement of that value is not
                // followed by this collection.
                hints.hintCountFlow.value.collect(StateCollector(viewModel, 2))
            }
        }
    }
}

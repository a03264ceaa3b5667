/*
 * A two-argument resumable lambda that reports one fixed billing outcome to the
 * StoreProductManager stored as mBillingGooglePlay.callback, and callbackInt selects which of four
 * outcomes. invoke makes a fresh copy through create, bound to the completion it is given, and
 * runs that copy's body once with Unit. The copy keeps the billing object and both flags, so the
 * reported outcome depends only on callbackInt and those stored values.
 */
package billing

import com.melnelia.billing.google.BillingGooglePlay
import continuations.ResumableLambda
import continuations.throwOnFailure
import billing.listener.StoreProductManager
import continuations.Completion

class BillingCallbackCoroutine (
    @JvmField val mBillingGooglePlay: BillingGooglePlay,
    @JvmField val isInAppStore: Boolean,
    @JvmField val isRetryRequest: Boolean,
    completion: Completion?,
    @JvmField val callbackInt: Int) : ResumableLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Completion): Completion {
        // Values 0 to 2 are copied as they are, and any other value becomes 3. Both 3 and any
        // unknown value reach the else branch of invokeSuspend, so the outcome is the same.
        return when (callbackInt) {
            0 -> BillingCallbackCoroutine(mBillingGooglePlay, isInAppStore, isRetryRequest, completion, 0)
            1 -> BillingCallbackCoroutine(mBillingGooglePlay, isInAppStore, isRetryRequest, completion, 1)
            2 -> BillingCallbackCoroutine(mBillingGooglePlay, isInAppStore, isRetryRequest, completion, 2)
            else -> BillingCallbackCoroutine(mBillingGooglePlay, isInAppStore, isRetryRequest, completion, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Completion or this cast throws, and p1 is passed to create.
        return (create(p1, p2 as Completion) as BillingCallbackCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        when(callbackInt){
            0 -> {
                // The cast throws if the callback is null or is not a StoreProductManager, and the
                // same holds in every branch.
                val callback = mBillingGooglePlay.callback as StoreProductManager
                callback.handleVipProducts(false, emptyList(), isInAppStore, isRetryRequest, false)
            }
            1 -> {
                val callback = mBillingGooglePlay.callback as StoreProductManager
                // Only this case reports success, and it reports the single current subsProductId.
                // Cases 0 and 2 report failure with an empty list.
                callback.handleSubscribeProducts(true, listOf(mBillingGooglePlay.subsProductId), isInAppStore, isRetryRequest, true)
            }
            2 -> {
                val callback = mBillingGooglePlay.callback as StoreProductManager
                callback.handleSubscribeProducts(false, emptyList(), isInAppStore, isRetryRequest, false)
            }
            else -> {
                val callback = mBillingGooglePlay.callback as StoreProductManager
                // Reports grantHints with response code 0 and no product ids.
                callback.grantHints(0, isRetryRequest, emptyList(), false)
            }
        }
        return Unit
    }
}

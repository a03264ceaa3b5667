/*
 * A two-argument resumable lambda that reports a subscribe-product result, with an empty product
 * list, to the StoreProductManager held as mBillingGooglePlay.callback. The retry flag is always
 * false and the last argument is always true. invoke builds a copy bound to the given completion
 * and runs its body once with Unit.
 */
package billing

import com.melnelia.billing.google.BillingGooglePlay
import continuations.ResumableLambda
import continuations.throwOnFailure
import billing.listener.StoreProductManager
import continuations.Completion

class BillingPurchaseCoroutine (
    @JvmField val mBillingGooglePlay: BillingGooglePlay,
    @JvmField val isInAppStore: Boolean,
    completion: Completion?,
    @JvmField val callbackInt: Int) : ResumableLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Completion): Completion {
        // A callbackInt of 0 is kept, and any other value becomes 1.
        return when (callbackInt) {
            0 -> BillingPurchaseCoroutine(mBillingGooglePlay, isInAppStore, completion, 0)
            else -> BillingPurchaseCoroutine(mBillingGooglePlay, isInAppStore, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Completion) as BillingPurchaseCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        when(callbackInt){
            0 -> {
                val callback = mBillingGooglePlay.callback as StoreProductManager
                callback.handleSubscribeProducts(false, emptyList(), isInAppStore, false, true)
            }
            else -> {
                val callback = mBillingGooglePlay.callback as StoreProductManager
                // A callbackInt of 0 passes false as the first argument, and any other value
                // passes true.
                callback.handleSubscribeProducts(true, emptyList(), isInAppStore, false, true)
            }
        }
        return Unit
    }
}

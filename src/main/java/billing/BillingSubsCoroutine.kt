/*
 * A two-argument resumable lambda that forwards a stored response code, product id list and retry
 * flag to grantHints on the StoreProductManager held as mBillingGooglePlay.callback, with true as
 * the last argument. create copies every field into a new instance tied to the given completion,
 * and invoke runs that instance's body once with Unit.
 */
package billing

import com.melnelia.billing.google.BillingGooglePlay
import continuations.ResumableLambda
import continuations.throwOnFailure
import billing.listener.StoreProductManager
import continuations.Completion

class BillingSubsCoroutine (
    @JvmField val mBillingGooglePlay: BillingGooglePlay,
    @JvmField val responseCode: Int,
    @JvmField val subsProductIds: ArrayList<String>,
    @JvmField val isInAppStore: Boolean,
    @JvmField val isRetryRequest: Boolean,
    completion: Completion?) : ResumableLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Completion): Completion {
        return BillingSubsCoroutine(mBillingGooglePlay, responseCode, subsProductIds, isInAppStore, isRetryRequest, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Completion) as BillingSubsCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        // Throws if the callback is null or is not a StoreProductManager.
        val callback = mBillingGooglePlay.callback as StoreProductManager
        callback.grantHints(responseCode, isRetryRequest, subsProductIds, true)
        return Unit
    }
}

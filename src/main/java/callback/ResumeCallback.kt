/*
 * Turns several callback styles into the result of one suspended coroutine: a Play services Task
 * completion, a billing client setup result, and two callbacks named a, each resuming the held
 * continuation with a value, a failure or a cancellation.
 */
package callback

import kotlinx.coroutines.CancellableContinuation

import android.graphics.Bitmap

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.bidmachine.rendering.internal.screenshot.i1iL1ILlll1lL_2

class ResumeCallback(@JvmField val continuation: CancellableContinuation<Any?>) :
    OnCompleteListener<Any?>,
    BillingClientStateListener,
    i1iL1ILlll1lL_2 {

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The exception is checked before the canceled flag, so a failed task resumes with its
        // exception, and only a task that neither failed nor was canceled has its result read.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val continuation = continuation
        // Resumes only while the continuation is still active, so a coroutine that already
        // completed or was cancelled is left alone.
        if (continuation.isActive) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                continuation.resumeWith(Result.success(Unit))
            } else {
                val debugMessage = billingResult.debugMessage
                val responseCode = billingResult.responseCode

                // A response code other than OK becomes a RuntimeException with the debug message
                // and code, so code 3 yields "(code 3)".
                continuation.resumeWith(
                    Result.failure(
                        RuntimeException(
                            "Billing setup failed: $debugMessage (code $responseCode)"
                        )
                    )
                )
            }
        }
    }

    /**
     * A disconnect does not resume the continuation.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun a(bitmap: Bitmap) {
        continuation.resumeWith(Result.success(bitmap))
    }

    /**
     * The overload without an argument resumes with null instead of a bitmap.
     */
    override fun a() {
        continuation.resumeWith(Result.success(null))
    }
}

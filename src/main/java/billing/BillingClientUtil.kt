/*
 * Suspends callers until a BillingClient is connected; one shared mutex lets only one caller start
 * a connection at a time.
 */
package billing

import com.android.billingclient.api.BillingClient
import callback.ResumeCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object BillingClientUtil {
    val ioContext = Mutex()

    suspend fun awaitConnection(client: BillingClient) = ioContext.withLock {
        // A client that is already ready returns at once.
        if (!client.isReady) suspendCancellableCoroutine {
            client.startConnection(ResumeCallback(it))
        }
    }
}

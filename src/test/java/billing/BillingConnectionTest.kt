/*
 * Checks that waiting on a billing connection fails with a readable error when setup cannot
 * succeed; each test builds its own client under Robolectric's plain Application.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingConnectionTest {
    /**
     * Builds a client on the test application with a no-op purchase listener, so nothing handles
     * purchase updates.
     */
    private fun client() = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    // A failed setup resumes the waiting caller with an error that names the response code
    @Test
    fun failedSetupResumesWithError() {
        // The client is ended before any connection attempt, so awaitConnection cannot connect and
        // the test expects DEVELOPER_ERROR.
        val client = client().apply { endConnection() }
        val error = runCatching { runBlocking { BillingClientUtil.awaitConnection(client) } }.exceptionOrNull()
        assertTrue(error is RuntimeException)
        assertEquals(true, error!!.message!!.startsWith("Billing setup failed:"))
        assertTrue(error.message!!.endsWith("(code ${BillingClient.BillingResponseCode.DEVELOPER_ERROR})"))
    }
}

/*
 * Sends register and unregister requests for a device ID to a server set in string resources. Each
 * method builds a URL from the server address, port, path and ID, wraps it in a
 * RegistrationRequestTask.RegistrationRequestRunnable, and queues it on the shared cached thread
 * pool, returning without waiting for the request.
 */
package app.net.registration

import android.content.Context
import app.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RegistrationClient {
    val executor: ExecutorService = Executors.newCachedThreadPool()

    fun unregister(context: Context, registrationId: String) {
        // Address "example.org", port "8080" and ID "abc" give
        // "example.org:8080/unregister?device=abc".
        val requestUrl = context.getString(R.string.server_address) +
                ":" +
                context.getString(R.string.server_port) +
                "/unregister?device=" +
                registrationId
        val registrationRequestRunnable = RegistrationRequestTask.RegistrationRequestRunnable(
            requestUrl, 4
        )
        executor.execute(registrationRequestRunnable)
    }

    fun register(context: Context, registrationId: String) {
        val requestUrl = context.getString(R.string.server_address) +
                ":" +
                context.getString(R.string.server_port) +
                "/register?device=" +
                registrationId
        val registrationRequestRunnable = RegistrationRequestTask.RegistrationRequestRunnable(
            requestUrl, 4
        )
        executor.execute(registrationRequestRunnable)
    }
}

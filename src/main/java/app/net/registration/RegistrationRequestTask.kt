package app.net.registration

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Requests to the ADM registration server.
 */
object RegistrationRequestTask {

    /** Sends one GET to [url], trying up to [attempts] times until the server answers 2xx. */
    class RegistrationRequestRunnable(private val url: String, private val attempts: Int) : Runnable {
        override fun run() {
            repeat(attempts) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 10_000
                    try {
                        if (connection.responseCode in 200..299) return
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                }
            }
        }
    }
}

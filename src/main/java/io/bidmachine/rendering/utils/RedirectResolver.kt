/*
 * Resolves an ad URL by sending GET requests and following HTTP redirects by hand, then passes the
 * outcome to blocks handed to CoroutineDelay.launch with the task's scope and the settings'
 * dispatcher context. openFollowingRedirects recurses through Location headers, sending the
 * configured headers on every hop and sharing one visited set across the chain to stop loops.
 */
package io.bidmachine.rendering.utils

import ContinuationHolder.CoroutineDelay
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import com.safedk.android.internal.partials.BidMachineNetworkBridge
import io.bidmachine.ads.networks.gam.versions.v22_0_0.RequestFactory
import io.bidmachine.rendering.internal.AdSettings
import io.bidmachine.rendering.internal.controller.AdUrlFetchTask
import io.bidmachine.rendering.model.AdError2
import io.bidmachine.util.AndroidUtils
import io.bidmachine.util.taskmanager.ScheduledTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import lambdas.SuspendBlock
import network.ConnectionUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class RedirectResolver(
    val tag: String,
    val headers: HashMap<String, String>,
    val queryParams: HashMap<String, String>?,
    val requestFactory: RequestFactory,
    val task: com.google.firebase.messaging.IlLL1ILilL_2?
) {

    companion object {

        /**
         * A single task manager shared by every resolver instance.
         */
        @JvmField
        val dispatcher = CoroutineTaskManager()
    }

    var scheduledTask: ScheduledTask? = null

    var callback: AdUrlFetchTask? = null

    /**
     * A null url signals failure; the error then comes from the task's stored AdError2 rather than
     * an argument, and with no task the call does nothing.
     */
    fun notifyResult(url: String?) {
        task?.let {
            val adSettings = task.I1IIilIii1l as AdSettings
            val scope = task.I1iIIilLII1ii as CoroutineScope2
            if (url != null) {
                CoroutineDelay.launch(
                    scope,
                    adSettings.dispatcherContext(),
                    null,
                    SuspendBlock(26, null, task, url, false),
                    2
                )
                return
            }
            val error = task.II1LlI1i as AdError2
            CoroutineDelay.launch(
                scope,
                adSettings.dispatcherContext(),
                null,
                SuspendBlock(task, error, null, 25),
                2
            )
        }
    }

    /**
     * The returned connection is still open and the caller must read or disconnect it; on any
     * exception the current hop is disconnected and the exception rethrown.
     */
    @Throws(IOException::class)
    fun openFollowingRedirects(urlString: String, visited: MutableSet<String> = HashSet()): HttpURLConnection {
        val url = URL(urlString)
        // The URL is recorded before connecting so a hop back to it counts as a loop: A
        // redirecting to B redirecting to A returns B's redirect response.
        visited.add(urlString)

        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.instanceFollowRedirects =
                false // redirects are followed manually below
            urlConnection.useCaches = false
            urlConnection.requestMethod = "GET"

            // Each hop is a fresh connection, so the headers are set again every time.
            for (entry in headers) {
                urlConnection.setRequestProperty(entry.key, entry.value)
            }

            val status = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(urlConnection)
            return when (status) {
                // Other 3xx codes such as 300 and 304 are not followed and reach the else branch.
                HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_SEE_OTHER, 305, 307, 308 -> {

                    val newUrl = urlConnection.getHeaderField("Location")
                    // A missing, empty, non-http or already requested Location ends the chain, and
                    // the redirect response itself is returned to the caller. So does a chain that
                    // has already followed 20 redirects, the limit of automatic following.
                    if (newUrl.isNullOrEmpty() || !AndroidUtils.isHttpUrl(newUrl) || newUrl in visited || visited.size > 20) {
                        urlConnection
                    } else {
                        // The previous hop is closed before recursing, so at most one connection
                        // from the chain stays open.
                        ConnectionUtils.disconnectQuietly(urlConnection)
                        openFollowingRedirects(newUrl, visited)
                    }
                }

                else -> {
                    urlConnection
                }
            }
        } catch (e: Throwable) {
            ConnectionUtils.disconnectQuietly(urlConnection)
            throw e
        }
    }
}

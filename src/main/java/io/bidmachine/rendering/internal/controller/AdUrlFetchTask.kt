/*
 * Two background tasks are defined here. The first releases an ad element and swallows any
 * failure. The second builds a URL from the placement and query parameters, opens it following
 * redirects, and routes the outcome by response code. A 200 response with a request factory yields
 * a parsed result, while a 200 with no factory or a 204 yields a null result. Other codes and any
 * thrown error become an AdError, which is sent through the callback when one exists. The
 * connection is disconnected in `finally` on every path.
 */
package io.bidmachine.rendering.internal.controller

import callbacks.ErrorCallbackLambda
import com.google.firebase.messaging.IlLL1ILilL_2
import com.safedk.android.internal.partials.BidMachineNetworkBridge
import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.internal.adform.AdformElementView
import io.bidmachine.rendering.model.AdError
import io.bidmachine.rendering.utils.RedirectResolver
import io.bidmachine.rendering.utils.taskmanager.BaseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.disconnectQuietly
import app.io.channels.AppIdProvider
import java.net.HttpURLConnection

internal class AdElementTask(
    private val adElement: AdformElementView
) : BaseTask(0) {

    /**
     * Any Throwable from release is caught and dropped, so a failing element cannot escape this
     * task.
     */
    override fun doInBackground() {
        try {
            adElement.release()
        } catch (ignored: Throwable) {
        }
    }
}

internal class AdUrlFetchTask(
    private val request: RedirectResolver
) : BaseTask(0) {

    override fun doInBackground() {
        val callback = request.callback
        var connection: HttpURLConnection? = null
        try {
            // If opening throws, connection stays null and the `finally` block passes null to
            // disconnectQuietly.
            connection = request.openFollowingRedirects(AppIdProvider.buildUrl(request.placement, request.queryParams))

            val responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val requestFactory = request.requestFactory
                if (requestFactory == null) {
                    request.handleOnResult(null)
                    // The early return still runs the `finally` block, so the connection is closed
                    // here too.
                    return
                }
                // Both parse failures and failures inside handleOnResult end up in this inner
                // catch, not the outer one.
                try {
                    request.handleOnResult(requestFactory.parseResponse(connection))
                } catch (t: Throwable) {
                    val errorResult = AdError(t.message ?: "Unknown error")
                    callback?.let { dispatchError(it, errorResult) }
                }
            } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                request.handleOnResult(null)
            } else {
                // For example, a 500 reply produces a message like "Server response code - 500
                // Internal Server Error".
                val errorResult = AdError("Server response code - ${responseCode} ${connection.responseMessage}")
                callback?.let { dispatchError(it, errorResult) }
            }
        } catch (throwable: Throwable) {
            val errorResult = AdError(throwable.message ?: "Unknown error")
            // With a null callback the error is silently dropped.
            callback?.let { dispatchError(it, errorResult) }
        } finally {
            connection.disconnectQuietly()
        }
    }
}

// Launches the error delivery on the callback's scope and callback dispatcher.
@Suppress("UNCHECKED_CAST")
private fun dispatchError(callback: IlLL1ILilL_2, error: AdError) {
    (callback.I1iIIilLII1ii as CoroutineScope).launch(
        (callback.I1IIilIii1l as CoroutineDispatchers).callbackContext(),
        block = ErrorCallbackLambda(callback, error, null, 25) as suspend CoroutineScope.() -> Unit
    )
}

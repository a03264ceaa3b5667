/*
 * Runs one of two actions on a NetworkResult: action 0 performs its HTTP request, and any other
 * value cancels it. Performing opens a connection to the URL built from the base URL and params,
 * reads the response code, and reports through onResult or dispatchError. The connection is
 * disconnected in finally whether the request succeeds, fails or is cancelled. Cancelling sets the
 * request's shared cancelled flag, cancels its pending and active tasks, clears its task fields
 * and hands a follow-up job to NetworkResult.executor.
 */
package io.bidmachine.util.network

import android.os.SystemClock
import com.safedk.android.internal.partials.BidMachineNetworkBridge
import connections.ConnectionUtils
import errors.ServerErrorException
import io.bidmachine.media3.exoplayer.hls.IlLL1ILilL_2
import io.bidmachine.rendering.internal.meanbackground.DismissContent
import io.bidmachine.rendering.utils.taskmanager.AnimationTicker
import io.bidmachine.util.taskmanager.TaskQueue
import java.net.HttpURLConnection
import java.net.URL
import responses.ResponseInfo
import urls.UrlUtils

internal class ConnectionTask(
    private val request: NetworkResult,
    private val action: Int
) : AnimationTicker(1) {

    override fun run() {
        when (action) {
            0 -> {
                // Performs the request
                val request = this.request
                val isCancelled = request.cancelled
                // The start time is taken before the connection opens and is passed, with the
                // request, to the finish callback.
                val startTime = SystemClock.elapsedRealtime()
                val onFinished = DismissContent(request, startTime, 1)
                var connection: HttpURLConnection? = null
                try {
                    val httpURLConnection = request.openConnection(
                        URL(UrlUtils.buildUrl(request.baseUrl, request.params))
                    )
                    connection = httpURLConnection
                    // Cancellation is checked before the blocking response-code read and again
                    // after it, so a cancel that arrives while waiting suppresses any report.
                    if (!isCancelled.get()) {
                        val responseCode = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(httpURLConnection)
                        if (!isCancelled.get()) {
                            // ResponseInfo is built only when a response listener exists;
                            // otherwise null is passed on to onResult or dispatchError.
                            val responseInfo = if (request.responseListener != null) {
                                ResponseInfo(httpURLConnection.url, responseCode, httpURLConnection.headerFields)
                            } else {
                                null
                            }
                            // Status routing: 200 parses the body with the optional parser, giving
                            // a null result if there is no parser; 204 reports a null result; any
                            // other code, such as 404, becomes a ServerErrorException.
                            if (responseCode != 200) {
                                if (responseCode != 204) {
                                    onFinished.invoke()
                                    NetworkResult.dispatchError(
                                        request,
                                        responseInfo,
                                        ServerErrorException("Server returned $responseCode code"),
                                        1
                                    )
                                } else {
                                    onFinished.invoke()
                                    request.onResult(responseInfo, null)
                                }
                            } else {
                                val parser = request.responseParser
                                val result = parser?.parse(httpURLConnection)
                                onFinished.invoke()
                                request.onResult(responseInfo, result)
                            }
                        }
                    }
                } catch (e: RequestCancelledException) {
                    // A cancelled request reports nothing
                } catch (e: Throwable) {
                    // Any other failure, including URL building, connection or parsing errors, is
                    // dispatched without response info.
                    NetworkResult.dispatchError(request, null, e, 3)
                } finally {
                    onFinished.invoke()
                    ConnectionUtils.disconnect(connection)
                }
            }
            else -> {
                // Cancels the request
                val request = this.request
                val isCancelled = request.cancelled
                // Repeat cancels return here once the flag is set, so the cleanup below is skipped
                // for them.
                if (isCancelled.get()) {
                    return
                }

                isCancelled.set(true)
                request.pendingTask?.let { task ->
                    NetworkResult.tasks.cancel(task)
                }
                request.pendingTask = null

                val activeTask = request.activeTask
                activeTask?.let {
                    val taskManager = request.taskManager
                    if (taskManager != null) {
                        (taskManager as TaskQueue).cancel(it)
                    }
                }
                request.taskManager = null
                request.activeTask = null
                request.pendingRequest = null
                // After the request's task state is cleared, a job built from the request runs on
                // the shared executor.
                NetworkResult.executor.execute(IlLL1ILilL_2(request, 7))
            }
        }
    }
}

/*
 * Three suspend helpers wrap timed work: a cache load given a timeout option, a socket connect
 * given the timeout, and a watchdog that waits and then cancels the calling coroutine's job.
 */
package app.analytics2

import app.crypto.ViewLambda
import veldaRix.MultiTaskHandler
import app.ui.content.RequestTimeoutException
import app.ui.content.TimeoutPlugin
import app.ui.content.TimeoutSettings
import http.RequestUrl
import io.bidmachine.util.cache.MediaFileCacheManager
import io.ktor.client.engine.cio.ConnectionState
import io.ktor.network.sockets.SocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import loading.LoadOptions
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets

internal suspend fun fetchCachedValue(cache: MediaFileCacheManager, key: String, timeoutMs: Long): Result<Any?> {
	return cache.loader.load(key, LoadOptions(timeoutMs))
}

internal suspend fun connectWithTimeout(connection: ConnectionState, address: SocketAddress, timeoutMs: Long): Any? {
	return connection.reference.connectSocket(address, ViewLambda(timeoutMs, 7))
}

internal suspend fun awaitRequestTimeout(context: CoroutineContext, request: MultiTaskHandler, delayMs: Long) {
	// If this coroutine is itself cancelled during the delay, delay throws and no timeout
	// cancellation is issued.
	delay(delayMs)
	// The cause carries the request URL and the configured timeout, null when no TimeoutPlugin
	// capability is set; context.job throws if the context holds no Job.
	context.job.cancel(
		"Request is timed out",
		RequestTimeoutException(
			(request.kind as RequestUrl).urlString,
			(request.getCapabilityOrNull(TimeoutPlugin.key) as TimeoutSettings?)?.requestTimeoutMillis,
			null
		)
	)
}

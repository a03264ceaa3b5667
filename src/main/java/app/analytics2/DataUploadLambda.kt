package app.analytics2

import android.util.Base64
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
import network.tracking.TrackingPingCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets

internal suspend fun uploadEncodedPayload(timestamp: Long, payload: String, holder: BackHandlerCallback) {
	// Falls back to the raw payload when encoding fails
	val encoded = try {
		// Base64.DEFAULT wraps output with line breaks, so long payloads are sent as multi-line
		// text.
		Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
	} catch (e: Throwable) {
		payload
	}

	// The cast assumes the ping coroutine returns a Boolean; any other result throws
	// ClassCastException.
	val success = withContext(
		Dispatchers.IO,
		TrackingPingCoroutine(encoded, timestamp, null)
	) as Boolean

	// Without a reporter the upload still runs; only the outcome callback is skipped.
	holder.reporter?.let { reporter ->
		if (success) {
			reporter.uploadSuccess(timestamp)
		} else {
			reporter.uploadFailed(timestamp)
		}
	}
}

internal suspend fun fetchCachedValue(cache: MediaFileCacheManager, key: String, timeoutMs: Long): Result<Any?> {
	return cache.loader.load(key, LoadOptions(timeoutMs))
}

internal suspend fun connectWithTimeout(connection: ConnectionState, address: SocketAddress, timeoutMs: Long): Any? {
	return connection.reference.connectSocket(address, ViewLambda(timeoutMs, 7))
}

internal suspend fun awaitRequestTimeout(context: CoroutineContext, request: MultiTaskHandler, delayMs: Long) {
	// After the delay the caller's whole job is cancelled; the exception carries the URL and the
	// configured timeout, which may be null.
	delay(delayMs)
	context.job.cancel(
		"Request is timed out",
		RequestTimeoutException(
			(request.kind as RequestUrl).urlString,
			(request.getCapabilityOrNull(TimeoutPlugin.key) as TimeoutSettings?)?.requestTimeoutMillis,
			null
		)
	)
}

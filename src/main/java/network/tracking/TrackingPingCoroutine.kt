/*
 * Sends a tracking GET with c and tid on the IO dispatcher, because execute blocks, and returns
 * the response's success flag; any thrown exception gives false.
 */
package network.tracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 发送 GET 请求，参数为 c 和 tid；请求失败或出错时返回 false。
 */
suspend fun trackingPing(code: String, trackingId: Long): Boolean = withContext(Dispatchers.IO) {
    // The second read inside the lock stops two threads that both saw null from each creating and
    // storing a client.
    val httpClient = TrackingClient.client ?: synchronized(TrackingClient.lock) {
        TrackingClient.client ?: TrackingClient.createClient().also { TrackingClient.client = it }
    }
    val url = "${TrackingClient.baseUrl}?c=$code&tid=$trackingId"
    val request = Request.Builder().url(url).build()
    try {
        httpClient.newCall(request).execute().use { it.isSuccessful }
    } catch (_: Exception) {
        false
    }
}

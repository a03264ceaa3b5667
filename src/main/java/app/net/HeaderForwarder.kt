/*
 * Header callback that copies each (key, value) pair onto either an OkHttp Request.Builder or an
 * HttpURLConnection, chosen by mode, and can drop Content-Length.
 */
package app.net

import java.net.HttpURLConnection
import okhttp3.Request

/**
 * 把请求头转发到目标：mode 为 0 时是 OkHttp 的 Request.Builder，否则是 HttpURLConnection。
 */
class HeaderForwarder(
    private val mode: Int,
    private val request: Any,
    private val skipContentLength: Boolean,
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        // The name comparison is case-sensitive, so only the exact spelling Content-Length is
        // skipped.
        if (skipContentLength && key == "Content-Length") return

        when (mode) {
            0 -> (request as Request.Builder).addHeader(key, value)
            else -> (request as HttpURLConnection).addRequestProperty(key, value)
        }
    }
}

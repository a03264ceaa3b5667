/*
 * Holds an HTTP client. The static execute passes the request through iLIIL1IiL1i_2.IiIIL11IIlL1l,
 * gives that and the client to TrackOutput2, and returns the result of running the caller's block
 * on the resulting HttpCall.
 */
package app.network

import app.http.bodysaver.JsScope
import app.request.NetworkRequest
import com.facebook.appevents.iLIIL1IiL1i_2
import ogg.TrackOutput2

data class NetworkClient(val httpClient: JsScope) {
    override fun toString(): String = "KtorNetworkClient(httpClient=$httpClient)"

    companion object {
        @JvmStatic
        suspend fun <T> execute(httpClient: JsScope, request: NetworkRequest, block: suspend HttpCall.() -> T): T =
            TrackOutput2(
                iLIIL1IiL1i_2.IiIIL11IIlL1l(request),
                httpClient
            ).execute { block(it) }
    }
}

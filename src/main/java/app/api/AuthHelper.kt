package app.api

import io.ktor.client.request.HttpRequestBuilder
import java.util.TimeZone

/** Adds the request time fields every client query of the app carries (t_stamp in seconds, t_zone). */
object AuthHelper {
    fun signRequest(request: HttpRequestBuilder) {
        request.url.parameters.append("t_stamp", (System.currentTimeMillis() / 1000).toString())
        request.url.parameters.append("t_zone", TimeZone.getDefault().id)
    }
}

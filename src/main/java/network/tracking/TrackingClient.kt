package network.tracking

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the self-hosted event server; [baseUrl] is set from the analysis config.
 */
object TrackingClient {
    @Volatile
    var baseUrl: String = ""

    @Volatile
    var client: OkHttpClient? = null

    val lock = Any()

    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(LoggingInterceptorProvider())
        .build()
}

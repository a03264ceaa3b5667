/*
 * Returns a new OkHttp logging interceptor at BODY level on each invoke, so full request and
 * response bodies are logged.
 */
package network.tracking

import okhttp3.logging.HttpLoggingInterceptor

/** HttpLoggingInterceptor（BODY 级别） */
object LoggingInterceptorProvider :
    () -> HttpLoggingInterceptor {
    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}

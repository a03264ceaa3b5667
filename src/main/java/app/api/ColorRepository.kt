/*
 * Wraps a JSON HTTP API for colors, category and page lists, init data and ad layering, and
 * downloads remote files to disk. API calls share one lazily built client that sends Accept and
 * Accept-Language headers, retries on a fixed set of status codes, passes every request to
 * AuthHelper.signRequest and decodes JSON while ignoring unknown keys. Each fetch returns an
 * ApiResult, either SuccessResult or TypedErrorResult, instead of throwing. Downloads use a
 * separate client created on first use and stream the body into the target file. Base URLs come
 * from a host read once from a system property.
 */
package app.api

import androidx.compose.ui.text.intl.Locale
import app.ads.AdsUnitIdConfig
import com.melnelia.shared.bean.AdsLayeringBean
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.bean.InitBean
import com.melnelia.shared.repo.BaseResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json
import okio.BufferedSink
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

object ColorRepository {

    val instance: ColorRepository get() = this

    // fetched once and reused for later layering requests
    var cachedValue: String? = null
        /**
         * Written only by fetchAdsLayering; if the fetched id is null, it is fetched again on the
         * next call.
         */
        private set

    /**
     * Volatile so the double-checked creation in downloadToFile sees a client built on another
     * thread.
     */
    @Volatile
    private var httpClient: HttpClient? = null

    // The server comes from the system property gowncolor.api.host (the server stand-in on this machine).
    private val lazyHost = lazy {
        System.getProperty("gowncolor.api.host", "http://127.0.0.1:8089")
    }

    /**
     * Both derived URLs share the host, so the property is read at most once, on first use of
     * either.
     */
    val lazyBaseUrl = lazy {
        "${lazyHost.value}/api"
    }

    val lazyStorage = lazy {
        "${lazyHost.value}/storage"
    }

    private val lazyJson = lazy {
        Json { ignoreUnknownKeys = true }
    }

    /**
     * Runs on every request of the API client, before it is sent.
     */
    private val signRequestInterceptor = createClientPlugin("SignRequestInterceptor") {
        onRequest { request, _ ->
            AuthHelper.signRequest(request)
        }
    }

    private val lazyApiClient = lazy {
        HttpClient {
            defaultRequest {
                headers {
                    append(HttpHeaders.Accept, "application/json")
                    // The locale code leads, with English as a lower-weighted fallback, for
                    // example "zhcn,en;q=0.9".
                    append(HttpHeaders.AcceptLanguage, "${getLocaleCode()},en;q=0.9")
                }
            }
            // Non-2xx responses throw, so each fetch reaches its catch block and yields an error
            // result.
            expectSuccess = true
            install(HttpRequestRetry) {
                // The lambda reads errorPolicy only when a response arrives, after the object has
                // finished initializing, even though the field is declared below.
                retryIf { _, response -> errorPolicy(response) }
            }
            install(signRequestInterceptor)
            install(ContentNegotiation) {
                json(lazyJson.value)
            }
        }
    }

    /**
     * Decides retries: 401, 403, 500 and 503 are retried; any other status is not.
     */
    private val errorPolicy: (HttpResponse) -> Boolean = { response ->
        when (response.status.value) {
            401, 403, 500, 503 -> true
            else -> false
        }
    }

    /**
     * Allows 120 seconds per request and 30 seconds for connecting and for socket inactivity.
     */
    val lazyDownloader = lazy {
        HttpClient {
            install(HttpTimeout) {
                requestTimeoutMillis = 120_000
                connectTimeoutMillis = 30_000
                socketTimeoutMillis = 30_000
            }
        }
    }

    /**
     * Maps Chinese locales to server codes: zh with CN gives "zhcn", zh with TW or HK gives
     * "zhtw", zh with any other country gives "zh", and non-Chinese languages such as "fr" pass
     * through unchanged.
     */
    fun getLocaleCode(): String {
        val lang = Locale.current.platformLocale.language
        return if (lang == "zh") {
            val country = Locale.current.platformLocale.country
            if (country.equals("CN", ignoreCase = true)) {
                "zhcn"
            } else if (
                country.equals("TW", ignoreCase = true)
                || country.equals("HK", ignoreCase = true)
            ) {
                "zhtw"
            } else {
                lang
            }
        } else {
            lang
        }
    }

    /**
     * A null exception message is passed through as is.
     */
    private fun toErrorResult(e: Exception) =
        TypedErrorResult(e.message)

    suspend fun fetchColor(name: String): ApiResult<ColorBean> {
        return try {
            val result = lazyApiClient.value.get {
                url { takeFrom("${lazyBaseUrl.value}/color/$name") }
            }.body<ColorBean>()
            SuccessResult(result)
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    /**
     * A body that cannot be decoded counts as an empty result; network and status failures still
     * become errors.
     */
    suspend fun fetchColorList(cateId: Long, limit: Int, offset: Int): ApiResult<List<ColorBean>> {
        return try {
            val result = lazyApiClient.value.get {
                url { takeFrom("${lazyBaseUrl.value}/cate/$cateId?offset=$offset&limit=$limit") }
            }.body<List<ColorBean>>()
            SuccessResult(result)
        } catch (e: JsonConvertException) {
            // this failure yields an empty list instead of an error
            SuccessResult(emptyList<ColorBean>())
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    suspend fun fetchColorsPage(page: Int, size: Int): ApiResult<List<ColorBean>> {
        return try {
            val result = lazyApiClient.value.get {
                url { takeFrom("${lazyBaseUrl.value}/pages/$page?limit=$size") }
            }.body<List<ColorBean>>()
            SuccessResult(result)
        } catch (e: JsonConvertException) {
            // this failure yields an empty list instead of an error
            SuccessResult(emptyList<ColorBean>())
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    suspend fun fetchAdsLayering(adsId: String): ApiResult<AdsLayeringBean> {
        return try {
            if (cachedValue == null) {
                cachedValue = AdsUnitIdConfig.fetchAdvertisingId()
            }
            val result = lazyApiClient.value.get {
                url {
                    takeFrom("${lazyBaseUrl.value}/ads/layering")
                    parameters.append("appId", adsId)
                    // The query carries fileName only when an id was obtained; otherwise it is
                    // sent with appId alone.
                    cachedValue?.let { parameters.append("fileName", it) }
                }
            }.body<BaseResult<AdsLayeringBean>>()

            // Only the data part of the BaseResult wrapper is returned.
            SuccessResult(result.data)
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    suspend fun downloadToFile(url: String, path: String): ApiResult<Nothing> {
        try {
            // Clears any earlier file or directory at the path; a failure here, such as a missing
            // path, is ignored.
            try {
                path.toPath().let {
                    FileSystem.SYSTEM.deleteRecursively(it)
                }
            } catch (_: Exception) {
            }

            if (httpClient == null) {
                synchronized(this) {
                    if (httpClient == null) {
                        httpClient = HttpClient {
                            // Installed with no explicit timeout values.
                            install(HttpTimeout)
                        }
                    }
                }
            }

            // This client does not set expectSuccess, so the status is checked by hand below.
            val response = httpClient!!.get(url)
            if (!response.status.isSuccess()) {
                return ErrorResult("server return ${response.status}")
            }

            var sink: BufferedSink? = null
            try {
                // Becomes null when the path has no parent or when creating directories or opening
                // the file fails.
                sink = path.toPath().let { file ->
                    file.parent?.let {
                        FileSystem.SYSTEM.run {
                            if (!exists(it)) {
                                createDirectories(it)
                            }
                            sink(file).buffer()
                        }
                    }
                }
            } catch (_: Exception) {
                sink = null
            }

            if (sink == null) {
                return ErrorResult("data write fail")
            }

            try {
                response.bodyAsChannel().let {
                    // Reads up to 8192 bytes at a time until the server closes the stream, then
                    // drains each packet into the file.
                    while (!it.isClosedForRead) {
                        val packet = it.readRemaining(8192)
                        while (packet.remaining > 0L) {
                            sink.write(packet.readByteArray())
                        }
                    }
                }
                sink.flush()
            } catch (e: Exception) {
                // The exception is rethrown after cleanup, so the outer catch turns it into an
                // ErrorResult.
                sink.close()
                // drop the partly written file
                try {
                    path.toPath().let {
                        FileSystem.SYSTEM.deleteRecursively(it)
                    }
                } catch (_: Exception) {
                }
                throw e
            }
            sink.close()
            // The file is complete and closed at this point.
            return SaveSuccess
        } catch (e: Exception) {
            // Catches request failures, timeouts and the rethrown write error, falling back to a
            // fixed message when none is given.
            return ErrorResult(e.message ?: "unknown error")
        }
    }

    suspend fun fetchInit(): ApiResult<InitBean> {
        return try {
            val result = lazyApiClient.value.get {
                url { takeFrom("${lazyBaseUrl.value}/init") }
            }.body<InitBean>()
            SuccessResult(result)
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }
}

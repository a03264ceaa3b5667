/*
 * Sends GET requests built from a base URL, query parameters and headers, either through a
 * background request object or synchronously. startRequest wraps the three inputs in a request,
 * hands any earlier task back to its executor, stores a new task and executes it, reporting a
 * scheduling failure through the request's listener. fetch opens an HTTPS connection to the
 * address from buildUrl, sends the headers and wraps the status code and UTF-8 body in a
 * BitReader. Headers must be added before either call to be sent.
 */
package net.jalvovia

import android.util.Log
import androidx.compose.runtime.snapshots.ILill1111LIIi
import async.AsyncScope
import async.Launcher
import bitstream.BitReader
import callbacks.ListenerBlock
import detector.BrokenCreativeDetector
import io.bidmachine.rendering.internal.iLIIIIilI1ilI
import io.bidmachine.rendering.internal.controller.II1IlLi1iL_2
import io.bidmachine.rendering.model.II1LlI1i
import io.bidmachine.util.taskmanager.IIILLlIi1IilI_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

class HttpFetcher @JvmOverloads constructor(
    val baseUrl: String,
    val queryParams: HashMap<String, String?> = HashMap()
) {

    val headers = HashMap<String, String>()

    /**
     * Setting an existing key replaces its value, since headers is keyed by name.
     */
    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun startRequest() {
        val request = io.bidmachine.rendering.utils.i1lLLiILI_2(baseUrl, queryParams, headers, null, null)
        val executor: IIILLlIi1IilI_2 = io.bidmachine.rendering.utils.i1lLLiILI_2.iLlll1lIIL
        val previousExecutor = request.II1IlLi1iL
        val previousTask = request.ILill1111LIIi
        // Only when both an executor and a task are already recorded is the old task passed to
        // that executor.
        if (previousExecutor != null && previousTask != null) {
            (previousExecutor as io.bidmachine.util.taskmanager.i1lLLiILI_2).i1iL1ILlll1lL(previousTask)
        }
        // The task is cleared, the executor set and the new task stored before execute, so the
        // task on the request is the one submitted below.
        request.ILill1111LIIi = null
        request.II1IlLi1iL = executor
        val task = II1IlLi1iL_2(request)
        request.ILill1111LIIi = task
        try {
            executor.execute(task)
        } catch (e: Throwable) {
            // Report the scheduling failure to the request's listener, if any
            val error = II1LlI1i(e.message ?: "Unknown error")
            val listener = request.iilLiILi
            // Without a listener the scheduling failure goes nowhere.
            if (listener != null) {
                Launcher.launch(
                    listener.I1iIIilLII1ii as AsyncScope,
                    (listener.I1IIilIii1l as iLIIIIilI1ilI).IIILLlIi1IilI(),
                    null,
                    ListenerBlock(listener, error, null, 25),
                    2
                )
            }
        }
    }

    @Throws(IOException::class)
    fun fetch(): BitReader {
        BrokenCreativeDetector.onFetch()
        // Query values are URL-encoded into the address before connecting.
        val urlStr = buildUrl(baseUrl, queryParams)
        Log.isLoggable("FirebaseCrashlytics", 2)
        var urlConnection: HttpsURLConnection? = null
        val call: BitReader
        try {
            val url = URL(urlStr)
            // An http address yields a connection that is not HttpsURLConnection, and the cast
            // throws ClassCastException.
            urlConnection = url.openConnection() as HttpsURLConnection
            // Both values are milliseconds, so connecting and each read give up after 10 seconds
            // with an exception.
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"
            for ((key, value) in headers) {
                urlConnection.addRequestProperty(key, value)
            }
            urlConnection.connect()
            // For error statuses getInputStream throws IOException, so fetch propagates that
            // instead of returning the code.
            val code = urlConnection.responseCode
            var inputStream: java.io.InputStream? = null
            try {
                inputStream = urlConnection.inputStream
                // The whole body is read into one string as UTF-8, whatever charset the server
                // declares.
                val sb = if (null != inputStream) BufferedReader(InputStreamReader(inputStream, "UTF-8")).readText() else null

                call = BitReader(code, sb)
            } finally {
                inputStream?.close()
            }
        } finally {
            // Runs after the stream is closed, even when reading throws.
            urlConnection?.disconnect()
        }
        return call
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(url: String, parameters: HashMap<String, String?>): String {
            var url = url
            val buffer = StringBuilder()
            val it = parameters.entries.iterator()
            if (it.hasNext()) {
                val (key, value) = it.next()
                // Keys are appended unencoded and a null value gives "key="; for example {q: "a
                // b", n: null} yields "q=a+b&n=", in HashMap iteration order.
                buffer.append(key).append("=").append(value?.let { value -> URLEncoder.encode(value, "UTF-8") } ?: "")
                while (it.hasNext()) {
                    val (key, value) = it.next()
                    buffer.append("&")
                    buffer.append(key).append("=").append(value?.let { value -> URLEncoder.encode(value, "UTF-8") } ?: "")
                }
            }
            buffer.toString().let {
                // An empty parameter map leaves url unchanged.
                if (it.isNotEmpty()) {
                    // If url already contains '?', the query is passed with a leading '&' unless
                    // url already ends in '&'; otherwise url, '?' and the query are passed
                    // together.
                    url = if (url.contains("?")) {
                        androidx.compose.foundation.shape.i1lLLiILI_2.IlLL1ILilL(url, if (url.endsWith("&")) it else "&$it")
                    } else {
                        ILill1111LIIi.ilLLiIilIIl(url, "?", it)
                    }
                }
            }
            return url
        }
    }
}

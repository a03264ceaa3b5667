// Stands in for the app's content server (ColorRepository's /api/init, /api/cate, /api/pages, /api/color,
// /api/ads/layering and the picture downloads). Every reply is computed from the data files in data/ beside this
// file and from the request; it binds 127.0.0.1 only.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * `AppServer.start(port)` (0 = any free port) returns the bound port; `AppServer.baseUrl` is then what the
 * system property gowncolor.api.host should hold for ColorRepository; `AppServer.start()` does both. Data: system property
 * gowncolor.server.data, else stubs/stubs/server/data under the working directory.
 */
object AppServer {
    private var server: HttpServer? = null
    private val json = Json { ignoreUnknownKeys = true }

    val port: Int get() = server?.address?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port"

    @Synchronized
    @JvmStatic
    fun start(port: Int): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "app-server").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address.port
    }

    @Synchronized
    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Starts on the port in gowncolor.server.port (else a free one) and points the app's setting at it. */
    @JvmStatic
    fun start(): String {
        start(System.getProperty("gowncolor.server.port")?.toIntOrNull() ?: 0)
        System.setProperty("gowncolor.api.host", baseUrl)
        return baseUrl
    }

    private val dataDir: File
        get() = File(System.getProperty("gowncolor.server.data") ?: "stubs/stubs/server/data")

    private fun readJson(name: String): JsonElement = json.parseToJsonElement(File(dataDir, name).readText())

    private fun pictures(): List<Picture> =
        File(dataDir, "pictures").listFiles { f -> f.name.endsWith(".json") }.orEmpty()
            .sortedBy { it.name }
            .mapIndexed { i, f -> Picture(i + 1L, json.parseToJsonElement(f.readText()).jsonObject) }
            .sortedByDescending { it.releaseTime }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/')
        val query = parseQuery(ex.requestURI.rawQuery)
        val host = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        val parts = path.split('/').filter { it.isNotEmpty() }
        when {
            path == "/api/init" -> sendJson(ex, initReply(ex))
            parts.size == 3 && parts[0] == "api" && parts[1] == "cate" -> {
                val cateId = parts[2].toLongOrNull() ?: return send(ex, 400, "bad category id")
                val category = categories().firstOrNull { it.jsonObject["id"]?.jsonPrimitive?.long == cateId }
                    ?: return send(ex, 404, "no category $cateId")
                val uid = category.jsonObject["cate_uid"]!!.jsonPrimitive.content
                val list = pictures().filter { uid in it.categories }
                sendJson(ex, page(list, query["offset"]?.toIntOrNull() ?: 0, query["limit"]?.toIntOrNull() ?: 42, host))
            }
            parts.size == 3 && parts[0] == "api" && parts[1] == "pages" -> {
                val from = parts[2].toIntOrNull() ?: return send(ex, 400, "bad page")
                val list = pictures().filter { it.daily }
                sendJson(ex, page(list, from, query["limit"]?.toIntOrNull() ?: 42, host))
            }
            parts.size == 3 && parts[0] == "api" && parts[1] == "color" -> {
                val p = pictures().firstOrNull { it.colorId == parts[2] } ?: return send(ex, 404, "no picture")
                sendJson(ex, p.bean(host))
            }
            path == "/api/ads/layering" -> sendJson(ex, layeringReply(query))
            parts.size == 2 && parts[0] == "files" && parts[1].endsWith(".zip") -> {
                val p = pictures().firstOrNull { it.colorId == parts[1].removeSuffix(".zip") }
                    ?: return send(ex, 404, "no picture")
                send(ex, 200, PictureRenderer(p).zip(), "application/zip")
            }
            parts.size == 2 && parts[0] == "thumbs" && parts[1].endsWith(".png") -> {
                val p = pictures().firstOrNull { it.colorId == parts[1].removeSuffix(".png") }
                    ?: return send(ex, 404, "no picture")
                send(ex, 200, PictureRenderer(p).thumbnail(), "image/png")
            }
            path == "/register" || path == "/unregister" -> {
                val device = query["device"]?.takeIf { it.isNotBlank() } ?: return send(ex, 400, "no device")
                if (path == "/register") admDevices.add(device) else admDevices.remove(device)
                send(ex, 200, path.substring(1) + "ed " + device)
            }
            path == "/event" -> {
                val received = eventBatch(ex.requestURI.rawQuery) ?: return send(ex, 400, "bad event batch")
                events.addAll(received)
                send(ex, 200, "received " + received.size)
            }
            else -> send(ex, 404, "not found: $path")
        }
    }

    /** Devices registered for ADM push (/register?device=<id>, /unregister?device=<id>). */
    val admDevices: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Events the self-hosted event reporter sent to /event, oldest first. */
    val events: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()

    /**
     * `c` is the Base64 (line-wrapped) of a JSON array of events; '+' in it is literal, not a space. Null when it
     * is missing or is not such an array.
     */
    private fun eventBatch(rawQuery: String?): List<JsonObject>? {
        val c = rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("c=") }?.substring(2) ?: return null
        return runCatching {
            val text = String(java.util.Base64.getMimeDecoder().decode(URLDecoder.decode(c.replace("+", "%2B"), "UTF-8")))
            json.parseToJsonElement(text).jsonArray.map { it.jsonObject }
        }.getOrNull()
    }

    private fun categories(): JsonArray = readJson("categories.json").jsonArray

    private fun initReply(ex: HttpExchange): JsonObject {
        // The content country follows the region of the first Accept-Language tag ("en-GB" -> GB).
        val lang = ex.requestHeaders.getFirst("Accept-Language")?.substringBefore(',')?.substringBefore(';')
        val region = lang?.split('-', '_')?.getOrNull(1)?.uppercase()
        return buildJsonObject {
            put("banner", JsonArray(emptyList()))
            put("cates", categories())
            put("config", readJson("config.json"))
            put("countries", buildJsonObject {
                put("ip_country", "US")
                put("af_country", JsonNull)
                put("content_country", region ?: "US")
            })
            put("tag", "cates=" + categories().size + ";pictures=" + pictures().size)
        }
    }

    private fun layeringReply(query: Map<String, String>): JsonObject {
        val appId = query["appId"] ?: ""
        val data = readJson("ads_layering.json").jsonObject[appId]
        return buildJsonObject {
            put("status", if (data != null) "ok" else "empty")
            put("data", buildJsonObject {
                put("success", data != null)
                put("code", if (data != null) "0" else "404")
                put("message", if (data != null) "ok" else "no layering for $appId")
                put("timestamp", (System.currentTimeMillis() / 1000).toString())
                put("data", data ?: JsonNull)
                put("traceId", query["fileName"] ?: UUID.randomUUID().toString())
            })
        }
    }

    private fun page(list: List<Picture>, offset: Int, limit: Int, host: String): JsonArray =
        buildJsonArray { list.drop(offset.coerceAtLeast(0)).take(limit.coerceAtLeast(0)).forEach { add(it.bean(host)) } }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun sendJson(ex: HttpExchange, body: JsonElement) =
        send(ex, 200, body.toString().toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, code: Int, text: String) = send(ex, code, text.toByteArray(), "text/plain")

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong().takeIf { it > 0 } ?: -1)
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    /** One picture data file: what the lists show and the shapes its regions are drawn from. */
    class Picture(val id: Long, val data: JsonObject) {
        val colorId: String = data["color_id"]!!.jsonPrimitive.content
        val categories: List<String> = data["categories"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val daily: Boolean = data["daily"]?.jsonPrimitive?.content == "true"
        val releaseTime: Long = data["release_time"]!!.jsonPrimitive.long
        val width: Int = data["width"]!!.jsonPrimitive.int
        val height: Int = data["height"]!!.jsonPrimitive.int
        val regions: List<JsonObject> = data["regions"]!!.jsonArray.map { it.jsonObject }

        fun bean(host: String): JsonObject = buildJsonObject {
            put("id", id)
            put("color_id", colorId)
            put("color_size", "${width}x$height")
            put("color_type", "bitmap")
            put("zip_url", "$host/files/$colorId.zip")
            put("zip_v3_url", JsonNull)
            put("thumb_url", "$host/thumbs/$colorId.png")
            put("unlock_type", data["unlock_type"]?.jsonPrimitive?.int ?: 0)
            put("corner_type", data["corner_type"]?.jsonPrimitive?.int ?: 0)
            put("cate_names", categories.joinToString(","))
            put("release_time", releaseTime)
            put("audio_type", 0)
            put("audio_id", JsonNull)
        }
    }

    internal fun zipOf(entries: Map<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }
}

private inline fun HttpExchange.use(block: (HttpExchange) -> Unit) {
    try {
        block(this)
    } catch (e: Exception) {
        runCatching { sendResponseHeaders(500, -1) }
    } finally {
        close()
    }
}

/*
 * Adapts a coroutine byte channel into an OkHttp request body that streams the channel's bytes
 * into the sink once.
 */
package app.net

import app.stream.ChannelInputStream
import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class StreamingRequestBody(
    private val scopeContext: CoroutineContext,
    private val length: Long?,
    private val channel: () -> ByteReadChannel,
) : RequestBody() {

    override fun contentType(): MediaType? = null

    /**
     * A null length is reported as -1, which OkHttp treats as an unknown length.
     */
    override fun contentLength(): Long = length ?: -1

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        try {
            // The channel factory is called on each write, and use closes the source even when
            // copying fails.
            ChannelInputStream(channel(), 1).source().use { sink.writeAll(it) }
        } catch (cause: IOException) {
            throw cause
        } catch (cause: Throwable) {
            throw BodyWriteException(cause)
        }
    }

    override fun isDuplex(): Boolean = false

    /**
     * Marking the body one-shot tells OkHttp it must not write it a second time, for example on
     * retry.
     */
    override fun isOneShot(): Boolean = true
}

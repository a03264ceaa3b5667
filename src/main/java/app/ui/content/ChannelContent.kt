/*
 * Wraps a request body as OutgoingContent. The body is either a ByteReadChannel or an InputStream,
 * and the content reports its length and type. Each constructor sets kind, reads Content-Length
 * from the request headers and falls back to octet-stream when no content type is given.
 * getReadChannel then uses kind either to return the channel unchanged or to wrap the stream in a
 * channel on the shared dispatcher.
 */
package app.ui.content

import call.HttpRequestHolder
import channels.ChannelStreams
import app.concurrent.CoroutineDispatchers
import http.ContentType
import io.ktor.utils.io.ByteReadChannel
import outgoing.OutgoingContent
import request.RequestBuilder
import streams.StreamBufferReader
import java.io.InputStream

class ChannelContent : OutgoingContent {
    // 0: body is a ByteReadChannel, 1: body is an InputStream
    @JvmField
    val kind: Int
    @JvmField
    val body: Any
    @JvmField
    val contentLength: Long?
    @JvmField
    val contentType: ContentType

    constructor(holder: HttpRequestHolder, contentType: ContentType?, body: Any) : super() {
        kind = 0
        this.body = body
        // holder.request must be a RequestBuilder or the cast throws. A missing header gives a
        // null length, and a non-numeric value makes toLong throw during construction.
        this.contentLength = (holder.request as RequestBuilder).headers["Content-Length"]?.toLong()
        this.contentType = contentType ?: ContentType.Application.OctetStream
    }

    constructor(request: RequestBuilder, contentType: ContentType?, body: Any) : super() {
        kind = 1
        this.body = body
        this.contentLength = request.headers["Content-Length"]?.toLong()
        this.contentType = contentType ?: ContentType.Application.OctetStream
    }

    override fun getContentType(): ContentType = contentType

    override fun getContentLength(): Long? = contentLength

    override fun getReadChannel(): ByteReadChannel {
        return when (kind) {
            0 -> body as ByteReadChannel
            else -> {
                val inputStream = body as InputStream
                val wrappedIo = StreamBufferReader(inputStream)
                ChannelStreams(wrappedIo, CoroutineDispatchers.dispatcher)
            }
        }
    }
}

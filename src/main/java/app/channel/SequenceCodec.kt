/*
 * Decodes a UTF-8 body as a Sequence and streams a flow out as a JSON array, caching the delimiter
 * bytes per charset across calls.
 */
package app.channel

import app.ads.actions.SuspendTask
import app.coroutines.withContext
import app.dispatch.IoCoroutineContext
import app.flow.RequestItem
import app.json.Json
import app.lambda.ContentParseException
import app.reflect.TypeInfo

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

import java.nio.charset.Charset

import kotlinx.serialization.KSerializer

class SequenceCodec(val format: Json) {
    private val delimiterCache = mutableMapOf<Charset, JsonDelimiters>()

    internal suspend fun decodeSequence(
        charset: Charset,
        typeInfo: TypeInfo,
        channel: ByteReadChannel
    ): Any? {
        // Null means the input is not handled here: any other charset or target type is left to
        // the caller.
        if (charset != Charsets.UTF_8 || typeInfo.type != Sequence::class) return null

        return try {
            withContext(IoCoroutineContext.ClientType, SuspendTask(channel, typeInfo, format, null, 3))
        } catch (cause: Throwable) {
            // Any failure while decoding is rethrown as a parse error that keeps the original
            // cause.
            throw ContentParseException("Illegal input: ${cause.message}", cause)
        }
    }

    internal suspend fun writeStream(
        flow: RequestItem,
        serializer: KSerializer<Any?>,
        charset: Charset,
        channel: ByteWriteChannel
    ) {
        val delimiters = delimiterCache.getOrPut(charset) { JsonDelimiters(charset) }
        channel.writeFully(delimiters.open)
        flow.collect(ChunkEmitter(channel, delimiters, this, serializer, charset))
        // An empty flow yields just the two brackets. If collection throws, the closing bracket is
        // never written.
        channel.writeFully(delimiters.close)
    }
}

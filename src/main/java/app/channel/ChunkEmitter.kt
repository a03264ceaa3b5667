/*
 * Encodes each flow element and writes it to a byte channel, adding a separator before every
 * element after the first and flushing each one; the caller writes the surrounding brackets.
 */
package app.channel

import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

import java.nio.charset.Charset

import kotlinx.serialization.KSerializer

class ChunkEmitter(
    private val channel: ByteWriteChannel,
    private val delimiters: JsonDelimiters,
    private val format: SequenceCodec,
    private val serializer: KSerializer<Any?>,
    private val charset: Charset,
) : FlowCollector2<Any?> {
    private var chunkCount = 0

    override suspend fun emit(value: Any?) {
        // The first emit gets index 0, so it writes no separator. Once the counter wraps past
        // Int.MAX_VALUE, the index turns negative and emit throws.
        val index = chunkCount++
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        // Every element after the first is preceded by a separator
        if (index > 0) {
            channel.writeFully(delimiters.separator)
        }
        channel.writeFully(format.format.encodeToString(serializer, value).toByteArray(charset))
        channel.flush()
    }
}

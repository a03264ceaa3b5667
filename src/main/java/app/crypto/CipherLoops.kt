/*
 * Encrypts or decrypts a source by pushing it through a javax.crypto Cipher into a new
 * OutputBuffer. The header callback writes first. Then chunks are read into a borrowed input
 * buffer, passed to update, and appended, with doFinal output appended last. The input buffer
 * comes from a shared pool and the output buffer from bufferPool, and both are handed back in
 * finally.
 */
package app.crypto

import app.bytebuffer.BufferPool
import app.bytebuffer.ByteBufferFactory
import bufferio.writeBuffer
import bufferio.writeBytes
import io.ktor.network.util.i1lLLiILI_2
import java.nio.ByteBuffer
import javax.crypto.Cipher
import stream.buffer.BufferedSource2
import stream.buffer.CacheEntry
import stream.buffer.OutputBuffer

object CipherLoops {
    val bufferPool: BufferPool<ByteBuffer> = ByteBufferFactory(128, 65536, 0)

    fun processCipher(
        source: BufferedSource2,
        cipher: Cipher,
        header: (OutputBuffer) -> Unit,
    ): OutputBuffer {
        val temp = i1lLLiILI_2.i1lLLiILI.borrow()
        var endCipherBuffer = bufferPool.borrow()
        // Records whether endCipherBuffer came from bufferPool. Once it is replaced by a plain
        // allocation it must not be recycled into the pool.
        var ownedEndCipherBuffer = true
        try {
            val owBuffer = OutputBuffer()
            temp.clear()
            header(owBuffer)

            while (true) {
                // Reads only when temp has free space. readAmount is the number of bytes added, or
                // 0 when temp is already full.
                val readAmount = if (temp.hasRemaining()) {
                    val sizeBeforeRead = temp.remaining()
                    CacheEntry.readInto(source, temp)
                    sizeBeforeRead - temp.remaining()
                } else {
                    0
                }
                temp.flip()

                // Keeps calling update while input is left over or the source may still yield
                // data. Otherwise control moves to finalisation.
                if (temp.hasRemaining() || (readAmount != -1 && !source.exhausted())) {
                    endCipherBuffer.clear()
                    // If the output for the pending input cannot fit, the pooled buffer is
                    // returned and replaced by a heap buffer of exactly that size for the rest of
                    // the call.
                    if (cipher.getOutputSize(temp.remaining()) > endCipherBuffer.remaining()) {
                        if (ownedEndCipherBuffer) {
                            bufferPool.recycle(endCipherBuffer)
                        }
                        endCipherBuffer = ByteBuffer.allocate(cipher.getOutputSize(temp.remaining()))
                        ownedEndCipherBuffer = false
                    }
                    cipher.update(temp, endCipherBuffer)

                    endCipherBuffer.flip()
                    owBuffer.writeBuffer(endCipherBuffer)
                    // compact keeps any input that update did not consume and makes temp writable
                    // again for the next read.
                    temp.compact()
                } else {
                    // Buffer states are queried here without being acted upon
                    temp.hasRemaining()
                    endCipherBuffer.hasRemaining()

                    val finalSize = cipher.getOutputSize(0)
                    // When the final output is larger than the buffer can hold, the array form of
                    // doFinal is used instead.
                    if (finalSize > endCipherBuffer.capacity()) {
                        owBuffer.writeBytes(cipher.doFinal())
                        break
                    } else if (finalSize == 0) {
                        break
                    }

                    endCipherBuffer.clear()
                    cipher.doFinal(ByteUtils.EMPTY, endCipherBuffer)
                    endCipherBuffer.flip()
                    if (!endCipherBuffer.hasRemaining()) {
                        owBuffer.writeBytes(cipher.doFinal())
                        break
                    }

                    owBuffer.writeBuffer(endCipherBuffer)
                    break
                }
            }
            return owBuffer
        } finally {
            i1lLLiILI_2.i1lLLiILI.recycle(temp)
            if (ownedEndCipherBuffer) {
                bufferPool.recycle(endCipherBuffer)
            }
        }
    }
}

/*
 * Pools fixed-size ByteBuffers through DefaultPool: produceInstance fills an empty pool,
 * validateInstance checks returned buffers, and clearInstance resets reused ones.
 */
package app.bytebuffer

import io.ktor.utils.io.pool.DefaultPool
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

// 固定大小的 ByteBuffer 池：kind 为 0 时使用堆内缓冲区，否则使用直接缓冲区
class ByteBufferFactory(
    capacity: Int,
    @JvmField val bufferSize: Int,
    @JvmField val kind: Int
) : DefaultPool<ByteBuffer>(capacity) {

    override fun produceInstance(): ByteBuffer {
        return when (kind) {
            0 -> ByteBuffer.allocate(bufferSize)
            else -> ByteBuffer.allocateDirect(bufferSize)
        }
    }

    override fun validateInstance(instance: ByteBuffer) {
        when (kind) {
            0 -> {
                // A buffer of another size or storage kind makes check throw
                // IllegalStateException.
                check(instance.capacity() == bufferSize)
                check(!instance.isDirect)
            }
            else -> {
                check(instance.capacity() == bufferSize)
                check(instance.isDirect)
            }
        }
    }

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        (instance as Buffer).clear()
        // Byte order is reset because a previous borrower may have changed it.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }
}

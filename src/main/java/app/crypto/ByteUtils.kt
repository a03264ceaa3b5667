/*
 * Big-endian helpers that write a short or long into a byte array, most significant byte first,
 * plus a shared empty buffer.
 */
package app.crypto

import java.nio.ByteBuffer

object ByteUtils {

    val EMPTY: ByteBuffer = ByteBuffer.allocate(0)

    fun putShort(bytes: ByteArray, s: Short) {
        for (i in 0..1) {
            bytes[11 + i] = (s.toInt() ushr (1 - i) * 8).toByte()
        }
    }

    fun putLong(bytes: ByteArray, offset: Int, value: Long) {
        for (i in 0..7) {
            bytes[offset + i] = (value ushr (7 - i) * 8).toByte()
        }
    }
}

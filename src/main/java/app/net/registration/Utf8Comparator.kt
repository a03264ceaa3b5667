package app.net.registration

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Orders strings by the unsigned byte sequence of their UTF-8 encodings.
 */
class Utf8Comparator : Comparator<String>, Serializable {
    /**
     * Compares the order of two strings based on the unsigned byte sequence of their UTF-8 encodings.
     */
    override fun compare(str1: String, str2: String): kotlin.Int {
        try {
            val s1Bytes = str1.toByteArray(Charset.forName("UTF-8"))
            val s2Bytes = str2.toByteArray(Charset.forName("UTF-8"))
            val minLen: kotlin.Int = Math.min(s1Bytes.size, s2Bytes.size)
            var i = 0
            while (i < minLen) {
                // Masking reads bytes as 0..255, so 0xC3 compares as 195, not -61, and non-ASCII
                // sorts after ASCII.
                var b1 = s1Bytes[i].toInt() and 0xff
                var b2 = s2Bytes[i].toInt() and 0xff
                if (b1 != b2) {
                    return b1 - b2
                }
                i++
            }
            // On a shared prefix, the shorter string sorts first: "ab" before "abc".
            return s1Bytes.size - s2Bytes.size
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException("UTF-8 not supported!", e)
        }
    }
}

/*
 * Holds the bracket and comma bytes of a JSON array, encoded in one charset.
 */
package app.channel

import java.nio.charset.Charset

class JsonDelimiters(charset: Charset) {
    val open: ByteArray = "[".toByteArray(charset)
    val close: ByteArray = "]".toByteArray(charset)
    val separator: ByteArray = ",".toByteArray(charset)
}

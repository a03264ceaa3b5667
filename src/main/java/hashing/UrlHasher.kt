package hashing

import java.security.MessageDigest

/** Names a downloaded or bundled file after its URL: the MD5 of the URL as 32 hex digits. */
object UrlHasher {
    fun hash(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}

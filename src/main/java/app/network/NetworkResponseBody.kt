/*
 * Wraps a response channel as an AutoCloseable, so closing the body cancels the channel.
 */
package app.network

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel

data class NetworkResponseBody(val channel: ByteReadChannel) : AutoCloseable {
    override fun close() {
        channel.cancel()
    }

    override fun toString(): String = "KtorNetworkResponseBody(channel=$channel)"
}

package app.network

import io.ktor.utils.io.IILiiIiLIi1i
import io.ktor.utils.io.ILIi1L11I1l_2

/**
 * Implementing AutoCloseable lets callers scope the channel with use { }.
 */
data class NetworkResponseBody(val channel: ILIi1L11I1l_2) : AutoCloseable {
    override fun close() {
        IILiiIiLIi1i.IIILLlIi1IilI(channel)
    }

    override fun toString(): String = "KtorNetworkResponseBody(channel=$channel)"
}

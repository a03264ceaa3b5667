/*
 * Wraps a throwable and prints exactly as that throwable does.
 */
package io.bidmachine.util.network

internal class NetworkError(private val throwable: Throwable) {
    override fun toString(): String {
        return throwable.toString()
    }
}

package errors

import java.net.ConnectException

/**
 * A [ConnectException] that carries the given [cause] along with its [message].
 *
 * @param message The custom message.
 * @param cause The original cause.
 *
 * @see ConnectException
 */
class WrappedConnectException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)

/*
 * A BadContentTypeException built only from a message and a cause.
 */
package app.lambda

class ContentParseException(message: String, cause: Throwable?) : BadContentTypeException(
    message,
    cause
)

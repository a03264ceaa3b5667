/*
 * Exception for a malformed Content-Type. With a message and an index, any index but 2 prefixes
 * the text, so index 0 and "abc" give "Bad Content-Type format: abc".
 */
package app.lambda

open class BadContentTypeException : Exception {
    constructor(message: String, cause: Throwable?) : super(message, cause)

    // Index 2 keeps the message as it is.
    constructor(message: String, index: Int) : super(
        if (index == 2) message else "Bad Content-Type format: " + message
    )

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?, index: Int) : super(
        message,
        cause
    )
}

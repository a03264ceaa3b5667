package app.charset

import java.nio.charset.MalformedInputException

/**
 * Malformed input exception that carries its own message.
 */
class MalformedInputFailure(override val message: String) : MalformedInputException(0)

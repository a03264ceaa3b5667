package app.flow2

import app.pipeline.TypeErrorException

/**
 * Reference to the [TypeErrorException] constructor that takes only the wrapped value.
 */
object ResultWrapperRef : (Any?) -> TypeErrorException {

    override fun invoke(p1: Any?): TypeErrorException {
        // Each call builds a new exception wrapping p1.
        return TypeErrorException(p1)
    }

}

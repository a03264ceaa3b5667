/*
 * A failure result that holds only an error string, which alone decides equality and the hash
 * code; toString labels it Failed.
 */
package app.api

public class ErrorResult(
    val error: String,
) : ApiError() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Failed(error=$error)"
    }
}

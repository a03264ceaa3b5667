/*
 * A failure result with an optional message, which is the only field that equality compares.
 */
package app.api

import errors.ErrorType

// The error type is always ErrorType.Error and the error code always -200
public class TypedErrorResult(
    val errorMsg: String?,
) : ApiResult<Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedErrorResult) return false

        if (errorMsg != other.errorMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // The constant type and code are mixed in ahead of the message, so the hash differs from
        // the message's own hash, and a null message adds 0.
        var result = ErrorType.Error.hashCode()
        result = 31 * result + -200
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Failed(errorType=${ErrorType.Error}, errorCode=-200, errorMsg=$errorMsg)"
    }

}

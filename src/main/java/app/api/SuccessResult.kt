/*
 * A success result wrapping a payload that may be null; two results are equal when their payloads
 * are equal, and a null payload hashes to 0.
 */
package app.api

public class SuccessResult<out T>(val data: T): ApiResult<T>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is SuccessResult<*>) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }

}

package app.api

/** What every ColorRepository call returns: SuccessResult, SaveSuccess, ErrorResult or TypedErrorResult. */
sealed class ApiResult<out T>

/** A failure that carries only the server's or the client's message. */
abstract class ApiError : ApiResult<Nothing>()

/** A download that was written to its file. */
object SaveSuccess : ApiResult<Nothing>() {
    override fun toString() = "Success"
}

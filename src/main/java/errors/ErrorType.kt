package errors

/** Kind of a failed ColorRepository call; only Error is reported. */
enum class ErrorType {
    Error,
}

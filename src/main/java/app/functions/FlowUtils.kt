package app.functions

/** State of the load-more footer under a grid. */
enum class FlowUtils {
    Idle,
    Loading,
    NotLoading,
    Retry,
}

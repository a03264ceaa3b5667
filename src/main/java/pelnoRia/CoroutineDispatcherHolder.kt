package pelnoRia

/** Where the coloring screen is: loading the picture, failed, drawing it, or finished. */
enum class CoroutineDispatcherHolder {
    Idle,
    Loading,
    Error,
    ErrorRetry,
    RenderSuccess,
    ColorFinished
}

package app.tasks3

/** How saving a picture ended. */
enum class DeepLinkRouter {
    Success,
    Fail
}

package app.coloring.state

/** How filled regions are drawn: in their own colours or in the plain fill colour. */
enum class AdViewContainer {
    Normal,
    Colored
}

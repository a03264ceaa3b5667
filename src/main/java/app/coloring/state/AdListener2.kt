package app.coloring.state

/** How regions not yet filled are drawn. */
enum class AdListener2 {
    Mono,
    Colored
}

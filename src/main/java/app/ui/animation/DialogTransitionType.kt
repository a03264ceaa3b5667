package app.ui.animation

/** Where a modal panel enters from and leaves to; BOTTOM is the sheet default. */
enum class DialogTransitionType {
    BOTTOM,
    TOP,
    START,
    END,
    SCALE,
    FADE,
}

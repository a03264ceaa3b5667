package app.watermark

/** Where the watermark sits on a saved picture. */
enum class WatermarkAlign {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER
}

package app.coloring.state

/**
 * How the regions still to colour are shaded; value is the code stored for the setting.
 */
enum class ShadowType(val value: Int) {
    MOSAIC_BLUE(1),
    MOSAIC_GREY(2),
    COLOR_BLUR(3),
    COLOR_GREY(4)
}

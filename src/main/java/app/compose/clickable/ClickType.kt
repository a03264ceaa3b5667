package app.compose.clickable

/** Which click modifier clickableByType builds, by ordinal. */
enum class ClickType {
    Plain,
    Default,
    Fast,
    NoIndication,
    Ripple,
}

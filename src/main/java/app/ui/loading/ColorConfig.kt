package app.ui.loading

/** Where a page's first load stands; renderContent picks its slot by this order. */
enum class ColorConfig {
    Success,
    Error,
    Loading,
    Empty,
}

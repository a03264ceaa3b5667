package app.colordata

/** What happened to a picture in the gallery store. */
enum class ModeChange {
    Update,
    Delete,
}

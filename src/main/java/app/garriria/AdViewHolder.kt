package app.garriria

/** Places on screen that a gained tip flies between. */
enum class AdViewHolder {
    ScreenCenter,
    Play,
}

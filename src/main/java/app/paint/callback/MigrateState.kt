package app.paint.callback

/** Progress of the data migration shown behind the splash. */
enum class MigrateState {
    Idle,
}

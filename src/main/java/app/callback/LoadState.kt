package app.callback

/** Load progress shared by the view models and loaders: where a load stands. */
enum class LoadState {
    Idle,
    Loading,
    Success,
    Failed,
    LoadFinished,
    DelayFinished,
    Completed,
    Migrating,
}

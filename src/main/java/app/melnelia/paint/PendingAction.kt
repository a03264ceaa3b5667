package app.melnelia.paint

/** A video export asked for before the paint was ready, started once it is. */
enum class PendingAction {
    None,
    SaveVideo,
    ShareVideo,
}

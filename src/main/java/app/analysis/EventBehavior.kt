package app.analysis

/**
 * How often one event name is sent: every time, once while the process lives, or once while the
 * current activity lives.
 */
enum class EventBehavior {
    EveryTime,
    AppLifecycle,
    ActivityLifecycle,
}

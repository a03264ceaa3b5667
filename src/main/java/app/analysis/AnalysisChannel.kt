package app.analysis

/**
 * Which of AppsFlyer (AF) and the self-hosted event server (Pixo) receive events.
 */
enum class AnalysisChannel {
    DisableAFAndDisablePixo,
    EnableAFAndDisablePixo,
    DisableAFAndEnablePixo,
    EnableAFAndEnablePixo,
}

package app.paint.callback

/** Where the start-up splash stands, from the splash ad to the hand-over to the home screen. */
enum class SplashState {
    Idle,
    SplashAdOpen,
    OpenSplashFinished,
    SplashScroll,
    DelayFinished,
    SplashNavigation,
    SplashFinished,
}

package com.google.android.play.core.appupdate

/** The last guarded tap (time and id) shared by the screen-opening entry points' 500 ms debounce. */
object UpdateCheckState {
    @Volatile
    var lastClickTime = 0L

    @Volatile
    var lastClickId = 0
}

package app.guide

import app.data.prefs.KeyValueStore

/** Which one-off guides the user has already seen. */
object GuideFlags {
    private val store by lazy { KeyValueStore() }

    fun isZoomTipShown(): Boolean = store.getBoolean("guide_press_zoom", false)

    fun setZoomTipShown() {
        store.putBoolean("guide_press_zoom", true)
    }
}

package app.prefs

import app.data.prefs.KeyValueStore

/** The app's general key-value store (e.g. question_showed_url). */
object AppPreferences {
    val store: KeyValueStore by lazy { KeyValueStore() }
}

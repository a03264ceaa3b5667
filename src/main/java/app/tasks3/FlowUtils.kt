package app.tasks3

import app.data.prefs.SoundPoolLoader

/**
 * The app-wide sound loader, created by the first screen that needs a sound.
 */
object FlowUtils {
    @JvmStatic
    var soundPoolLoader: SoundPoolLoader? = null
}

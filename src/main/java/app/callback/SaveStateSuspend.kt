/*
 * Lazily creates the loader held in FlowUtils and asks it to load the Region entry's sound by name
 * and local path.
 */
package app.callback

import app.config.ColorConfig
import app.data.prefs.SoundPoolLoader
import app.tasks3.CacheEntry
import app.tasks3.FlowUtils

// Index 0 does nothing; any other index loads the region sound.
class SaveStateSuspend(private val index: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        if (index == 0) {
            return
        }
        val saveState = CacheEntry.Region
        // The loader is created only when unset, so later calls reuse the shared loader.
        if (FlowUtils.soundPoolLoader == null) {
            FlowUtils.soundPoolLoader = SoundPoolLoader(ColorConfig.value)
        }
        val soundPoolLoader = FlowUtils.soundPoolLoader
        soundPoolLoader?.loadSound(saveState.name, saveState.localPath)
    }
}

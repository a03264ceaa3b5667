package app.data.prefs

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.device.SoundLoadListener

/**
 * Loads the app's short sounds into one SoundPool, each once, and hands out their ids for play.
 * released turns true when the pool reports a load finished.
 */
class SoundPoolLoader(context: Context) {
    @JvmField
    var released = false

    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    private val soundIds = HashMap<String, Int>()

    init {
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this))
    }

    /**
     * The sound's id, loading it from path the first time; 0 when the file cannot be loaded.
     */
    fun loadSound(name: String, path: String): Int {
        soundIds[name]?.let { return it }
        if (!java.io.File(path).exists()) return 0
        val id = soundPool.load(path, 1)
        if (id != 0) soundIds[name] = id
        return id
    }
}

// Stands in for Firebase Remote Config's FirebaseRemoteConfig. No Remote Config server is reachable
// here: a fetch takes the parameters of the template `served` (empty unless a test publishes one),
// activate makes the fetched ones active, and a value comes from the active parameters, else it is
// the static default ("", false): the app sets no defaults in code.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseRemoteConfig internal constructor() {
    private val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetchMillis = 0L

    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.call(executor) { this.settings = settings; null }

    /** Fetches the template unless the last fetch is more recent than the minimum interval. */
    fun fetch(): Task<Void?> = Tasks.call(executor) {
        val now = System.currentTimeMillis()
        synchronized(this) {
            if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
                fetched = HashMap(served)
                lastFetchMillis = now
            }
        }
        null
    }

    /** True when fetched parameters became active, false when there was nothing new. */
    fun activate(): Task<Boolean> = Tasks.call(executor) {
        synchronized(this) {
            val next = fetched ?: return@call false
            if (next == active) return@call false
            active = next
            true
        }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        active[key]?.let { Value(it, VALUE_SOURCE_REMOTE) }
            ?: Value("", VALUE_SOURCE_STATIC)
    }

    private class Value(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {
        override fun getSource(): Int = source
        override fun asBoolean(): Boolean = when (value.lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_REMOTE = 2

        /** The template the project publishes; this host reaches no Remote Config server. */
        @JvmField
        val served: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    }
}

/*
 * Holds app-wide feature flags in one singleton. Eight nullable boolean flags are delegated to
 * CanvasPainter, each bound to one shared key-value store under its own key. Initializing those
 * delegates calls getDataStore, which creates the RecordStore-backed store. launchWithCallback
 * passes a callback to a MediaCacheLoadCoroutine started through CoroutineLauncher.
 */
package app.remoteconfig

import app.data.prefs.KeyValueStore
import app.media.cache.MediaCacheLoadCoroutine
import config.ConfigHolder
import launcher.CoroutineLauncher
import preferences.CanvasPainter
import records.RecordStore

object `FeatureFlags` {
    /**
     * Volatile makes a write from one thread visible to other threads; the two plain flags below
     * lack this guarantee.
     */
    @Volatile
    var `initialized`: Boolean = false
    var `newUserSafeEnabled`: Boolean = false
    var `cachedFlag`: Boolean = false

    /**
     * This is declared before the delegated flags because their initializers call getDataStore in
     * declaration order. If it were placed after them, this field would still be null at that
     * point.
     */
    val `dataStoreLazy`: Lazy<Any?> = lazy { RecordStore("firebase_record") }
    val `pendingCallbacks`: ArrayList<(Boolean?) -> Unit> = ArrayList()

    var `dailyTask`: Boolean? by CanvasPainter(getDataStore(), "daily_task_config")
    var `journeyEnable`: Boolean? by CanvasPainter(getDataStore(), "journey_config")
    var `contentDiverseConfig`: Boolean? by CanvasPainter(getDataStore(), "content_diverse_config")
    var `adByUser`: Boolean? by CanvasPainter(getDataStore(), "ad_by_user")
    var `newUserGuidance`: Boolean? by CanvasPainter(getDataStore(), "new_user_guidance")
    var `newUserSafe`: Boolean? by CanvasPainter(getDataStore(), "new_user_safe_config")
    var `forYouToNewEnable`: Boolean? by CanvasPainter(getDataStore(), "new_foryou_merge")
    var `highlightAreaColorConfig`: Boolean? by CanvasPainter(getDataStore(), "highlightarea_color_config")

    val `configHolder`: ConfigHolder = ConfigHolder()

    /**
     * Get DataStore (lazy initialization)
     */
    fun getDataStore(): KeyValueStore = dataStoreLazy.value as KeyValueStore

    /**
     * Launch coroutine with callback
     */
    fun launchWithCallback(callback: (Boolean?) -> Unit) {
        CoroutineLauncher.launch(null, MediaCacheLoadCoroutine(callback, null), 3)
    }
}

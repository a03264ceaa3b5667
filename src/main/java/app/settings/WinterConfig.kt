/*
 * Holds the coloring settings switches, each read from the config key-value store with a default
 * of true and cached in a nullable field. Setters update both the cache and the store. The shadow
 * area type lives in commonPref instead, and while it is unset its default comes from the
 * highlight A/B test flag.
 */
package app.settings

import app.analysis.Analytics
import app.coloring.state.ShadowType
import app.data.prefs.KeyValueStore as PrefStore
import prefs.PreferenceDelegates

object WinterConfig {
    /**
     * Both stores are resolved on first access through lazy, so building the object reads no
     * preferences.
     */
    @JvmField
    val configLazy = lazy {
        PreferenceDelegates.getConfig()
    }
    @JvmField
    val storageLazy = lazy {
        PreferenceDelegates.commonPref
    }

    fun getConfig(): PrefStore {
        return configLazy.value
    }

    val storage: PreferenceDelegates.CommonPrefs
        get() = storageLazy.value

    /**
     * A null cache means "not loaded yet", and the getter below fills it from storage. Assigning a
     * non-null value directly bypasses storage until the matching setter writes.
     */
    @JvmField
    var isVibrationEnableOverride: Boolean? = null
    val isVibrationEnable: Boolean?
        get() {
            if (isVibrationEnableOverride == null) {
                isVibrationEnableOverride =
                    getConfig().getBoolean("winter_vibration_enable", true)
            }
            return isVibrationEnableOverride
        }

    @JvmField
    var isAutoColorEnableOverride: Boolean? = null
    val isAutoColorEnable: Boolean?
        get() {
            if (isAutoColorEnableOverride == null) {
                isAutoColorEnableOverride = getConfig().getBoolean("winter_auto_color_enable", true)
            }
            return isAutoColorEnableOverride
        }

    @JvmField
    var isSoundEnableOverride: Boolean? = null
    val isSoundEnable: Boolean?
        get() {
            if (isSoundEnableOverride == null) {
                isSoundEnableOverride = getConfig().getBoolean("winter_sound_enable", true)
            }
            return isSoundEnableOverride
        }

    @JvmField
    var isFillAnimationEnableOverride: Boolean? = null
    val isFillAnimationEnable: Boolean?
        get() {
            if (isFillAnimationEnableOverride == null) {
                isFillAnimationEnableOverride =
                    getConfig().getBoolean("winter_fill_animation_enable", true)
            }
            return isFillAnimationEnableOverride
        }

    @JvmField
    var otherEnableOverride: Boolean? = null

    // -1 until the stored count has been read
    @JvmField
    var colorIntoStoreCountOverride = -1

    /**
     * The first call loads the stored count, using 0 if the key is absent, and later calls trust
     * the cache. For example, a stored 4 becomes 5 in the cache and 5 is written back.
     */
    fun incrementColorIntoStoreCount() {
        if (colorIntoStoreCountOverride == -1) {
            colorIntoStoreCountOverride =
                getConfig().getInt("winter_color_into_store_count", 0)
        }
        val current = ++colorIntoStoreCountOverride
        getConfig().putInt("winter_color_into_store_count", current)
    }

    fun getShadowAreaType(): ShadowType {
        val type = PreferenceDelegates.commonPref.getInt("winter_shadow_area_type", -1)
        if (type == -1) {
            // No type chosen yet: the highlight-area A/B test decides the default
            if (HighlightConfig.enableCache == null) {
                // Loads the highlight flag through its delegate (properties[0]) and caches it. If
                // hadAbTesting (properties[1]) is true, an abtest_lab event is logged with that
                // flag as lab_tag. Because this only runs while enableCache is null, it happens
                // once per cache fill.
                val pref = HighlightConfig.`enableCache$delegate`
                val properties = HighlightConfig.configProperties
                HighlightConfig.enableCache = pref.getValue(null, properties[0])
                if (HighlightConfig.`hadAbTesting$delegate`.getValue(null, properties[1])) {
                    val labTag = pref.getValue(null, properties[0])
                    val map = HashMap<String, Any?>()
                    map["lab_name"] = "highlightarea_color_config"
                    map["lab_tag"] = labTag
                    Analytics.logEvent("abtest_lab", map, null, 12)
                }
            }
            // A cached true gives MOSAIC_GREY, while false or null gives MOSAIC_BLUE.
            return if (HighlightConfig.enableCache == true) ShadowType.MOSAIC_GREY else ShadowType.MOSAIC_BLUE
        }
        // Only stored 2, 3 and 4 have their own branches. Any other value, including 0 or 1,
        // returns MOSAIC_BLUE.
        return when (type) {
            2 -> ShadowType.MOSAIC_GREY
            3 -> ShadowType.COLOR_BLUR
            4 -> ShadowType.COLOR_GREY
            else -> ShadowType.MOSAIC_BLUE
        }
    }

    /**
     * A null value is written as false but left null in the cache. The next isVibrationEnable read
     * therefore reloads the stored false rather than the default true. The other setters behave
     * the same way.
     */
    fun setVibrationEnabled(value: Boolean?) {
        isVibrationEnableOverride = value
        getConfig().putBoolean("winter_vibration_enable", value == true)
    }

    fun setAutoColorEnabled(value: Boolean?) {
        isAutoColorEnableOverride = value
        getConfig().putBoolean("winter_auto_color_enable", value == true)
    }

    fun setSoundEnabled(value: Boolean?) {
        isSoundEnableOverride = value
        getConfig().putBoolean("winter_sound_enable", value == true)
    }

    fun setFillAnimationEnabled(value: Boolean?) {
        isFillAnimationEnableOverride = value
        getConfig().putBoolean("winter_fill_animation_enable", value == true)
    }

    // Cached like the switches above; shown by default.
    fun showCompletedEnabled(): Boolean? {
        if (otherEnableOverride == null) {
            otherEnableOverride = getConfig().getBoolean("winter_show_completed_enable", true)
        }
        return otherEnableOverride
    }

    fun setShowCompletedEnabled(value: Boolean?) {
        otherEnableOverride = value
        getConfig().putBoolean("winter_show_completed_enable", value == true)
    }

    /**
     * The value is written with no cache, and getShadowAreaType reads it back from the same
     * commonPref store.
     */
    fun setShadowAreaType(type: ShadowType) {
        PreferenceDelegates.commonPref.putInt("winter_shadow_area_type", type.value)
    }
}

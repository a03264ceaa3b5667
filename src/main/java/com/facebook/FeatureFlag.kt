package com.facebook

/**
 * Default true with override false reads as disabled; clearing the override restores the default.
 */
class FeatureFlag(
    /**
     * The default value for the flag.
     */
    val defaultEnabled: Boolean,
    val cacheKey: String,
) {
    /**
     * The override value of the flag; when non-null it takes precedence over [defaultEnabled].
     */
    var overrideEnabled: Boolean? = null

    var timestampMillis: Long = 0

    /**
     * Whether or not the flag is enabled.
     */
    val isEnabled: Boolean
        get() = overrideEnabled ?: defaultEnabled
}

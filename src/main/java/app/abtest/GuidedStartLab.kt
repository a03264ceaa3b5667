package app.abtest

import app.data.prefs.BooleanPreference
import app.data.prefs.KeyValueStore

/**
 * The guided-start A/B lab ("guided_start_config_2"): whether a new user's first hint shows as
 * free, and whether this user is in the test, so the tag is reported once it is read.
 */
object GuidedStartLab {
    private val store by lazy { KeyValueStore("guided_start_config_2") }

    /** The tag as first read in this process; null until then. */
    var cachedLabTag: Boolean? = null

    val labTag: Boolean by BooleanPreference(store, "guided_start_config_2_enable", false)

    val shouldReportLab: Boolean by BooleanPreference(store, "guided_start_config_2_had_ab_testing", false)
}

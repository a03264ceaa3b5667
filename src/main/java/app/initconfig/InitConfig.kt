/*
 * Holds the start-up settings as one immutable snapshot that update replaces whole, so get always
 * returns a matching pair.
 */
package app.initconfig

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Start-up settings from the init load's config: the long splash timeout and the onboarding page count. */
data class InitConfig(
    val enableSplashTimeout: Boolean = false,
    val onboardingCount: Int = 0,
) {
    companion object {
        @Volatile
        private var current = InitConfig()

        fun get(): InitConfig = current

        fun update(config: JsonObject?) {
            if (config == null) return
            // A key that is missing or not of the expected JSON type keeps the previous value; for
            // example, {"onboarding_count": 3} keeps the splash flag and sets the count to 3.
            current = InitConfig(
                config["enable_splash_timeout"]?.jsonPrimitive?.booleanOrNull ?: current.enableSplashTimeout,
                config["onboarding_count"]?.jsonPrimitive?.intOrNull ?: current.onboardingCount,
            )
        }
    }
}

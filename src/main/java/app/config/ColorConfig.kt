package app.config

import android.content.pm.ApplicationInfo
import com.melnelia.framework.AppHolder

/**
 * Case index of a highlight-area setting held by HighlightConfig.
 */
class ColorConfig(@JvmField val index: Int) {
    companion object {
        /** The application, for the app-wide services built from it (the sound loader). */
        @JvmStatic
        val value: android.content.Context
            get() = AppHolder.application

        /** In a debuggable build the ad code checks its inputs and throws on a bad one. */
        @JvmStatic
        fun isStrictValidation(): Boolean =
            (AppHolder.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}

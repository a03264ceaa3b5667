package app.config

import android.content.pm.ApplicationInfo
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * Case index of a highlight-area setting held by HighlightConfig.
 */
class ColorConfig(@JvmField val index: Int) {
    companion object {
        /** The application, for the app-wide services built from it (the sound loader). */
        @JvmStatic
        val value: android.content.Context
            get() = i1iL1ILlll1lL_2.i1iL1ILlll1lL

        /** In a debuggable build the ad code checks its inputs and throws on a bad one. */
        @JvmStatic
        fun isStrictValidation(): Boolean =
            (i1iL1ILlll1lL_2.i1iL1ILlll1lL.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}

package app.config

import android.content.pm.ApplicationInfo
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/** Config holder of the ad code; its companion tells whether this is a debuggable build. */
class ColorConfig(val kind: Int) {
    companion object {
        /** In a debuggable build the ad code checks its inputs and throws on a bad one. */
        @JvmStatic
        fun isStrictValidation(): Boolean =
            (i1iL1ILlll1lL_2.i1iL1ILlll1lL.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}

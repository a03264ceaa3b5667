package pelnoRia

import app.coloring.state.ColorRegionTracker
import com.facebook.appevents.iLIIL1IiL1i_2

/**
 * As a data class, equality and hashCode depend only on info.
 */
internal data class SelectGroup(val info: ColorRegionTracker) : iLIIL1IiL1i_2()

/*
 * View intent asking to select the given region group tracker.
 */
package pelnoRia

import app.coloring.state.ColorRegionTracker
import com.melnelia.framework.ViewIntent

internal data class SelectGroup(val info: ColorRegionTracker) : ViewIntent()

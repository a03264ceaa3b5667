/*
 * Effect carrying the current region group, which may be null.
 */
package pelnoRia

import app.coloring.state.ColorRegionTracker

internal data class GroupSelected(
    val currentGroup: ColorRegionTracker?
) : Effect()

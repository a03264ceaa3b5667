/*
 * Effect reporting a finished region group, carried as explodeGroup.
 */
package pelnoRia

import app.coloring.state.ColorRegionTracker

internal data class GroupFinished(val explodeGroup: ColorRegionTracker) : Effect()

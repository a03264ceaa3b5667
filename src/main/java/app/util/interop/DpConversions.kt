/*
 * Converts a Dp to pixels with the given screen density.
 */
package app.util.interop

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.dpToPx(density: Density): Float = with(density) { toPx() }

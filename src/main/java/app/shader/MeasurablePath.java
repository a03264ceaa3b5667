/*
 * Adds nothing to Compose's PathMeasure; it only names it as a type.
 */
package app.shader;

import androidx.compose.ui.graphics.PathMeasure;

public interface MeasurablePath extends PathMeasure {

}

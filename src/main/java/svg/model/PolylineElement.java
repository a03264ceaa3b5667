/*
 * A polyline element that holds its points as a flat float array.
 */
package svg.model;

public class PolylineElement extends AdPhaseController {
    public float[] points;

    @Override
    public String getTagName() {
        return "polyline";
    }
}

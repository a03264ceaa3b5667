/*
 * The SVG text element, which stores the transform matrix passed to setTransform.
 */
package svg.model;

import android.graphics.Matrix;

public final class TextElement extends SvgTextBase implements ArgChecks {
    public Matrix transform;

    @Override
    public String getTagName() {
        return "text";
    }

    @Override
    public void setTransform(Matrix transform) {
        this.transform = transform;
    }
}

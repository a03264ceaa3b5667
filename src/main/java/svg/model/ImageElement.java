/*
 * The SVG image element: an href placed by position and size lengths, plus a transform matrix that
 * setTransform stores as given.
 */
package svg.model;

import android.graphics.Matrix;

public final class ImageElement extends SvgBase implements ArgChecks {
    // Attribs
    public String href;
    public SvgLength x, y;
    public SvgLength width, height;

    public Matrix transform;

    @Override
    public String getTagName() {
        return "image";
    }

    @Override
    public void setTransform(Matrix transform) {
        this.transform = transform;
    }

}

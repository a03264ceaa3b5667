/*
 * Template wrapper holding a single ColorSwatchDrawer as its shape.
 */
package app.div.model;

public final class ShapeTemplate extends ShapeTemplateBase {
    public final ColorSwatchDrawer shape;

    public ShapeTemplate(ColorSwatchDrawer colorSwatchDrawer) {
        this.shape = colorSwatchDrawer;
    }
}

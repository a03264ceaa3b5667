/*
 * Template wrapper carrying one ColorValue as its color.
 */
package app.div.model;

public final class ColorTemplate extends ColorTemplateBase {
    public final ColorValue color;

    public ColorTemplate(ColorValue colorValue) {
        this.color = colorValue;
    }
}

/*
 * Immutable set of ten float parameters, plus the duration kept by Animation.
 */
package app.gl;

public final class AnimationParams extends Animation {
    public final float angle;
    public final float originX;
    public final float originY;
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final float spacing;
    public final float tint;
    public final float viewHeight;
    public final float weight;

    /**
     * Argument order differs from field declaration order: f and f2 set originX and originY, and
     * f3 sets angle. The rest follow as offsets, viewHeight, radius, spacing, weight and tint.
     */
    public AnimationParams(long j, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10) {
        super(j);
        this.originX = f;
        this.originY = f2;
        this.angle = f3;
        this.offsetX = f4;
        this.offsetY = f5;
        this.viewHeight = f6;
        this.radius = f7;
        this.spacing = f8;
        this.weight = f9;
        this.tint = f10;
    }
}

/*
 * Animation from startValue to endValue with a fixed 400 ms duration and a mutable progress value.
 */
package app.gl;

public final class FloatAnimation extends Animation {

    public final float endValue;

    public final float startValue;

    public float progress;

    public FloatAnimation(float f, float f2) {
        super(400);
        this.startValue = f;
        this.endValue = f2;
    }
}

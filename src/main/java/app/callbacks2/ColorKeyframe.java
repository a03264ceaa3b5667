/*
 * Pairs a start and end Color with a KeyframeData built from the same arguments. Time, reverse
 * flag and keyframe value are read from that shared object, while the start and end values come
 * from this class's own fields.
 */
package app.callbacks2;

import androidx.compose.ui.graphics.Color;

public final class ColorKeyframe implements Keyframe {
    public final KeyframeData keyframe;
    public final Color startValue;
    public final Color endValue;

    public ColorKeyframe(Color startValue, Color endValue, float f, boolean z, CurveData curveData, CurveData curveData2) {
        this.keyframe = new KeyframeData(startValue, endValue, f, z, curveData, curveData2);
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object getEndValue() {
        return this.endValue;
    }

    @Override
    public final Object getKeyframeValue() {
        // Delegates to KeyframeData's getKeyframeValue and casts the result to Color.
        return (Color) this.keyframe.getKeyframeValue();
    }

    @Override
    public final float getTime() {
        return this.keyframe.time;
    }

    @Override
    public final boolean isReversed() {
        return this.keyframe.reverse;
    }

    @Override
    public final Object getStartValue() {
        return this.startValue;
    }
}

/*
 * Stores a keyframe's start and end values, time and reverse flag, and turns two optional curve
 * descriptions into a start easing and an end easing. When the keyframe is not reversed and both
 * curves are given, the first points of the two curves build one CubicBezierEasing2 for the start
 * and their second points another for the end. Otherwise EasingKt.IlLL11iiiIlLL is used.
 */
package app.callbacks2;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import ranges.MathUtils;

public final class KeyframeData implements Keyframe {
    public final Object endValue;
    public final Easing endEasing;
    public final Object startValue;
    public final Easing startEasing;
    public final float time;
    public final boolean reverse;

    public KeyframeData(Object t, Object t2, float f, boolean z, CurveData curveData, CurveData curveData2) {
        this.startValue = t;
        this.endValue = t2;
        this.time = f;
        this.reverse = z;
        Easing easing;
        if (!z && curveData != null) {
            float[] yValues = curveData.yValues;
            float[] xValues = curveData.xValues;
            if (curveData2 != null) {
                float[] yValues2 = curveData2.yValues;
                float[] xValues2;
                // All four arrays are checked as non-empty before element 0 is read; any empty one
                // selects the fallback easing.
                if (xValues.length != 0 && yValues.length != 0 && (xValues2 = curveData2.xValues).length != 0
                        && yValues2.length != 0) {
                    // The second curve supplies the first control point and the first curve the
                    // second. Each x is clamped to −1..1 and each y to −100..100, so an x of 1.5
                    // becomes 1.
                    easing = new CubicBezierEasing2(MathUtils.clamp(xValues2[0], -1.0f, 1.0f),
                            MathUtils.clamp(yValues2[0], -100.0f, 100.0f),
                            MathUtils.clamp(xValues[0], -1.0f, 1.0f),
                            MathUtils.clamp(yValues[0], -100.0f, 100.0f));
                } else {
                    easing = EasingKt.IlLL11iiiIlLL;
                }
            } else {
                easing = EasingKt.IlLL11iiiIlLL;
            }
        } else {
            easing = EasingKt.IlLL11iiiIlLL;
        }
        this.startEasing = easing;
        // Same rule at index 1 for the end easing; a reversed keyframe, or either curve being
        // null, gives EasingKt.IlLL11iiiIlLL again.
        if (!z && curveData != null) {
            float[] yValues = curveData.yValues;
            float[] xValues = curveData.xValues;
            if (curveData2 != null) {
                float[] yValues2 = curveData2.yValues;
                // Without a second point on both curves the start easing is reused.
                if (xValues.length >= 2 && yValues.length >= 2) {
                    float[] xValues2 = curveData2.xValues;
                    if (xValues2.length >= 2 && yValues2.length >= 2) {
                        easing = new CubicBezierEasing2(MathUtils.clamp(xValues2[1], -1.0f, 1.0f),
                                MathUtils.clamp(yValues2[1], -100.0f, 100.0f),
                                MathUtils.clamp(xValues[1], -1.0f, 1.0f),
                                MathUtils.clamp(yValues[1], -100.0f, 100.0f));
                    }
                }
            } else {
                easing = EasingKt.IlLL11iiiIlLL;
            }
        } else {
            easing = EasingKt.IlLL11iiiIlLL;
        }
        this.endEasing = easing;
    }

    @Override
    public final Object getEndValue() {
        return this.endValue;
    }

    @Override
    public final float getTime() {
        return this.time;
    }

    @Override
    public final boolean isReversed() {
        return this.reverse;
    }

    @Override
    public final Object getStartValue() {
        return this.startValue;
    }
}
